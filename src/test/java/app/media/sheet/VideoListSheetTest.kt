/*
 * Feeds the videos sheet a JSON file of videos and checks what it shows and does: a page of tiles,
 * a tap that opens the video, the close image, and the toasts for an empty list or a failed fetch.
 * It also checks how an id is cut out of each form of video URL. showWith points the
 * firestore.file system property at a fresh temporary file, or clears it. It then opens the sheet
 * from the online home screen's feedback button, so the sheet reads whatever was written just
 * before.
 */
package app.media.sheet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nc.VideoItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import res.ViewIds
import virtual.harmonica.instrument.R

@RunWith(RobolectricTestRunner::class)
class VideoListSheetTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * Kept so that restore can put the property back as it was after each test.
     */
    private val previous = System.getProperty("firestore.file")
    private val activity = onlineHome()

    @After
    fun restore() {
        // A null previous value must be cleared rather than set, as System.setProperty refuses a
        // null value.
        if (previous == null) System.clearProperty("firestore.file") else System.setProperty("firestore.file", previous)
    }

    private fun showWith(json: String?): VideoListSheet {
        // With no file named, the fetch fails, which the second test turns into the failure toast.
        if (json == null) System.clearProperty("firestore.file")
        else System.setProperty("firestore.file", folder.newFile().apply { writeText(json) }.path)
        return activity.openWith(R.id.feedbackButton)
    }

    @Test
    fun firstPageOfVideosOpensTheTappedOneInYoutube() {
        // 51 entries, one more than the first page holds: the adapter must stop at 50.
        val docs = (1..51).joinToString(",") { """{"title":"Video $it","url":"https://www.youtube.com/watch?v=id$it"}""" }
        val sheet = showWith("""{"videos":[$docs]}""")
        val list = sheet.requireView().findViewById<RecyclerView>(ViewIds.scrollRecyclerView)
        assertEquals(50, list.adapter!!.itemCount)
        val tile = list.getChildAt(1)
        assertEquals("Video 2", tile.findViewById<TextView>(ViewIds.videoTitle).text)
        tile.performClick()
        // The tapped tile's id, id2, is sent under the vnd.youtube scheme rather than as the web
        // URL.
        assertEquals("vnd.youtube:id2", shadowOf(activity).nextStartedActivity.dataString)

        // This image view acts as the sheet's close control.
        sheet.requireView().findViewById<android.view.View>(ViewIds.image).performClick()
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun emptyCollectionAndFailedFetchAreTold() {
        showWith("""{"videos":[]}""")
        assertEquals("No Data", ShadowToast.getTextOfLatestToast())
        showWith(null)
        assertEquals("Failed get data", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoIdIsTakenFromEachYoutubeUrlForm() {
        fun id(url: String?) = VideoItem().apply { setUrl(url) }.getVideoId()
        // The id is the v parameter wherever it sits in the query, up to the next &. youtu.be and
        // embed links take it from the path and drop any query. A URL on another host gives null.
        assertEquals("abc", id("https://www.youtube.com/watch?v=abc&t=10"))
        assertEquals("abc", id("https://www.youtube.com/watch?feature=share&v=abc"))
        assertEquals("abc", id("https://youtu.be/abc?si=x"))
        assertEquals("abc", id("https://www.youtube.com/embed/abc"))
        assertNull(id("https://example.com/video"))
    }
}
