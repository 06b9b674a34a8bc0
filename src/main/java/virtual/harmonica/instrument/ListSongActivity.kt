/*
 * Plays a list of songs handed in by the launching screen, using one MediaPlayer at a time that is
 * driven by song-row, play, pause, seek, skip and speed controls. A row tap goes through
 * onSongItemClick to prepareAndPlay, which builds the player, wires the transport controls and
 * starts a main-thread tick that moves the seek bar and feeds the visualizer. The `paused` and
 * `stopped` flags, the shared `handler` and `runnable`, and `currentUri` link the methods: pause
 * removes the tick, resume posts a new one, and stopPlayback releases the player so that the next
 * play rebuilds it from `currentUri`. Leaving the screen releases the player.
 */
package virtual.harmonica.instrument

import adapter.SongAdapter
import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseAdActivity
import app.base.SongEntry
import databinding.ActivityListSongBinding

class ListSongActivity : BaseAdActivity() {
    private lateinit var binding: ActivityListSongBinding
    /**
     * Filled from the "song" intent extra in onCreate and handed unchanged to the adapter.
     */
    private var songs: ArrayList<SongEntry>? = null
    private lateinit var mAdapter: SongAdapter
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set on every row tap, before the player is built, so that a play click after stopPlayback
     * can rebuild the same song.
     */
    private var currentUri: String = ""
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    /**
     * The tick reposts itself after this many milliseconds, so the seek bar and visualizer update
     * about ten times a second.
     */
    private val updateIntervalMs = 100L
    private var playbackSpeed: Float = 1.0f
    private var randomLevel: Double = 0.0
    /**
     * Null until the first song starts, so a play click before any row tap matches neither branch
     * of onPlayClick and does nothing.
     */
    private var paused: Boolean? = null
    /**
     * pauseSong and stopPlayback each set one of these flags true and the other false, so at most
     * one branch in onPlayClick runs.
     */
    private var stopped: Boolean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityListSongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        songs = intent.getSerializableExtra("song") as ArrayList<SongEntry>
        loadBannerAd(binding.bannerID)
        loadInterstitialAd()
        setupRecyclerView(songs!!)
    }

    private fun setupRecyclerView(songs: ArrayList<SongEntry>) {
        // The adapter gets a reference to onSongItemClick, so each row tap goes straight into the
        // playback logic below.
        mAdapter = SongAdapter(this, ::onSongItemClick, songs)
        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = mAdapter

        binding.pauseButton.setOnClickListener { pauseSong() }
        binding.playButton.setOnClickListener { onPlayClick() }
    }

    private fun onPlayClick() {
        // True only after pauseSong paused a playing player, which required a successful
        // prepareAndPlay, so `handler` is initialized by the time resumePlayback uses it.
        if (paused == true) {
            resumePlayback()
        }

        // The title is read back from the label that prepareAndPlay set, so the rebuilt song keeps
        // the name it was shown with.
        if (stopped == true) {
            prepareAndPlay(currentUri, binding.titleText.text.toString())
        }

    }

    private fun pauseSong() {
        // Returns early when there is no player or it is already paused, so repeated pause clicks
        // change neither the flags nor the buttons.
        if (mediaPlayer == null || mediaPlayer?.isPlaying == false) {
            return
        }

        try {
            paused = true
            stopped = false
            mediaPlayer?.pause()
            binding.pauseButton.visibility = View.GONE
            binding.playButton.visibility = View.VISIBLE
            binding.speedButton.visibility = View.GONE
            // Removing the tick freezes the seek bar at the paused position until resumePlayback
            // posts a new tick.
            handler.removeCallbacks(runnable)
            binding.visualizer.visibility = View.GONE
        } catch (e: Exception) {
            showErrorToast(e.message.toString())
        }
    }

    private fun onSongItemClick(song: SongEntry) {
        currentUri = song.url.toString()
        if (mediaPlayer == null || stopped == true) {
            prepareAndPlay(song.url.toString(), song.title.toString())
        } else {
            // A new song only replaces the current one while it is playing
            if (!(mediaPlayer?.isPlaying == true)) {
                return
            }
            // Speed goes back to 1.0 so that the speed cycle on the speed button starts over for
            // the new song.
            playbackSpeed = 1.0f
            randomLevel = 0.0

            // PlaybackParams exists only from API 23. On older devices only the label is reset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer?.playbackParams = PlaybackParams().setSpeed(playbackSpeed)
            }
            binding.speedButton.text = "x $playbackSpeed"

            try {
                // The old player is released before prepareAndPlay assigns a new instance. Without
                // this, the replaced player would keep its native resources and could keep
                // playing. Its tick is removed too, so only the new song's tick runs.
                handler.removeCallbacks(runnable)
                mediaPlayer?.release()
                prepareAndPlay(song.url.toString(), song.title.toString())
            } catch (e: Exception) {
                showErrorToast(e.message.toString())
            }
        }
    }

    private fun resumePlayback() {
        try {
            paused = false
            stopped = false
            mediaPlayer?.start()
            binding.pauseButton.visibility = View.VISIBLE
            binding.playButton.visibility = View.GONE
            binding.visualizer.visibility = View.VISIBLE
            binding.speedButton.visibility = View.VISIBLE
            // The old tick was removed in pauseSong, so replacing the reference here leaves only
            // one self-reposting tick running.
            runnable = Runnable {
                val currentPosition = mediaPlayer?.currentPosition
                Log.d("progress", currentPosition.toString())
                binding.seekBar.progress = currentPosition!!
                // Random level between 80 and 380 to animate the visualizer
                val randomValue = 80.0 + Math.random() * 300.0
                binding.visualizer.addAmplitude(randomValue.toInt())
                handler.postDelayed(runnable, updateIntervalMs)
            }
            handler.postDelayed(runnable, updateIntervalMs)
        } catch (e: Exception) {
            showErrorToast(e.message.toString())
        }
    }

    private fun prepareAndPlay(url: String, title: String) {
        binding.titleText.text = title
        try {
            // A fresh instance on every call. Callers that replace a live player release the old
            // one first.
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setDataSource(this, Uri.parse(url))
            // prepare() is synchronous, so this call blocks the main thread until the source is
            // ready or the call throws into the catch below.
            mediaPlayer?.prepare()
            mediaPlayer?.start()
            stopped = false
            paused = false
            playbackSpeed = 1.0f
            binding.speedButton.text = "x $playbackSpeed"
            // Duration and currentPosition are both in milliseconds, so the tick can copy the
            // position straight into the seek bar's progress.
            binding.seekBar.max = mediaPlayer!!.duration
            // A new Handler is made on each call. onSongItemClick removes the old tick from the
            // previous handler before this line replaces it.
            handler = Handler(Looper.getMainLooper())
            binding.pauseButton.visibility = View.VISIBLE
            binding.playButton.visibility = View.GONE
            binding.visualizer.visibility = View.VISIBLE
            binding.speedButton.visibility = View.VISIBLE
            runnable = Runnable {
                // Random level between 80 and 380 to animate the visualizer
                randomLevel = 80.0 + Math.random() * 300.0
                val currentPosition = mediaPlayer?.currentPosition
                Log.d("progress", currentPosition.toString())
                binding.seekBar.progress = currentPosition!!
                binding.visualizer.addAmplitude(randomLevel.toInt())
                // The tick reposts itself, so it keeps running until removeCallbacks is called in
                // pauseSong, onSongItemClick, stopPlayback or onBackPressed.
                handler.postDelayed(runnable, updateIntervalMs)
            }
            handler.postDelayed(runnable, updateIntervalMs)
        } catch (e: Exception) {
            // Clearing the player here makes the next row tap take the `mediaPlayer == null` path
            // and build a new one.
            mediaPlayer?.release()
            mediaPlayer = null
            showErrorToast(e.message.toString())
        }

        // The listeners are attached after the try block, so the buttons get them also when
        // prepare fails. In that case `mediaPlayer` is null and the next song click builds a new one.
        mediaPlayer?.setOnCompletionListener {
            // Once the player finishes, it is stopped, released and dropped, and `stopped` becomes
            // true, so the next play click or song click builds a fresh MediaPlayer through
            // prepareAndPlay, and a drag of the seek bar meanwhile seeks nothing.
            stopPlayback()
        }
        // Each call to setOnClickListener replaces the listener from the previous song. For
        // example, a position of 5000 ms seeks to 6000 ms, and the bar moves by the same 1000.
        binding.forwardButton.setOnClickListener {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer!!.seekTo(mediaPlayer!!.currentPosition + 1000)
                    binding.seekBar.progress += 1000
                } catch (e: Exception) {
                    showErrorToast(e.message.toString())
                }
            }
        }
        binding.backwardButton.setOnClickListener {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer!!.seekTo(mediaPlayer!!.currentPosition - 1000)
                    binding.seekBar.progress -= 1000
                } catch (e: Exception) {
                    showErrorToast(e.message.toString())
                }
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The tick also sets progress, but with fromUser false, so only drags by the user seek
            // the player.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.speedButton.setOnClickListener {
            // Cycles the speed 0.5 -> 1.0 -> 1.5 -> 2.0 -> 0.5
            if (playbackSpeed == 0.5f || playbackSpeed == 1.0f || playbackSpeed == 1.5f) {
                playbackSpeed += 0.5f
            } else if (playbackSpeed == 2.0f) {
                playbackSpeed = 0.5f
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer?.playbackParams = PlaybackParams().setSpeed(playbackSpeed)
            }
            binding.speedButton.text = "x $playbackSpeed"
        }
    }

    private fun stopPlayback() {
        // The flags and the button states are set outside the null check, so the UI is put into
        // the stopped state even when no player exists.
        stopped = true
        paused = false
        try {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
                binding.seekBar.progress = 0
                handler.removeCallbacks(runnable)
            }
        } catch (e: Exception) {
            showErrorToast(e.message.toString())
        }
        binding.pauseButton.visibility = View.GONE
        binding.playButton.visibility = View.VISIBLE
        binding.speedButton.visibility = View.GONE
        binding.visualizer.visibility = View.GONE
    }

    override fun onBackPressed() {
        showInterstitialAd()
        // The player is released here without a stop() call first. The result sent back is
        // RESULT_OK with an empty intent.
        if (mediaPlayer != null) {
            try {
                mediaPlayer?.release()
                mediaPlayer = null
                handler.removeCallbacks(runnable)
            } catch (e: Exception) {
                showErrorToast(e.message.toString())
            }
        }
        val intent = Intent()
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onStop() {
        super.onStop()
        // This only releases the player when the activity is really closing or is recreated, as
        // on rotation. Going to the background leaves playback running.
        if (isFinishing || isChangingConfigurations) {
            stopPlayback()
        }
    }
}
