package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A saved recording: one row of the audioRecords table (the file's name, its path, when, how long). */
@Entity(tableName = "audioRecords")
class RecordEntity(
    val filename: String,
    val filePath: String,
    val date: Long,
    val duration: String
) {
    /**
     * 0 means unassigned: the insert turns 0 into NULL so SQLite assigns the id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
