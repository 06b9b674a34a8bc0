/*
 * Exercises the recorder widget that the harmonica screen hosts, and the RecordTimer it counts
 * with. host grants the chosen permissions, turns Wi-Fi on and builds the screen. Each check then
 * reads the widget's views, the latest toast, or the sheets it shows under one fragment tag. pass
 * moves the main looper's clock on, and that clock drives both the timer and the waveform.
 * FailingRecorder replaces the shadow media recorder in one test so that prepare or stop throws.
 * saveRecordings writes rows straight into the widget's Room database.
 */
package sound.recorder.widget

import android.Manifest
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import app.media.sheet.NoteListSheet
import app.media.sheet.PlaybackDialog
import app.media.sheet.RenameFileSheet
import app.media.sheet.SettingsSheet
import model.RecordEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import res.DrawableIds
import res.StringResources
import res.ViewIds
import sound.recorder.widget.db.AppDatabase
import sound.recorder.widget.tools.RecorderWaveformView
import sound.recorder.widget.ui.activity.ListMusicActivity
import sound.recorder.widget.ui.fragment.VoiceRecordFragmentVertical
import timing.RecordTimer
import util.AppSettings
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import virtual.harmonica.instrument.HarmonicaActivity
import virtual.harmonica.instrument.R

/** The recorder widget's jobs, on the harmonica screen that hosts it, and the timer it counts with. */
@RunWith(RobolectricTestRunner::class)
class VoiceRecorderTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    private lateinit var widget: VoiceRecordFragmentVertical

    /**
     * Replaces the capabilities of the active network. With on false they carry no transport at
     * all, which the widget reads as no internet.
     */
    private fun network(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Permissions are granted before the screen is built, so the widget sees them from its first
     * check; the network is turned on each time.
     */
    private fun host(vararg granted: String) {
        shadowOf(app).grantPermissions(*granted)
        network(true)
        activity = Robolectric.buildActivity(HarmonicaActivity::class.java).setup().get()
        widget = activity.supportFragmentManager.findFragmentById(R.id.recorderWidget) as VoiceRecordFragmentVertical
    }

    private fun <T : View> view(id: Int): T = widget.requireView().findViewById(id)
    private fun click(id: Int) = view<View>(id).performClick().also { idle() }
    private fun text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Reads the resource id that the record icon's current drawable was made from.
     */
    private fun icon() = shadowOf(view<ImageView>(ViewIds.recordIcon).drawable).createdFromResId
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun string(id: Int) = app.getString(id)
    /**
     * Sheets and dialogs the widget shows are found under the tag AudioRecordTest. The cast is
     * unchecked, so a wrong T fails only where the result is used.
     */
    private fun <T> shown(): T = activity.supportFragmentManager.findFragmentByTag("AudioRecordTest") as T

    /**
     * Reads the waveform view's private amplitudes list by reflection; its size counts the bars
     * drawn so far.
     */
    @Suppress("UNCHECKED_CAST")
    private fun spikes() = RecorderWaveformView::class.java.getDeclaredField("amplitudes")
        .apply { isAccessible = true }.get(view(ViewIds.waveformView)) as List<Int>

    @Test
    fun recordAsksPermissionNeedsNetworkThenCountsPausesAndResumes() {
        // No permission yet: the first tap must ask for RECORD_AUDIO instead of recording.
        host()
        click(ViewIds.recordButton)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // With the permission but no network, the widget refuses to start and says so.
        network(false)
        click(ViewIds.recordButton)
        assertEquals(string(StringResources.noInternet), toast())
        network(true)

        click(ViewIds.recordButton)
        assertEquals(string(StringResources.recordingStarted), toast())
        assertEquals(DrawableIds.recordingIcon, icon())
        pass(1230) // the views' frames move the clock on as well: the label is checked by its seconds
        // After about 1.2 s the label reads 00:01 and some hundredths, in mm:ss.hh form.
        assertTrue(text(ViewIds.timerText).matches(Regex("00:01\\.\\d\\d")))
        assertTrue(spikes().size > 15)

        click(ViewIds.recordButton)
        assertEquals(string(StringResources.pausedLabel), text(ViewIds.statusText))
        assertEquals(DrawableIds.idleIcon, icon())
        // The bar count and the label are both taken here and must be unchanged after a further
        // paused second.
        val drawn = spikes().size
        val paused = text(ViewIds.timerText)
        pass(1000)
        assertEquals(paused, text(ViewIds.timerText))
        assertEquals(drawn, spikes().size)

        click(ViewIds.recordButton)
        assertEquals(View.GONE, view<View>(ViewIds.statusText).visibility)
        assertEquals(DrawableIds.recordingIcon, icon())
        pass(500)
        // Plain string comparison orders these labels as times, because mm:ss.hh is fixed-width.
        assertTrue(text(ViewIds.timerText) > paused)
        assertTrue(spikes().size > drawn)
    }

    @Test
    fun doneSavesUnderTheNewNameIntoRoomAndTheListShowsIt() {
        host(Manifest.permission.RECORD_AUDIO)
        click(ViewIds.recordButton)
        pass(2500)
        click(ViewIds.doneButton)
        // stopped: the widget is ready again
        assertEquals("00:00.00", text(ViewIds.timerText))
        assertEquals(View.VISIBLE, view<View>(ViewIds.listButton).visibility)
        assertEquals(View.GONE, view<View>(ViewIds.doneButton).visibility)

        val sheet = shown<RenameFileSheet>()
        val input = sheet.requireView().findViewById<EditText>(ViewIds.filenameInput)
        // The offered name is record_ followed by the date and time as yyyy.MM.dd_HH.mm.ss.
        assertTrue(input.text.matches(Regex("record_\\d{4}\\.\\d\\d\\.\\d\\d_\\d\\d\\.\\d\\d\\.\\d\\d")))
        val cache = app.externalCacheDir!!
        File(cache, "${input.text}.mp3").writeText("sound") // the shadowed recorder writes no file
        // Saving under a new name must leave the file as tune.mp3 in the external cache.
        input.setText("tune")
        sheet.requireView().findViewById<View>(ViewIds.saveButton).performClick()
        idle()
        assertEquals(string(StringResources.recordingSaved), toast())
        assertTrue(File(cache, "tune.mp3").exists())

        // Opens the same Room database by name to read what the save wrote.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "audioRecords").allowMainThreadQueries().build()
        // Waits, as the row may be written off the main thread.
        waitFor { db.audioRecordDao().getAll().isNotEmpty() }
        val row = db.audioRecordDao().getAll().single()
        // The row keeps the new name, the full path in the external cache, and the length in mm:ss
        // form.
        assertEquals(listOf("tune", "${cache.absolutePath}/tune.mp3", "00:02"), listOf(row.filename, row.filePath, row.duration))

        click(ViewIds.listButton)
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(ListMusicActivity::class.java.name, open.component!!.className)
        val list = Robolectric.buildActivity(ListMusicActivity::class.java, open).setup().get()
        // The list screen built from the started intent must show the one saved row.
        waitFor { list.findViewById<androidx.recyclerview.widget.RecyclerView>(ViewIds.recyclerView).adapter?.itemCount == 1 }
        db.close()
    }

    @Test
    fun theSheetOrTheDeleteButtonRemovesTheRecording() {
        host(Manifest.permission.RECORD_AUDIO)
        click(ViewIds.recordButton)
        click(ViewIds.doneButton)
        val sheet = shown<RenameFileSheet>()
        val file = File(app.externalCacheDir, sheet.requireView().findViewById<EditText>(ViewIds.filenameInput).text.toString() + ".mp3")
        file.writeText("sound")
        // The sheet's delete button removes the file and sends the widget back to its ready state.
        sheet.requireView().findViewById<View>(ViewIds.deleteButton).performClick()
        idle()
        assertFalse(file.exists())
        assertEquals(string(StringResources.readyToRecord), text(ViewIds.statusText))

        // The widget's delete button stops and removes the file it records into.
        // Its name is the time of the tap: the names of the second before and after it are made.
        val stamp = { "record_" + SimpleDateFormat("yyyy.MM.dd_HH.mm.ss").format(Date()) + ".mp3" }
        val before = stamp()
        view<View>(ViewIds.recordButton).performClick()
        // If both stamps fall in the same second, the set holds one name and no file may be left.
        // If the tap crosses a second, there are two names and only the other second's file must
        // remain. Either way, made.size - 1 files survive.
        val made = setOf(before, stamp()).map { File(app.externalCacheDir, it).apply { writeText("sound") } }
        click(ViewIds.deleteButton)
        assertEquals(made.size - 1, made.count { it.exists() })
        assertEquals(string(StringResources.recordingDeleted), toast())
        // After the delete, the widget hides its delete button again.
        assertEquals(View.GONE, view<View>(ViewIds.deleteButton).visibility)
    }

    @Test
    @Config(shadows = [FailingRecorder::class])
    fun aRecorderThatFailsToStartOrToStopIsReleasedAndTheWidgetIsReadyAgain() {
        host(Manifest.permission.RECORD_AUDIO)
        // prepare throws IllegalStateException("microphone busy"). The widget shows that message,
        // releases the recorder and stays idle.
        FailingRecorder.failing = "prepare"
        click(ViewIds.recordButton)
        assertEquals("microphone busy", toast())
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, FailingRecorder.last.state)
        assertEquals(DrawableIds.idleIcon, icon())
        assertEquals(View.GONE, view<View>(ViewIds.doneButton).visibility)

        FailingRecorder.failing = "stop" // a tap right after the start, before any audio
        click(ViewIds.recordButton)
        assertEquals(string(StringResources.recordingStarted), toast())
        // stop now throws, yet the delete must still release the recorder and reset the timer to
        // zero.
        click(ViewIds.deleteButton)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, FailingRecorder.last.state)
        assertEquals(View.GONE, view<View>(ViewIds.doneButton).visibility)
        assertEquals("00:00.00", text(ViewIds.timerText))
    }

    @Test
    fun recordsAndPausesOnApi24() {
        host(Manifest.permission.RECORD_AUDIO)
        // SDK_INT is set after the screen is built, so only the record and pause taps run with API
        // 24.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N)
        click(ViewIds.recordButton)
        assertEquals(string(StringResources.recordingStarted), toast())
        click(ViewIds.recordButton)
        assertEquals(string(StringResources.pausedLabel), text(ViewIds.statusText))
    }

    @Test
    fun playbackDialogPlaysTheTappedRecordingAtTheVolumeAndStops() {
        AppSettings(app).getSharedPreferences().edit().putInt("volume", 90).commit()
        saveRecordings("tune")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("/rec/tune.mp3")), ShadowMediaPlayer.MediaInfo(5000, 0))
        lateinit var player: ShadowMediaPlayer
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        host(Manifest.permission.READ_MEDIA_AUDIO)
        click(ViewIds.playbackButton)
        val dialog = shown<PlaybackDialog>()
        val list = dialog.requireView().findViewById<ListView>(ViewIds.listView)
        waitFor { list.adapter != null }
        assertEquals("tune", list.adapter.getItem(0))
        shadowOf(list).performItemClick(0)
        // 100 ms lets the tapped item's player prepare and start.
        pass(100)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        assertEquals(0.5f, player.leftVolume, 0.001f) // 1 - ln(100 - 90) / ln(100)
        // The running player's volume follows the stored value as it changes, with no other call.
        AppSettings(app).getSharedPreferences().edit().putInt("volume", 100).commit()
        assertEquals(1f, player.leftVolume, 0.001f) // full volume, not ln(0)'s infinity

        // The dialog's first image stops playback and releases the player.
        dialog.requireView().findViewById<View>(ViewIds.listFirstImage).performClick()
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    @Test
    fun settingsAndNoteButtonsOpenTheirSheets() {
        host()
        assertEquals(View.VISIBLE, view<View>(ViewIds.noteButton).visibility)
        click(ViewIds.settingsButton)
        // The settings sheet is found under the shared tag; the note sheet is looked up among all
        // fragments instead.
        assertTrue(shown<Any>() is SettingsSheet)
        click(ViewIds.noteButton)
        assertTrue(activity.supportFragmentManager.fragments.any { it is NoteListSheet })
    }

    @Test
    fun timerFormatsMinutesSecondsHundredthsAndKeepsTheTimeWhenPausedOrStopped() {
        val told = mutableListOf<String>()
        // The timer hands each formatted tick to the lambda, and told keeps them in order.
        val timer = RecordTimer { told.add(it) }
        timer.start()
        // 83 450 ms is 1 min, 23 s and 450 ms, shown with hundredths as 01:23.45.
        pass(83_450)
        assertEquals("01:23.45", told.last())
        timer.pause()
        // Five paused seconds add nothing.
        pass(5000)
        assertEquals("01:23.45", timer.formattedTime)
        timer.start()
        // 61 s more gives 83.45 + 61 = 144.45 s, which is 02:24.45.
        pass(61_000)
        timer.stop()
        val ticks = told.size
        pass(1000)
        // After stop no more ticks arrive, while formattedTime keeps the last value.
        assertEquals(ticks, told.size)
        assertEquals("02:24.45", timer.formattedTime)
    }
}

/** The recorder of a busy microphone, or of a stop before any audio, as [failing] says. */
@Implements(MediaRecorder::class)
class FailingRecorder : ShadowMediaRecorder() {
    /**
     * Each new shadow stores itself as last, so a test can read the state of the recorder the
     * widget made most recently.
     */
    init { last = this }

    @Implementation
    override fun prepare() = if (failing == "prepare") throw IllegalStateException("microphone busy") else super.prepare()

    @Implementation
    override fun stop() = if (failing == "stop") throw RuntimeException("stop failed") else super.stop()

    companion object {
        // Any value other than "prepare" or "stop" lets both calls behave normally.
        var failing = ""
        lateinit var last: FailingRecorder
    }
}

/**
 * Writes one row per name straight into the audioRecords database, with path /rec/<name>.mp3, a
 * fixed 1000L and 00:03 as the duration. Later names become later rows, which the list shows
 * first.
 */
fun saveRecordings(vararg names: String) {
    val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "audioRecords")
        .allowMainThreadQueries().build()
    names.forEach { db.audioRecordDao().insert(RecordEntity(it, "/rec/$it.mp3", 1000L, "00:03")) }
    // Closed after writing; the screens open the database on their own.
    db.close()
}
