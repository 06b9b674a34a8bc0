package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.RecordEntity;

/**
 * The saved recordings. Room forbids both calls on the main thread.
 */
@Dao
public interface AudioRecordDao {
    /**
     * No conflict strategy is given, so Room uses ABORT.
     */
    @Insert
    void insert(RecordEntity record);

    /** Newest first. */
    @Query("SELECT * FROM audioRecords ORDER BY id DESC")
    List<RecordEntity> getAll();
}
