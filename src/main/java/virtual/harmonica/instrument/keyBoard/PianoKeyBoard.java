package virtual.harmonica.instrument.keyBoard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import virtual.harmonica.instrument.R;

import zc.PianoKey;

/**
 * The harmonica's ten keys (holes) side by side, each as wide as the others. Touching a key plays
 * its note and reports the key to the listener.
 */
public final class PianoKeyBoard extends View {
    private static final int[] SOUNDS = {R.raw.key_1, R.raw.key_2, R.raw.key_3, R.raw.key_4, R.raw.key_5,
            R.raw.key_6, R.raw.key_7, R.raw.key_8, R.raw.key_9, R.raw.key_10};

    /**
     * One key per sound, so the key count always follows SOUNDS.
     */
    private final PianoKey[] keys = new PianoKey[SOUNDS.length];
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PianoKeyListener keyListener;

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < SOUNDS.length; i++) {
            // Holes are numbered from 1, so index i plays SOUNDS[i] as hole i + 1.
            keys[i] = new PianoKey(i + 1, SOUNDS[i]);
        }
        holePaint.setColor(Color.DKGRAY);
    }

    public void setKeyListener(PianoKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Even split: 1000 px wide gives 100 px per key and a 12.5 px gap around each hole.
        float keyWidth = getWidth() / (float) keys.length;
        float gap = keyWidth / 8;
        for (int i = 0; i < keys.length; i++) {
            canvas.drawRect(i * keyWidth + gap, gap, (i + 1) * keyWidth - gap, getHeight() - gap, holePaint);
        }
    }

    /** A finger going down on a key plays it; the rest of the gesture is taken and ignored. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch at x equal to the width gives index 10 and is clamped to 9; a negative x is
            // clamped to 0.
            int index = (int) (event.getX() * keys.length / getWidth());
            play(keys[Math.max(0, Math.min(keys.length - 1, index))]);
        }
        return true;
    }

    private void play(PianoKey key) {
        // create returns null when no player can be made; the sound is then skipped but the
        // listener still gets the key.
        MediaPlayer player = MediaPlayer.create(getContext(), key.getSound());
        if (player != null) {
            // Each touch gets its own player, released when its sound ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
        if (keyListener != null) {
            keyListener.onKey(key);
        }
    }

    public interface PianoKeyListener {
        void onKey(PianoKey key);
    }
}
