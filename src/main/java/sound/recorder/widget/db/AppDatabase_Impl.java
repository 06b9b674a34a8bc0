/*
 * Room implementation of AppDatabase for the single table audioRecords at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks create, drop, validate and open
 * the schema, and pass each event on to the callbacks listed in mCallbacks. onOpen also stores the
 * database and starts the invalidation tracker that createInvalidationTracker builds. The DAO is
 * built lazily and then shared, and clearAllTables empties the table off the main thread.
 */
package sound.recorder.widget.db;

import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.AudioRecordDao;
import dao.AudioRecordDaoImpl;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
    // Made on first use by audioRecordDao. It is volatile so that a DAO set inside the lock is
    // seen fully built by threads that read it without locking.
    private volatile AudioRecordDao audioRecordDaoImpl;

    @Override
    public AudioRecordDao audioRecordDao() {
        // Once the DAO exists this path takes no lock. The second null check inside the lock keeps
        // two racing threads from each building a DAO.
        if (audioRecordDaoImpl != null) {
            return audioRecordDaoImpl;
        } else {
            synchronized(this) {
                if(audioRecordDaoImpl == null) {
                    audioRecordDaoImpl = new AudioRecordDaoImpl(this);
                }
                return audioRecordDaoImpl;
            }
        }
    }

    // Builds the invalidation tracker for the audioRecords table
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views, so only
        // audioRecords is watched for changes.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "audioRecords");
    }

    // Builds the open helper that creates, opens and validates the schema
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 is the schema version, which RoomOpenHelper compares with the file's version to
        // choose between create, migrate or a plain open.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column order and types here must match the checks in onValidateSchema below, or
                // validation fails on the next open.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `audioRecords` (`filename` TEXT NOT NULL, `filePath` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // The identity hash is kept in the row with id 42. The first hash argument passed
                // to RoomOpenHelper below is the same string, and a mismatch on a later open means
                // the file was built from another schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ca265144e8e8577cbb304718ef835e3f')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used for destructive migration: the table is dropped first, then each listed
                // callback is told, in list order.
                _db.execSQL("DROP TABLE IF EXISTS `audioRecords`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs only when the file is first created, after createAllTables. A null callback
                // list is skipped.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open database before internalInitInvalidationTracker runs, so later work
                // has a handle to use.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's FTS sync triggers after any migration; this schema declares no
                // FTS table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected shape of the table. The fourth argument is the primary key position: 1
                // for id, 0 for the other four columns, which are all non-null.
                HashMap<String, TableInfo.Column> _columnsaudioRecords = new HashMap<String, TableInfo.Column>(5);
                _columnsaudioRecords.put("filename", new TableInfo.Column("filename", "TEXT", true, 0, null, 1));
                _columnsaudioRecords.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, 1));
                _columnsaudioRecords.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
                _columnsaudioRecords.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
                _columnsaudioRecords.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysaudioRecords = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesaudioRecords = new HashSet<TableInfo.Index>(0);
                TableInfo _infoaudioRecords = new TableInfo("audioRecords", _columnsaudioRecords, _foreignKeysaudioRecords, _indicesaudioRecords);
                // Reads the table as it exists in the file and compares names, types, nullability,
                // keys, foreign keys and indices. Any difference, such as an extra index, returns
                // a failed result whose message shows both sides.
                TableInfo _existingaudioRecords = TableInfo.read(_db, "audioRecords");
                if (!_infoaudioRecords.equals(_existingaudioRecords)) {
                    return new RoomOpenHelper.ValidationResult(false, "audioRecords(sound.recorder.widget.db.AudioRecord).\n"
                            + " Expected:\n" + _infoaudioRecords + "\n"
                            + " Found:\n" + _existingaudioRecords);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ca265144e8e8577cbb304718ef835e3f", "47f1d6b1d3201a608672be44351b6b1b");
        // The helper uses config.name as the file name and sends every lifecycle event through
        // _openCallback. The factory in config chooses the SQLite helper behind it.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(_openCallback)
            .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // endTransaction sits in finally, so if the DELETE fails the transaction still ends,
            // and it rolls back because setTransactionSuccessful was never reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `audioRecords`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the pending pages into the main file, and VACUUM then
            // shrinks it. VACUUM is skipped while an outer transaction is still open, because
            // SQLite refuses to run it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public List<Migration> getAutoMigrations(
            Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the spec map goes unused.
        return Arrays.asList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Room checks against this map that each converter the DAO needs was given to the builder.
        _typeConvertersMap.put(AudioRecordDao.class, AudioRecordDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
