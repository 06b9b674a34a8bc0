/*
 * Robolectric tests of NoteListSheet opened over the harmonica screen. The first test checks that
 * adding a note validates both fields and puts the newest note first. The second checks that the
 * row menu edits, deletes, or exports and then closes the sheet. The helpers drive the UI as a
 * user would: save fills the note dialog and presses its positive button, add opens a fresh dialog
 * from the floating button, and menu taps or long-presses a row and picks an item from the
 * AlertDialog that opens.
 */
package app.media.sheet

import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import data.Note
import events.NoteEvents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import res.ViewIds
import virtual.harmonica.instrument.R
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NoteListSheetTest {
    /**
     * Built anew for each test, since JUnit creates a new test instance for every test method.
     */
    private val activity = harmonicaScreen()
    /**
     * Set by each test with openWith before any helper that reads views is called.
     */
    private lateinit var sheet: NoteListSheet

    private fun <T : View> view(id: Int) = sheet.requireView().findViewById<T>(id)
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun save(dialog: AlertDialog, title: String, body: String) {
        dialog.findViewById<EditText>(ViewIds.titleInput).setText(title)
        dialog.findViewById<EditText>(ViewIds.noteInput).setText(body)
        // The positive press runs the dialog's checks; idling afterwards lets the resulting toasts
        // and list updates run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun add(title: String, body: String) {
        view<View>(ViewIds.floatingButton).performClick()
        save(dialog(), title, body)
    }

    /**
     * getChildAt counts laid-out children, which matches the adapter position only while the list
     * shows its first rows from the top.
     */
    private fun row(position: Int) = view<RecyclerView>(ViewIds.fabRecyclerView).getChildAt(position)
    private fun texts(position: Int) =
        listOf(ViewIds.noteTitle, ViewIds.noteContent).map { row(position).findViewById<TextView>(it).text.toString() }

    /** Taps (or long-presses) a row and picks an item of the menu it opens. */
    private fun menu(position: Int, choice: Int, longPress: Boolean = false) {
        val list = view<RecyclerView>(ViewIds.fabRecyclerView)
        // A point 5 px inside the row's top-left corner, in the list's coordinates, so the touch
        // lands on that row.
        val (x, y) = row(position).let { it.left + 5f to it.top + 5f }
        // Raw touch events are sent to the list rather than calling performClick, so the touch
        // path that tells a tap from a long press is exercised.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // For a long press no UP event is sent. One second of main-looper time passes with the
        // finger down, longer than the platform's default long-press timeout.
        if (longPress) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        else list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        // Picks the menu item by its position in the AlertDialog's list.
        dialog().listView.performItemClick(null, choice, 0)
        idle()
    }

    @Test
    fun addNoteChecksBothFieldsAndPutsTheNewNoteOnTop() {
        sheet = activity.openWith(R.id.noteButton)
        assertEquals(View.VISIBLE, view<View>(ViewIds.fabTitle).visibility)
        view<View>(ViewIds.floatingButton).performClick()
        val dialog = dialog()
        // With both fields empty the body message appears, so the body is checked before the
        // title.
        save(dialog, "", "")
        assertEquals("Enter Note!", ShadowToast.getTextOfLatestToast())
        save(dialog, "", "body")
        assertEquals("Enter Note Title!", ShadowToast.getTextOfLatestToast())
        // The dialog stays open after a failed check, so the same dialog is filled again.
        assertTrue(dialog.isShowing)
        save(dialog, "First", "body")
        assertFalse(dialog.isShowing)
        assertEquals("Note Success Add", ShadowToast.getTextOfLatestToast())
        // The empty-list title is hidden once a note exists.
        assertEquals(View.GONE, view<View>(ViewIds.fabTitle).visibility)

        add("Second", "more")
        assertEquals(listOf("Second", "more"), texts(0))
        assertEquals(listOf("First", "body"), texts(1))
    }

    @Test
    fun itemMenuEditsDeletesAndExports() {
        sheet = activity.openWith(R.id.noteButton)
        add("Old", "old body")
        add("Other", "other body")
        // Taps row 1, which holds Old because Other is newer, and picks item 1. The editor opens
        // with Old's text filled in.
        menu(1, 1)
        assertEquals("old body", dialog().findViewById<EditText>(ViewIds.noteInput).text.toString())
        assertEquals("Old", dialog().findViewById<EditText>(ViewIds.titleInput).text.toString())
        save(dialog(), "New", "new body")
        assertEquals(listOf("New", "new body"), texts(1))

        // Long-presses row 0, Other, and picks item 2, which deletes it and leaves one note.
        menu(0, 2, longPress = true)
        assertEquals(1, view<RecyclerView>(ViewIds.fabRecyclerView).adapter!!.itemCount)

        val exported = mutableListOf<Note>()
        // Observed with the activity as owner, so exported notes are collected while it is active.
        NoteEvents.getExported().observe(activity) { exported.add(it) }
        // Item 0 on the remaining row exports New and closes the sheet.
        menu(0, 0)
        assertEquals("New", exported.single().getTitle())
        assertFalse(sheet.isAdded)

        // Reopening shows the edited note, so the edit was kept.
        sheet = activity.openWith(R.id.noteButton)
        assertEquals(listOf("New", "new body"), texts(0))
        // Clicking the view with id image also closes the sheet.
        view<View>(ViewIds.image).performClick()
        idle()
        assertFalse(sheet.isAdded)
    }
}
