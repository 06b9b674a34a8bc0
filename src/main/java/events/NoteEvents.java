package events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import data.Note;

/**
 * Notes exported from the notes sheet; a listener observes getExported().
 */
public final class NoteEvents {
    /**
     * LiveData keeps the last note, so a new observer gets the most recent export at once.
     */
    private static final MutableLiveData<Note> exported = new MutableLiveData<>();

    private NoteEvents() {
    }

    public static LiveData<Note> getExported() {
        return exported;
    }

    /** Must be called on the main thread. */
    public static void send(Note note) {
        exported.setValue(note);
    }
}
