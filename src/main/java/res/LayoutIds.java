/*
 * Gives the layout resource ids of the generated R class as int constants that code inflates by,
 * such as recordFragment in RecordFragmentBinding.inflate and recordItem in RecordAdapter. Many
 * constants are camel-case forms of snake-case resource names, listScreen for list_screen, while
 * bound_layout and color_picker_dialog keep the resource name, so the constant alone does not say
 * which file it is.
 */
package res;

import virtual.harmonica.instrument.R;

/**
 * Layout ids of the resources the app ships, under the names the code reads them by.
 */
public final class LayoutIds {
    /**
     * Private and empty, so this constant holder is never instantiated.
     */
    private LayoutIds() {
    }

    public static final int animatedMessage = R.layout.animated_message;
    public static final int bound_layout = R.layout.bound_layout;
    public static final int collapsingScreen = R.layout.collapsing_screen;
    public static final int color_picker_dialog = R.layout.color_picker_dialog;
    public static final int colorItem = R.layout.color_item;
    public static final int coordinatorScreen = R.layout.coordinator_screen;
    public static final int fabList = R.layout.fab_list;
    public static final int feedbackDialog = R.layout.feedback_dialog;
    public static final int listScreen = R.layout.list_screen;
    public static final int noteDialog = R.layout.note_dialog;
    public static final int noteItem = R.layout.note_item;
    public static final int player = R.layout.player;
    public static final int recordFragment = R.layout.record_fragment;
    public static final int recordItem = R.layout.record_item;
    public static final int renameSheet = R.layout.rename_sheet;
    public static final int scrollList = R.layout.scroll_list;
    public static final int seekBarItem = R.layout.seek_bar_item;
    public static final int songItem = R.layout.song_item;
    public static final int videoItem = R.layout.video_item;
    public static final int home = R.layout.home;
    public static final int harmonica = R.layout.harmonica;
    public static final int activityListSong = R.layout.activity_list_song;
}
