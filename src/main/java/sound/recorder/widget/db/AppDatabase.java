/*
 * Abstract Room database that exposes one DAO accessor, implemented by AppDatabase_Impl.
 */
package sound.recorder.widget.db;

import dao.AudioRecordDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AudioRecordDao audioRecordDao();
}
