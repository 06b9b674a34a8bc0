/*
 * Gives drawable resource ids of the generated R class as constants, some renamed from their
 * resources, such as idleIcon for ic_idle and recordingIcon for ic_recording.
 */
package res;

import virtual.harmonica.instrument.R;

/**
 * Drawable ids of the app's icons and placeholders.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int ic_pause = R.drawable.ic_pause;
    public static final int ic_play = R.drawable.ic_play;
    public static final int idleIcon = R.drawable.ic_idle;
    public static final int recordingIcon = R.drawable.ic_recording;
    public static final int notificationIcon = R.drawable.ic_notification;
    public static final int preselected_color = R.drawable.preselected_color;
}
