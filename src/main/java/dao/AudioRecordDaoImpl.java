/*
 * Implements the recording DAO directly on Room's runtime. The constructor prepares an insertion
 * adapter tied to the database, and insert runs that adapter inside a transaction. getAll runs the
 * fixed select and maps each cursor row to a RecordEntity. Both methods first check that no
 * suspending transaction is open.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.RecordEntity;

/**
 * AudioRecordDao on Room's runtime, in the form Room generates, over the audioRecords table that
 * AppDatabase_Impl creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioRecordDaoImpl implements AudioRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

    public AudioRecordDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The adapter compiles the statement from createQuery once and reuses it, filling it
        // through bind for each entity.
        this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
            @Override
            protected String createQuery() {
                // An id of 0 becomes NULL, so SQLite picks the next autoincrement id
                return "INSERT OR ABORT INTO `audioRecords` (`filename`,`filePath`,`date`,`duration`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RecordEntity entity) {
                // Positions 1 to 5 follow the column list of the insert. The id at position 5
                // feeds the nullif, so a new entity with id 0 gets a generated id.
                statement.bindString(1, entity.getFilename());
                statement.bindString(2, entity.getFilePath());
                statement.bindLong(3, entity.getDate());
                statement.bindString(4, entity.getDuration());
                statement.bindLong(5, entity.getId());
            }
        };
    }

    @Override
    public void insert(RecordEntity record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecordEntity.insert(record);
            // Without this mark, endTransaction rolls back. An ABORT conflict on an existing id
            // throws before this line, so the failed row is not kept.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RecordEntity> getAll() {
        final String _sql = "SELECT * FROM audioRecords ORDER BY id DESC";
        // A pooled query with no bind arguments; it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than a copy, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once by name, so a missing column throws before any
            // row is read.
            final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized from the row count, so the list never grows while filling.
            final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecordEntity _item = new RecordEntity(
                        _cursor.getString(_cursorIndexOfFilename),
                        _cursor.getString(_cursorIndexOfFilePath),
                        _cursor.getLong(_cursorIndexOfDate),
                        _cursor.getString(_cursorIndexOfDuration));
                // The id is not a constructor parameter, so it is set after construction.
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** The type converters this DAO needs: none, every column is a plain type. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
