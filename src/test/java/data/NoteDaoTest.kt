/*
 * Runs one NoteDao through insert, list, find, update and delete. Content with apostrophes comes
 * back unchanged, and getAll lists the last inserted note first. A second NoteDao on a fresh
 * activity sees the single remaining row, so the notes outlive the object that wrote them.
 */
package data

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoteDaoTest {
    @Test
    fun queriesKeepNotesNewestFirstAndTakeValuesAsParameters() {
        val dao = NoteDao(Robolectric.buildActivity(FragmentActivity::class.java).get())
        // insert returns the id that findById takes later.
        val first = dao.insert("it's 'quoted'", "A")
        val second = dao.insert("body", "B")
        assertEquals(listOf("B", "A"), dao.getAll().map { it.getTitle() })
        assertEquals(2, dao.getCount())

        val stored = dao.findById(first)
        assertEquals("it's 'quoted'", stored.getContent())
        stored.setTitle("A2")
        dao.update(stored)
        assertEquals("A2", dao.findById(first).getTitle())
        assertEquals("B", dao.findById(second).getTitle())

        dao.delete(dao.findById(second))
        assertNull(dao.findById(second))
        assertEquals(listOf("A2"), dao.getAll().map { it.getTitle() })
        assertEquals(1, NoteDao(Robolectric.buildActivity(FragmentActivity::class.java).get()).getCount())
    }
}
