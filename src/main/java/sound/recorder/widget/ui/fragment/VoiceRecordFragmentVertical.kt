/*
 * Drives a voice-recording screen: the record button goes through a microphone permission check
 * into startRecording, which builds a MediaRecorder that writes 3GP/AMR-NB audio into the app's
 * external cache directory and starts a RecordTimer and an amplitude-polling loop on handler. The
 * flags isRecording and isPaused together pick whether the same button starts, pauses or resumes.
 * The done button stops the recorder and opens RenameFileSheet, whose onRenamed callback renames
 * the file, stores a row through Room and shows a rewarded ad. Playback goes through a storage
 * permission check to PlaybackDialog, which calls back onPlayRecording and onStopPlayback; the
 * player's gain comes from the "volume" preference mapped on a log curve. filePath and fileName
 * are shared by recording, rename and delete, so they always point at the most recently started
 * recording.
 */
package sound.recorder.widget.ui.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.room.Room
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import ui.binding.RecordFragmentBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import model.RecordEntity
import res.DrawableIds
import res.StringResources
import app.media.sheet.NoteListSheet
import app.media.sheet.PlaybackDialog
import app.media.sheet.RenameFileSheet
import app.media.sheet.SettingsSheet
import sound.recorder.widget.db.AppDatabase
import sound.recorder.widget.ui.activity.ListMusicActivity
import timing.RecordTimer
import util.AppSettings
import utils.ToastUtils

/**
 * Voice recording fragment for vertical layout orientation.
 *
 * Records audio with MediaRecorder, handles the needed permissions, lets the
 * user save, rename or delete recordings, plays recordings back through a
 * playback dialog and shows interstitial and rewarded ads.
 */
