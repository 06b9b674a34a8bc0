package timing;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Locale;

/**
 * Counts the recording time on the main looper and tells the listener the time on every tick.
 * pause keeps the elapsed time for the next start; stop ends the ticks and keeps the elapsed time
 * readable until a new timer is made.
 */
public final class RecordTimer {
    private static final long TICK_MS = 10;

    public interface RecordTimerListener {
        void onDurationChanged(String formattedTime);
    }

    private final RecordTimerListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onDurationChanged(getFormattedTime());
            // Reposts itself, so the listener is called on the main thread about every 10 ms until
            // removeCallbacks runs.
            handler.postDelayed(this, TICK_MS);
        }
    };
    // Time counted before the last start, and when the running stretch began (-1 while stopped)
    private long elapsedMs;
    private long startedAt = -1;

    public RecordTimer(RecordTimerListener listener) {
        this.listener = listener;
    }

    public void start() {
        // elapsedRealtime keeps counting through deep sleep and does not change when the wall
        // clock is set.
        startedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_MS);
    }

    public void pause() {
        handler.removeCallbacks(tick);
        elapsedMs = getElapsedMs();
        startedAt = -1;
    }

    public void stop() {
        pause();
    }

    private long getElapsedMs() {
        // A negative startedAt means stopped, and then only the stored time counts.
        return startedAt < 0 ? elapsedMs : elapsedMs + SystemClock.elapsedRealtime() - startedAt;
    }

    /** The elapsed time as minutes:seconds.hundredths, e.g. "01:23.45". */
    public String getFormattedTime() {
        long ms = getElapsedMs();
        // For example, 83456 ms gives "01:23.45". Minutes are not capped, so 6000000 ms gives
        // "100:00.00".
        return String.format(Locale.US, "%02d:%02d.%02d", ms / 60000, ms / 1000 % 60, ms / 10 % 100);
    }
}
