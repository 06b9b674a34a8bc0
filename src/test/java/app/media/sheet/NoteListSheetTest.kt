package app.media.sheet

import android.app.AlertDialog
import android.os.SystemClock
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
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NoteListSheetTest {
    private val activity = hostActivity()
    private lateinit var sheet: NoteListSheet
    private val list get() = sheet.requireView().findViewById<RecyclerView>(ViewIds.fabRecyclerView)
    private val emptyText get() = sheet.requireView().findViewById<View>(ViewIds.fabTitle)

    private fun latestDialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun save(dialog: AlertDialog, title: String, body: String) {
        dialog.findViewById<EditText>(ViewIds.titleInput).setText(title)
        dialog.findViewById<EditText>(ViewIds.noteInput).setText(body)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun addNote(title: String, body: String) {
        sheet.requireView().findViewById<View>(ViewIds.floatingButton).performClick()
        save(latestDialog(), title, body)
    }

    private fun row(position: Int) = list.getChildAt(position)

    private fun touch(position: Int, action: Int, time: Long): Boolean {
        val child = row(position)
        return list.dispatchTouchEvent(MotionEvent.obtain(0, time, action, child.left + 5f, child.top + 5f, 0))
    }

    /** Taps (or long-presses) a row and picks an item of the menu it opens. */
    private fun menu(position: Int, choice: Int, longPress: Boolean = false) {
        touch(position, MotionEvent.ACTION_DOWN, SystemClock.uptimeMillis())
        if (longPress) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        else touch(position, MotionEvent.ACTION_UP, SystemClock.uptimeMillis())
        idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, choice, 0)
        idle()
    }

    private fun title(position: Int) = row(position).findViewById<TextView>(ViewIds.noteTitle).text.toString()
    private fun body(position: Int) = row(position).findViewById<TextView>(ViewIds.noteContent).text.toString()

    @Test
    fun addNoteChecksBothFieldsAndPutsTheNewNoteOnTop() {
        sheet = activity.show(NoteListSheet())
        assertEquals(View.VISIBLE, emptyText.visibility)

        sheet.requireView().findViewById<View>(ViewIds.floatingButton).performClick()
        val dialog = latestDialog()
        save(dialog, "", "")
        assertEquals("Enter Note!", ShadowToast.getTextOfLatestToast())
        save(dialog, "", "body")
        assertEquals("Enter Note Title!", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        save(dialog, "First", "body")
        assertFalse(dialog.isShowing)
        assertEquals("Note Success Add", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, emptyText.visibility)

        addNote("Second", "more")
        assertEquals(listOf("Second", "more", "First"), listOf(title(0), body(0), title(1)))
    }

    @Test
    fun itemMenuEditsDeletesAndExports() {
        sheet = activity.show(NoteListSheet())
        addNote("Old", "old body")
        addNote("Other", "other body")

        menu(1, 1)
        val edit = latestDialog()
        assertEquals("old body", edit.findViewById<EditText>(ViewIds.noteInput).text.toString())
        assertEquals("Old", edit.findViewById<EditText>(ViewIds.titleInput).text.toString())
        save(edit, "New", "new body")
        assertEquals(listOf("New", "new body"), listOf(title(1), body(1)))

        menu(0, 2, longPress = true)
        assertEquals(1, list.adapter!!.itemCount)

        val exported = mutableListOf<Note>()
        NoteEvents.getExported().observe(activity) { exported.add(it) }
        menu(0, 0)
        assertEquals("New", exported.single().getTitle())
        assertFalse(sheet.isAdded)

        sheet = activity.show(NoteListSheet())
        assertEquals(listOf("New", "new body"), listOf(title(0), body(0)))
        sheet.requireView().findViewById<View>(ViewIds.image).performClick()
        idle()
        assertFalse(sheet.isAdded)
    }
}
