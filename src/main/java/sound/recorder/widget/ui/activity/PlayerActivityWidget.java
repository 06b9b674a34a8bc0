/*
 * Plays one audio file named by the intent extras "filepath" and "filename", with play and pause,
 * one-second skips, a seek bar and a speed chip. onCreate prepares a MediaPlayer synchronously and
 * starts playback. togglePlayback then posts a runnable on a main-looper handler every 100 ms; it
 * copies the player position into the seek bar and feeds the waveform view. The player, handler
 * and runnable are shared by the listeners, the completion callback, the back press and onDestroy,
 * which stop the polling and release the player.
 */
package sound.recorder.widget.ui.activity;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import java.io.IOException;

import app.main.MainActivity;

import res.DrawableIds;

import ui.binding.PlayerBinding;

public final class PlayerActivityWidget extends MainActivity {
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private Runnable updateProgressRunnable;
    private PlayerBinding binding;
    /**
     * Delay between progress polls, about ten updates a second.
     */
    private final long updateIntervalMs = 100;
    /**
     * Speed chosen with the chip. Each tap moves it one step through 0.5, 1.0, 1.5 and 2.0.
     */
    private float playbackSpeed = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
        }
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        String path = getIntent().getStringExtra("filepath");
        String filename = getIntent().getStringExtra("filename");

        // A null or empty path closes the screen before a player or handler exists, so later code
        // must treat both as possibly null.
        if (path == null || path.equals("")) {
            showErrorToast("Audio not found");
            finish();
            return;
        }
        binding.titleText.setText(filename);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this,Uri.parse(path));
            mediaPlayer.prepare();
        } catch (IOException | IllegalStateException e) {
            // A file that cannot be opened or prepared closes the screen, as a missing path does.
            showErrorToast(String.valueOf(e.getMessage()));
            finish();
            return;
        }catch (Exception e){
            showErrorToast(String.valueOf(e.getMessage()));
            finish();
            return;
        }



        // The bar's range is the duration in milliseconds, so progress and player position use the
        // same units; a 90 s clip gives a max of 90000.
        binding.seekBar.setMax(mediaPlayer.getDuration());
        handler = new Handler(Looper.getMainLooper());

        // The player has not started yet, so this call begins playback and the polling.
        togglePlayback();

        // When playback ends, only the polling stops and the play icon comes back; a later tap on
        // play starts the file again from the top.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> stopProgressUpdates());

        binding.thirdImage.setOnClickListener(view -> togglePlayback());

        binding.secondImage.setOnClickListener(view -> {
            try {
                // Moves the player and the bar by the same 1000 ms. The SeekBar clamps progress to
                // 0..max, so near either end the two values can differ.
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() + 1000);
                binding.seekBar.setProgress(binding.seekBar.getProgress() + 1000);
            } catch (IllegalStateException e) {
                showErrorToast(String.valueOf(e.getMessage()));
            }catch (Exception e){
                showErrorToast(String.valueOf(e.getMessage()));
            }

        });

        binding.firstImage.setOnClickListener(view -> {
            try {
                mediaPlayer.seekTo(mediaPlayer.getCurrentPosition() - 1000);
                binding.seekBar.setProgress(binding.seekBar.getProgress() - 1000);
            } catch (IllegalStateException e) {
                showErrorToast(String.valueOf(e.getMessage()));
            }catch (Exception e){
                showErrorToast(String.valueOf(e.getMessage()));
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek the player; the setProgress calls from the poller do
                // not feed back into seekTo.
                if (fromUser) {
                    mediaPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.chip.setOnClickListener(view -> {
            // Halves are exact in float, so these equality tests hold: 1.0 → 1.5 → 2.0 → 0.5 →
            // 1.0. Below API 23 only the chip label changes and the speed does not.
            if (playbackSpeed == 0.5f || playbackSpeed == 1.0f || playbackSpeed == 1.5f) {
                playbackSpeed += 0.5f;
            } else if (playbackSpeed == 2.0f) {
                playbackSpeed = 0.5f;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(playbackSpeed));
            }
            binding.chip.setText("x " + playbackSpeed);
        });
    }

    private void togglePlayback() {
        try {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                binding.thirdImage.setBackground(ResourcesCompat.getDrawable(getResources(),  DrawableIds.ic_pause, getTheme()));

                // The runnable posts itself again each time, so one post keeps the loop alive
                // until removeCallbacks. Each start makes a new runnable and stores it in the
                // field; the old one was removed on the last pause. The heights fed to the
                // waveform do not come from the audio.
                updateProgressRunnable = () -> {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    Log.d("progress", String.valueOf(currentPosition));
                    binding.seekBar.setProgress(currentPosition);

                    double randomHeight = (80 + Math.random() * 300); // Random height between 80 and 380
                    binding.waveform.addAmplitude((int) randomHeight);

                    handler.postDelayed(updateProgressRunnable, updateIntervalMs);
                };
                handler.postDelayed(updateProgressRunnable,updateIntervalMs);
            } else {
                mediaPlayer.pause();
                binding.thirdImage.setBackground(ResourcesCompat.getDrawable(getResources(),  DrawableIds.ic_play, getTheme()));
                handler.removeCallbacks(updateProgressRunnable);
            }
        }catch (Exception e){
            showErrorToast(String.valueOf(e.getMessage()));
        }
    }


    /**
     * Called on completion, so the player is already stopped and only the icon and the polling
     * need resetting.
     */
    private void stopProgressUpdates() {
        binding.thirdImage.setBackground(ResourcesCompat.getDrawable(getResources(), DrawableIds.ic_play, getTheme()));
        handler.removeCallbacks(updateProgressRunnable);
    }

    @Override
    public void onBackPressed() {
        // The super call finishes the activity first; the player is then stopped and released
        // here, ahead of onDestroy.
        super.onBackPressed();
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Callbacks are removed after release; if stop throws first, this removal and the
            // release are skipped here and onDestroy does both.
            handler.removeCallbacks(updateProgressRunnable);
        } catch (IllegalStateException e) {
            showErrorToast(String.valueOf(e.getMessage()));
        }catch (Exception e){
            showErrorToast(String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also reached without a back press, as on rotation: the polling ends and the player is
        // released. Both are null when a missing path closed the screen first.
        if (handler != null) {
            handler.removeCallbacks(updateProgressRunnable);
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