class VoiceRecordFragmentVertical : Fragment(),
    RenameFileSheet.RenameListener,
    PlaybackDialog.PlaybackListener,
    RecordTimer.RecordTimerListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    // Factory
    companion object {
        /**
         * Returns a new fragment with an empty arguments bundle; the 1 is only the bundle's
         * initial capacity.
         */
        fun newInstance(): VoiceRecordFragmentVertical {
            return VoiceRecordFragmentVertical().apply {
                arguments = Bundle(1)
            }
        }
    }

    // Playback-related properties
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true as soon as prepareAsync has been requested, before the prepared callback runs,
     * and passed into each new PlaybackDialog.
     */
    private var isPrepared = false
    /**
     * Gates onSharedPreferenceChanged: a volume change reaches the player only while this is true.
     */
    private var isPlaying = false
    private var interstitialAd: InterstitialAd? = null
    /**
     * Set only by a successful interstitial load and cleared each time one is shown, so
     * showInterstitialAd does nothing between a show and the next load.
     */
    private var isInterstitialReady = false

    // Rewarded ad helpers
    private var rewardedAd: RewardedAd? = null
    /**
     * Set to true by a successful rewarded load; the shown code has no line that sets it back to
     * false.
     */
    private var isRewardedReady = false

    // Settings & Audio helpers
    private var preferences: SharedPreferences? = null
    /**
     * Player gain from 0 to 1, computed once in onViewCreated and applied to each new MediaPlayer
     * in preparePlayer; stays null until onViewCreated has run.
     */
    private var volume: Float? = null
    private var isGroupVisible: Boolean? = null

    // Recording-related properties
    private var recorder: MediaRecorder? = null
    /**
     * While a recording is paused, both this and isPaused are true.
     */
    private var isRecording = false
    private var isPaused = false
    /**
     * Replaced with a new RecordTimer in showRecordingState each time a recording starts.
     */
    private lateinit var timer: RecordTimer
    /**
     * Created in onViewCreated on the current looper; updateAmplitude posts its next poll onto it.
     */
    private lateinit var handler: Handler
    private var _binding: RecordFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    // File management
    private var fileName = ""
    /**
     * Keeps a trailing slash, so filePath + fileName is the full path that the recorder, rename
     * and delete all use.
     */
    private var filePath = ""
    // Amplitude polling interval in milliseconds
    private var amplitudeIntervalMs = 60L

    // Permission result launchers
    private val recordAudioLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // The permission was granted from the system dialog, so recording starts right
                // away without the user tapping again.
                startRecording()
            } else {
                showPermissionDenied()
            }
        }

    /**
     * Has the same registration rule as the other launchers; a denial only shows the message.
     */
    private val optionalPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (!isGranted) {
                showPermissionDenied()
            }
        }

    /**
     * On grant, playback continues straight into the dialog, the same as when the permission was
     * already held.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                showPlaybackDialog()
            } else {
                showPermissionDenied()
            }
        }


    // ========================== Ad Management ==========================

    private fun loadInterstitialAd() {
        // The callbacks can arrive after the fragment has left its activity; the guard here only
        // covers the moment the load is requested.
        if (activity != null) {
            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                requireActivity(), AppSettings(requireActivity()).getInterstitialId(), adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // A failed load leaves isInterstitialReady as it was.
                        setInterstitialAd(null)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        setInterstitialAd(interstitialAd)
                        isInterstitialReady = true
                    }
                })
        }
    }

    fun setInterstitialAd(ad: InterstitialAd?) {
        interstitialAd = ad
    }

    private fun loadRewardedAd() {
        // Uses requireActivity without a guard, so it relies on being called while attached, as it
        // is from onViewCreated.
        RewardedAd.load(
            requireActivity(),
            AppSettings(requireActivity()).getRewardedId(),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    this@VoiceRecordFragmentVertical.rewardedAd = ad
                    isRewardedReady = true
                    // Attached as soon as the ad loads, so dismissing or failing to show always
                    // drops the reference; the same RewardedAd object is not shown a second time.
                    this@VoiceRecordFragmentVertical.rewardedAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                Log.d("response ads", "Ad dismissed fullscreen content.")
                                this@VoiceRecordFragmentVertical.rewardedAd = null
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                Log.d("response ads", "Ad failed to show fullscreen content.")
                                this@VoiceRecordFragmentVertical.rewardedAd = null
                            }

                            override fun onAdImpression() {
                                Log.d("response ads", "Ad recorded an impression.")
                            }

                            override fun onAdShowedFullScreenContent() {
                                Log.d("response ads", "Ad showed fullscreen content.")
                            }

                            override fun onAdClicked() {
                                Log.d("response ads", "Ad was clicked.")
                            }
                        }
                }

                // A failed load leaves isRewardedReady unchanged.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("response ads", adError.message)
                    rewardedAd = null
                }
            }
        )
    }

    /**
     * Once a rewarded ad has loaded, isRewardedReady stays true; after that ad is dismissed or
     * fails to show, rewardedAd is null, so later calls fall through to showInterstitialAd. Before
     * any rewarded load succeeds, nothing is shown.
     */
    private fun showRewardedAd() {
        if (activity != null) {

            if (isRewardedReady) {
                Log.d("response ads", "show")
                if (rewardedAd != null) {
                    rewardedAd!!.show(
                        requireActivity()
                    ) { rewardItem -> onUserEarnedReward(rewardItem) }
                } else {
                    Log.d("response ads", "The rewarded ad wasn't ready yet.")
                    showInterstitialAd()
                }
            }
        } else {
            Log.d("response ads", "null")
        }
    }

    /**
     * The reward is only logged; nothing in this fragment changes when it is earned.
     */
    private fun onUserEarnedReward(rewardItem: RewardItem) {
        val rewardAmount = rewardItem.amount
        val rewardType = rewardItem.type
        Log.d("response ads", "User earned the reward." + rewardAmount + "--" + rewardType)
    }

    private fun showInterstitialAd() {
        // The interstitial is shown only after a successful load. An ad shows only once, so
        // showing it clears isInterstitialReady and loads the next one.
        if (activity != null && isInterstitialReady) {
            interstitialAd?.show(requireActivity())
            isInterstitialReady = false
            loadInterstitialAd()
        }
    }

    // ========================== Permissions ==========================

    private fun checkRecordPermission() {
        // Runtime permissions exist from API 23. Below that, the permission is granted at install
        // time and recording starts directly. Otherwise a missing grant goes to
        // recordAudioLauncher, whose callback starts recording or shows the denial.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED -> {
                recordAudioLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }

            else -> {
                startRecording()
            }
        }
    }

    /**
     * API 33 and later ask for READ_MEDIA_AUDIO, API 23 to 32 ask for READ_EXTERNAL_STORAGE, and
     * older versions need no runtime check. Each branch ends in showPlaybackDialog once the
     * permission is held, either now or from storagePermissionLauncher's callback.
     */
    private fun checkStoragePermission() {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.READ_MEDIA_AUDIO
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    storagePermissionLauncher.launch(Manifest.permission.READ_MEDIA_AUDIO)

                } else {
                    showPlaybackDialog()
                }
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                if (ContextCompat.checkSelfPermission(
                        activity!!,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    storagePermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                } else {
                    showPlaybackDialog()
                }
            }

            else -> {
                showPlaybackDialog()
            }
        }
    }

    private fun showPermissionDenied() {
        showSuccessToast(activity,  requireActivity().getString( StringResources.permissionDenied))
    }

    // ========================== Recording ==========================

    private fun startRecording() {
        // Recording needs an active connection; with none, only the toast appears and no state
        // changes.
        if (!isNetworkAvailable()) {
            showErrorToast(requireActivity(), requireActivity().getString(StringResources.noInternet))
        } else {
            // The UI switches and the timer starts before the recorder exists; the catch below
            // undoes this through resetRecordingState.
            showRecordingState()
            isRecording = true

            // The pattern uses HH, a 24-hour clock, so each second of the day gives its own name.
            val timeStamp = SimpleDateFormat("yyyy.MM.dd_HH.mm.ss").format(Date())
            // The recording goes into the app-specific external cache directory, named in the form
            // record_yyyy.MM.dd_HH.mm.ss.mp3.
            filePath = "${activity?.externalCacheDir?.absolutePath}/"
            fileName = "record_$timeStamp.mp3"

            try {
                // The recorder is stored before prepare and start so that stopRecording and the
                // lifecycle callbacks can reach it. If prepare or start throws, the catch below
                // releases it and puts the widget back to ready.
                val mediaRecorder = MediaRecorder()
                recorder = mediaRecorder
                mediaRecorder.apply {
                    // MediaRecorder needs this order: audio source, then output format, then
                    // encoder and output file, then prepare before start. Any other order makes it
                    // throw IllegalStateException.
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    setOutputFile("$filePath$fileName")

                    prepare()
                    start()
                }

                // Starts the polling loop; it keeps posting itself only while isRecording is true
                // and isPaused is false.
                updateAmplitude()
                showSuccessToast(
                    activity,
                    requireActivity().getString(StringResources.recordingStarted)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                showErrorToast(activity, e.message.toString())
                recorder?.release()
                recorder = null
                isRecording = false
                resetRecordingState()
            }
        }

    }

    /**
     * MediaRecorder.pause exists from API 24. isPaused is not checked here because onRecordClick
     * sends a paused recording to resumeRecording first.
     */
    private fun pauseRecording() {
        recorder?.let { rec ->
            if (isRecording) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rec.pause() // Pause the recording
                        showPausedState()
                        isPaused = true
                        showSuccessToast(
                            activity,
                            requireActivity().getString(StringResources.recordingPaused)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorToast(activity, e.message.toString())
                }
            }
        }
    }

    /**
     * The amplitude loop stopped posting while paused, so it is restarted here, and the timer that
     * showPausedState paused is started again.
     */
    private fun resumeRecording() {
        recorder?.let { rec ->
            if (isPaused) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        rec.resume() // Resume the recording
                        showSuccessToast(
                            activity, requireActivity().getString(
                                StringResources.recordingResumed
                            )
                        )
                        binding.statusText.visibility = View.GONE
                        isPaused = false
                        binding.recordIcon.setImageResource(DrawableIds.recordingIcon)
                        updateAmplitude()
                        timer.start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showErrorToast(activity, e.message.toString())
                }
            }
        }
    }

    /**
     * msg is shown only when it is not empty, so callers that show their own message pass "". The
     * method does nothing unless a recorder exists and isRecording is true. If reset or release
     * throws, the outer catch shows the error and the flags and recorder reference stay as they
     * were.
     */
    private fun stopRecording(msg: String) {
        // stop must run before reset and release. If stop throws, for example because no data has
        // been captured yet, an error toast is shown and the recorder is still reset and released.
        recorder?.let { rec ->
            if (isRecording) {
                try {
                    rec.apply {
                        try {
                            stop()
                        } catch (e: RuntimeException) {
                            showErrorToast(activity, e.message.toString())
                        }
                        reset()
                        release()
                    }
                    // Clearing isRecording also ends the amplitude loop at its next poll.
                    isRecording = false
                    isPaused = false
                    resetRecordingState()
                    if (msg.isNotEmpty()) {
                        showSuccessToast(activity, msg)
                    }
                    recorder = null
                } catch (e: Exception) {
                    showErrorToast(activity, e.message.toString())
                }
            }
        }
    }
    // ========================== Playback functionality ==========================

    private fun showPlaybackDialog() {
        // Passes the current isPrepared and this fragment as the listener that receives the play
        // and stop callbacks.
        if (activity != null) {
            (PlaybackDialog(isPrepared, this)).show(
                requireActivity().supportFragmentManager,
                "AudioRecordTest"
            )
        }
    }

    // ========================== Utility Methods ==========================

    fun showErrorToast(activity: Activity?, message: String) {
        // These toast helpers do nothing when the activity is null and differ only in the fourth
        // argument passed to ToastUtils.createToast.
        if (activity != null) {
            ToastUtils.createToast(activity, message, 0, 3, longDuration = true).show()
        }
    }

    private fun showSuccessToast(activity: Activity?, msg: String) {
        if (activity != null) {
            ToastUtils.createToast(activity, msg, 0, 4, longDuration = true).show()
        }
    }

    private fun showInfoToast(activity: Activity?, msg: String) {
        if (activity != null) {
            ToastUtils.createToast(activity, msg, 0, 1, longDuration = true).show()
        }
    }

    /**
     * MediaRecorder.getMaxAmplitude returns the peak since its previous call, so each 60 ms poll
     * adds the loudest sample of that window to the waveform. If an exception is thrown, the toast
     * shows and no further poll is posted.
     */
    private fun updateAmplitude() {
        if (isRecording && !isPaused) {
            try {
                val amplitude = recorder?.maxAmplitude
                binding.waveformView.addAmplitude(amplitude)
                // Poll again after the fixed interval
                handler.postDelayed({ updateAmplitude() }, amplitudeIntervalMs)
            } catch (e: Exception) {
                showErrorToast(activity, e.message.toString())

            }
        }
    }

    /**
     * Returns true when the active network has a Wi-Fi, cellular, Ethernet or Bluetooth transport,
     * and false when there is no active network or no capabilities for it. Below API 23 it falls
     * back to the deprecated NetworkInfo.isConnected.
     */
    private fun isNetworkAvailable(): Boolean {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For Android 6.0 (Marshmallow) and above
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

            return networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } ?: false
        } else {
            // For older versions (backward compatibility)
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }

    // ========================== Playback Helper Methods ==========================

    private fun preparePlayer(filePath: String) {
        // Preparation runs asynchronously and playback starts in onPlayerPrepared. The stored
        // volume, if any, is applied before preparing. The flags are set once the prepare request
        // has been made, not when preparation finishes.
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.apply {
                setDataSource(requireActivity(), Uri.parse(filePath))
                volume?.let { setVolume(it, it) }
                setOnPreparedListener { onPlayerPrepared(it) }
            }
            mediaPlayer?.prepareAsync()
            isPrepared = true
            isPlaying = true
        } catch (e: Exception) {
            showErrorToast(activity, e.message.toString())
        }
    }

    /**
     * Starts the player held in mediaPlayer once asynchronous preparation completes.
     */
    private fun onPlayerPrepared(mp: MediaPlayer) {
        mediaPlayer?.apply {
            start()
        }
    }

    /**
     * Timer ticks that arrive after recording has stopped are ignored, so a late tick cannot
     * overwrite the reset "00:00.00".
     */
    private fun updateDurationText(duration: String) {
        if (isRecording) {
            binding.timerText.text = duration
        }
    }

    /**
     * Hands over the current path and name; the sheet answers through onRenamed or onDeleted.
     */
    private fun showSaveDialog() {
        (RenameFileSheet(
            filePath, fileName, this
        )).show(
            requireActivity().supportFragmentManager,
            "AudioRecordTest"
        )
    }

    /**
     * Swaps to the idle icon and pauses the timer so the shown duration freezes while the recorder
     * is paused.
     */
    private fun showPausedState() {
        binding.statusText.visibility = View.VISIBLE
        binding.statusText.text = requireActivity().getString(StringResources.pausedLabel)
        binding.recordIcon.setImageResource(DrawableIds.idleIcon)
        timer.pause()
    }

    /**
     * Shows done and delete and hides the list button for the length of a recording;
     * resetRecordingState reverses each of these.
     */
    private fun showRecordingState() {
        binding.listButton.visibility = View.GONE
        binding.doneButton.visibility = View.VISIBLE
        binding.statusText.visibility = View.GONE
        binding.deleteButton.visibility = View.VISIBLE
        binding.deleteButton.isClickable = true
        binding.recordIcon.setImageResource(DrawableIds.recordingIcon)
        // Each recording gets its own RecordTimer with this fragment as listener, so its ticks
        // arrive in onDurationChanged.
        timer = RecordTimer(this)
        timer.start()
    }

    /**
     * Puts the widget back to ready: it clears the waveform, stops the timer and resets the
     * duration text. A failure from timer.stop only shows a toast, so the rest of the reset still
     * runs.
     */
    private fun resetRecordingState() {
        binding.recordIcon.setImageResource(DrawableIds.idleIcon)
        binding.statusText.text = requireActivity().getString(StringResources.readyToRecord)
        binding.statusText.visibility = View.VISIBLE
        binding.listButton.visibility = View.VISIBLE
        binding.doneButton.visibility = View.GONE
        binding.deleteButton.isClickable = false
        binding.deleteButton.visibility = View.GONE
        binding.waveformView.reset()
        try {
            timer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            showErrorToast(activity, e.message.toString())
        }
        // Same mm:ss.cc shape as the timer text; onRenamed keeps only the part before the dot.
        binding.timerText.text = "00:00.00"
    }

    // ========================== Prefs ==========================

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Only the "volume" key is handled, and a missing value counts as 100, which is full gain.
        if (key == "volume") {
            if (mediaPlayer != null) {
                val vol = sharedPreferences?.getInt(
                    "volume", 100
                )
                // Maps the 0..100 "volume" preference to a player gain on a log curve: 1 - ln(100
                // - vol) / ln(100). p is kept at 1 or more, so vol 99 and 100 give full gain 1
                // instead of ln(0); with vol 90, 1 - ln(10)/ln(100) = 0.5; with vol 0, 1 - 1 = 0.
                val p = vol?.let { maxOf(100 - it, 1) }
                val logScale =
                    1 - p?.toDouble()?.let {
                        Math.log(it) / Math.log(
                            100.0
                        )
                    }!!
                val newVolume = logScale.toFloat()
                // Only the current player is changed; the volume field used for the next player
                // keeps the value from onViewCreated.
                if (isPlaying) {
                    mediaPlayer?.setVolume(newVolume, newVolume)
                }
            }
        }
    }

    // ========================== Lifecycle Methods ==========================

    override fun onCreate(savedInstanceState: Bundle?) {
        newInstance()
        // Starts from an empty state instead of the saved one
        super.onCreate(Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = RecordFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the player and any recording still in progress while the binding can still be used.
     * The recorder is released without stop, and the flags are cleared so that later callbacks
     * such as updateAmplitude stop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.let { mp ->
            if (mp != null) {
                mp.release()
                isPrepared = false
                isPlaying = false
            }
        }
        if (recorder != null && isRecording) {
            recorder?.let { rec ->
                rec.release()
                isRecording = false
                isPaused = false
            }
            recorder = null
            resetRecordingState()
        }
    }

    /**
     * Unregisters the preference listener and releases the same resources again for the case where
     * onDestroyView has not cleared them. The recorder part is skipped when onDestroyView already
     * set recorder to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        preferences?.unregisterOnSharedPreferenceChangeListener(this)
        mediaPlayer?.let { mp ->
            mp.release()
            isPrepared = false
            isPlaying = false
        }
        if (recorder != null && isRecording) {
            recorder?.let { rec ->
                rec.release()
                isRecording = false
                isPaused = false
            }
            recorder = null
            resetRecordingState()
        }
    }

    /**
     * Registers the preference listener again; onDestroy is the only place it is unregistered.
     */
    override fun onResume() {
        super.onResume()
        preferences?.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Setup order matters here: preferences and volume are read before the ads load, and handler
     * must exist before any click can start a recording and call updateAmplitude.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            preferences = AppSettings(requireActivity()).getSharedPreferences()
            preferences?.registerOnSharedPreferenceChangeListener(this)
            isGroupVisible = AppSettings(requireActivity()).isNoteEnabled()
            val backgroundTint: ColorStateList =
                ColorStateList.valueOf(Color.parseColor(AppSettings(requireActivity()).getBackgroundColor()))
            ViewCompat.setBackgroundTintList(binding.backgroundView, backgroundTint)
            val vol = preferences?.getInt(
                "volume", 100
            )

            // Same curve as onSharedPreferenceChanged. For example, vol 100 gives p = 1 and a gain
            // of 1 - 0 = 1; vol 50 gives p = 50 and 1 - ln 50 / ln 100 ≈ 1 - 0.85 = 0.15.
            var p = vol?.let { maxOf(100 - it, 1) }
            val logScale =
                1 - p?.toDouble()?.let {
                    Math.log(it) / Math.log(
                        100.0
                    )
                }!!
            volume = logScale.toFloat()
            loadRewardedAd()
            loadInterstitialAd()
            if (isGroupVisible == true) {
                binding.noteButton.visibility = View.VISIBLE
            } else {
                binding.noteButton.visibility = View.GONE
            }
            // onViewCreated runs on the main thread, so this is the main looper, and amplitude
            // polls touch the views on that thread.
            handler = Handler(Looper.myLooper()!!)
            binding.recordButton.setOnClickListener { onRecordClick(it) }
            binding.doneButton.setOnClickListener { onStopClick(it) }
            binding.listButton.setOnClickListener { onListClick(it) }
            binding.deleteButton.setOnClickListener { onDeleteClick(it) }
            binding.playbackButton.setOnClickListener { onPickClick(it) }
            // Only one of the two playback buttons is visible, but both lead to the same storage
            // check and dialog.
            if (AppSettings(requireActivity()).isAltPlaybackEnabled()) {
                binding.altPlaybackButton.visibility = View.VISIBLE
                binding.playbackButton.visibility = View.GONE
            } else {
                binding.altPlaybackButton.visibility = View.GONE
                binding.playbackButton.visibility = View.VISIBLE
            }
            binding.altPlaybackButton.setOnClickListener { onAltPickClick(it) }
            // The delete button stays unclickable until showRecordingState enables it.
            binding.deleteButton.isClickable = false
            binding.settingsButton.setOnClickListener { onSettingsClick(it) }
            binding.noteButton.setOnClickListener { onNoteClick(it) }
        }
    }

    // ========================== Click Handlers ==========================

    private fun onRecordClick(view: View) {
        // API 24, which has pause and resume, and later versions record.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // isPaused is checked first because both flags are true while paused. For example, a
            // paused recording resumes, a running one pauses, and with neither flag set the
            // permission check begins a new recording.
            when {
                isPaused -> resumeRecording()
                isRecording -> pauseRecording()
                else -> checkRecordPermission()
            }
        } else {
            showErrorToast(activity, requireActivity().getString(StringResources.unsupportedVersion))
        }
    }

    /**
     * The recorder is stopped without a toast, then the sheet opens with the file that was just
     * written.
     */
    private fun onStopClick(view: View) {
        stopRecording("")
        showSaveDialog()
    }

    private fun onListClick(view: View) {
        // Opening the list also needs an active connection.
        if (!isNetworkAvailable()) {
            showErrorToast(requireActivity(), requireActivity().getString(StringResources.noInternet))
        } else {
            val intent = Intent(activity, ListMusicActivity::class.java)
            startActivity(intent)
        }

    }

    private fun onDeleteClick(view: View) {
        // The recorder is stopped first so that the file is closed before it is removed;
        // File.delete returns false without throwing if the file is missing.
        stopRecording(requireActivity().getString(StringResources.recordingDeleted))
        File("$filePath$fileName").delete()
    }

    private fun onPickClick(view: View) {
        checkStoragePermission()
    }

    private fun onAltPickClick(view: View) {
        checkStoragePermission()
    }

    private fun onSettingsClick(view: View) {
        (SettingsSheet()).show(
            requireActivity().supportFragmentManager,
            "AudioRecordTest"
        )
    }

    private fun onNoteClick(view: View) {
        (NoteListSheet()).show(
            requireActivity().supportFragmentManager,
            "AudioRecordTest"
        )
    }

    // ========================== Interface Implementations ==========================

    override fun onPlayRecording(filePath: String) {
        // Releases any previous player before building a new one, then waits 100 ms on the main
        // looper before preparePlayer runs.
        if (activity != null) {
            if (mediaPlayer != null) {
                mediaPlayer?.let { mp ->
                    if (mp != null) {
                        mp.release()
                    }
                    mediaPlayer = null
                }
            }
            Handler(Looper.getMainLooper()).postDelayed({
                preparePlayer(filePath)
            }, 100)
        }
    }

    /**
     * The filePath parameter hides the field. The rename uses this.filePath, the recording folder,
     * while the database row stores the path passed by the sheet.
     */
    override fun onRenamed(filePath: String, filename: String, renamed: Boolean) {
        if (activity != null) {
            // A new Room database is built for each save and is closed by the coroutine once the
            // insert finishes.
            val db = Room.databaseBuilder(
                requireActivity(),
                AppDatabase::class.java, "audioRecords"
            ).build()
            // Read before stopRecording, which stops the timer through resetRecordingState. For
            // example, "01:23.45" is split at the dot and stored as "01:23".
            val duration = timer.getFormattedTime().split(".").toTypedArray()[0]
            stopRecording("")
            if (renamed) {
                // The recording is renamed inside the current recording folder
                val newFile = File("${this.filePath}$filename.mp3")
                File("${this.filePath}$fileName").renameTo(newFile)
            }
            // The insert runs on a background coroutine that is not tied to this fragment's
            // lifecycle, so it may finish after the fragment is gone; the database is closed after it.
            GlobalScope.launch {
                // Stores the name from the sheet, its path, the current time in epoch milliseconds
                // and the recorded duration.
                db.audioRecordDao().insert(RecordEntity(filename, filePath, Date().time, duration))
                db.close()
            }
            showInfoToast(
                activity, requireActivity().getString(
                    StringResources.recordingSaved
                )
            )
            binding.statusText.visibility = View.VISIBLE
            binding.statusText.text = requireActivity().getString(StringResources.readyToRecord)
            // Shows the rewarded ad after each save, or the interstitial when the rewarded ad has
            // already been used.
            showRewardedAd()
        }
    }

    /**
     * The toast is shown here, so stopRecording gets "" to avoid a second message.
     */
    override fun onDeleted() {
        showInfoToast(activity, requireActivity().getString(StringResources.recordingDeleted))
        binding.statusText.text = requireActivity().getString(StringResources.readyToRecord)
        binding.statusText.visibility = View.VISIBLE
        stopRecording("")
    }

    /**
     * The player is torn down in the order stop, reset, release, and the reference is cleared. If
     * any step throws, only the toast shows and the fields keep their values.
     */
    override fun onStopPlayback() {
        if (activity != null) {
            mediaPlayer?.let { mp ->
                try {
                    mp.stop()
                    mp.reset()
                    mp.release()
                    mediaPlayer = null
                    isPlaying = false
                    isPrepared = false
                } catch (e: Exception) {
                    showErrorToast(activity, e.message.toString())
                }
            }
        }
    }

    /**
     * RecordTimer ticks are moved onto the UI thread before they touch views; if the fragment has
     * no activity, the tick is dropped.
     */
    override fun onDurationChanged(formattedTime: String) {
        val activity: Activity? = activity
        activity?.runOnUiThread { updateDurationText(formattedTime) }
    }
}
