/*
 * Stores notes in a single SQLite table through an open helper that creates the table on first
 * open. Reads go through read, which turns cursor rows into Note objects carrying their row id.
 * update and delete match rows by that id.
 */
package data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The notes table in the app's SQLite database "notes.db".
 */
public class NoteDao {
    private static final String TABLE = "notes";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_TITLE = "title";
    private static final String COLUMN_CONTENT = "content";

    private final Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Version 1. onCreate runs only when the database file does not yet exist.
            super(context, "notes.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT ids start at 1 and are never reused, so a Note whose id is still 0
            // matches no row in update or delete.
            db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + COLUMN_TITLE + " TEXT, " + COLUMN_CONTENT + " TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public NoteDao(Activity activity) {
        this.helper = new Helper(activity);
    }

    /** All notes, newest first. */
    public List<Note> getAll() {
        List<Note> notes = new ArrayList<>();
        // try-with-resources closes the cursor even when read throws on a missing column.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, null, null, null, null,
                COLUMN_ID + " DESC")) {
            while (cursor.moveToNext()) {
                notes.add(read(cursor));
            }
        }
        return notes;
    }

    public int getCount() {
        // queryNumEntries returns a long, which is narrowed here to int.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
    }

    /** Stores a note and returns its new id. */
    public long insert(String content, String title) {
        // The arguments arrive as content, then title, the reverse of the column order.
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, title);
        values.put(COLUMN_CONTENT, content);
        // SQLiteDatabase.insert returns -1 instead of throwing when the row cannot be stored.
        return helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /** The stored note with this id, or null. */
    public Note findById(long id) {
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, null, COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            // Ids are unique, so at most one row matches, and an empty cursor gives null.
            return cursor.moveToFirst() ? read(cursor) : null;
        }
    }

    public void update(Note note) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TITLE, note.getTitle());
        values.put(COLUMN_CONTENT, note.getContent());
        // Both text columns are overwritten, and the count of changed rows is not passed back.
        helper.getWritableDatabase().update(TABLE, values, COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
    }

    public void delete(Note note) {
        helper.getWritableDatabase().delete(TABLE, COLUMN_ID + " = ?",
                new String[]{String.valueOf(note.getId())});
    }

    private static Note read(Cursor cursor) {
        Note note = new Note();
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
        note.setId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
        note.setTitle(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_TITLE)));
        note.setContent(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CONTENT)));
        return note;
    }
}
