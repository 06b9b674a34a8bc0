/*
 * Checks the emoji edit-text helpers with and without EmojiCompat configured. With none, the input
 * filters come back unchanged and typed emoji get no spans. Otherwise the test holds the metadata
 * loader's callback, so it decides when loading ends. It then hands over a metadata repo that
 * knows only the smile code point, checks that text typed earlier is processed, and checks that
 * new text is processed at once. EmojiCompat is a process-wide singleton, so it is reset after
 * each test.
 */
package widget.emoji

import android.app.Activity
import android.graphics.Typeface
import android.os.Looper
import android.text.InputFilter
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import androidx.emoji2.text.MetadataRepo
import androidx.emoji2.text.flatbuffer.FlatBufferBuilder
import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class EmojiHelpersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val edit = EditText(activity).also { activity.setContentView(it) }
    /**
     * The code point is outside the Basic Multilingual Plane, so the string is two UTF-16 chars.
     */
    private val smile = String(Character.toChars(0x1F600))

    @After
    fun unconfigure() {
        // Resetting to null clears the configured instance, so the next test starts unconfigured.
        EmojiCompat.reset(null as EmojiCompat?)
    }

    /**
     * Spans are counted across the whole text; each processed emoji adds one.
     */
    private fun emojiSpans() = edit.text.getSpans(0, edit.length(), EmojiSpan::class.java).size

    /** Emoji metadata knowing one emoji, wrapped in the font 'meta' table the loader reads it from. */
    private fun repoWithSmile(): MetadataRepo {
        val b = FlatBufferBuilder()
        val codepoints = MetadataItem.createCodepointsVector(b, intArrayOf(0x1F600))
        val item = MetadataItem.createMetadataItem(b, 1, true, 1, 1, 10, 10, codepoints)
        b.finish(MetadataList.createMetadataList(b, 1, MetadataList.createListVector(b, intArrayOf(item)), 0))
        val list = b.sizedByteArray()
        val font = ByteBuffer.allocate(56 + list.size)
            .putInt(0x00010000).putShort(1).putShort(0).putInt(0) // sfnt header, one table
            .put("meta".toByteArray()).putInt(0).putInt(28).putInt(28 + list.size)
            .putInt(0x00010000).putInt(0).putInt(0).putInt(1) // meta header, one data map
            .put("Emji".toByteArray()).putInt(28).putInt(list.size)
            .put(list)
        // The puts leave the position at the end, and rewind moves it back to 0 so the repo reads
        // the buffer from its start.
        font.rewind()
        return MetadataRepo.create(Typeface.DEFAULT, font)
    }

    @Test
    fun withoutEmojiCompatTextPassesThrough() {
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(9))
        // Unconfigured, the helper returns the very same array, adding no filter.
        assertSame(filters, EmojiEditTextHelper(edit, false).filterInputs(filters))
        edit.addTextChangedListener(EmojiTextWatcher(edit, false))
        edit.setText("a$smile")
        assertEquals(listOf("a$smile", 0), listOf(edit.text.toString(), emojiSpans()))
    }

    @Test
    fun typedEmojiAreProcessedOnceEmojiCompatHasLoaded() {
        var loader: EmojiCompat.MetadataRepoLoaderCallback? = null
        // Config's constructor is protected, hence the anonymous subclass. The loader only stores
        // the callback, so nothing loads until the test calls it, and replaceAll makes every known
        // emoji get a span.
        EmojiCompat.reset(object : EmojiCompat.Config(EmojiCompat.MetadataRepoLoader { loader = it }) {}.setReplaceAll(true))
        val helper = EmojiEditTextHelper(edit, false)
        edit.filters = helper.filterInputs(edit.filters)
        edit.setText("a$smile")
        // The cursor sits after "a", so the test can check that processing keeps it in place.
        edit.setSelection(1)
        // Before loading, the text is unprocessed.
        assertEquals(0, emojiSpans())

        loader!!.onLoaded(repoWithSmile())
        // Loading completes, and the idle lets the posted processing of existing text run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, emojiSpans())
        assertEquals(1, edit.selectionStart)
        edit.append(smile)
        // Once loaded, appended text is processed as typed, giving a second span.
        assertEquals(2, emojiSpans())
        assertEquals("a$smile$smile", edit.text.toString())
    }
}
