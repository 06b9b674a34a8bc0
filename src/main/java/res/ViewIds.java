/*
 * Gives the view ids of the generated R class as int constants that code passes to findViewById or
 * ViewBindings.findChildViewById to reach views inside an inflated layout. Constants keep their
 * resource's spelling, so variants such as cancel_button and cancelButton, or titleText and
 * title_text, are separate ids: a view declared under one is not found by the other. An id only
 * finds a view in a layout that declares it; a lookup anywhere else returns null.
 */
package res;

import virtual.harmonica.instrument.R;

/**
 * View ids of the app's layouts, under the names the code looks them up by.
 */
public final class ViewIds {
    /**
     * Private and empty: the class only holds constants and has no instances.
     */
    private ViewIds() {
    }

    public static final int animation = R.id.animation;
    public static final int appBar = R.id.appBar;
    public static final int button_bar = R.id.button_bar;
    public static final int cancel_button = R.id.cancel_button;
    public static final int checkBox = R.id.checkBox;
    public static final int chip = R.id.chip;
    public static final int collapsingToolbar = R.id.collapsingToolbar;
    public static final int color_list = R.id.color_list;
    public static final int confirm_button = R.id.confirm_button;
    public static final int controls = R.id.controls;
    public static final int coordinatorLayout = R.id.coordinatorLayout;
    /**
     * deleteButton is the one required child of RecordFragmentBinding.bind listed apart from the
     * rest; bind checks it between listButton and playbackButton.
     */
    public static final int deleteButton = R.id.deleteButton;
    public static final int dialogTitle = R.id.dialogTitle;
    public static final int fabRecyclerView = R.id.fabRecyclerView;
    public static final int fabTitle = R.id.fabTitle;
    public static final int filenameInput = R.id.filenameInput;
    public static final int firstButton = R.id.firstButton;
    public static final int firstImage = R.id.firstImage;
    public static final int firstRow = R.id.firstRow;
    public static final int floatingButton = R.id.floatingButton;
    public static final int fourthControl = R.id.fourthControl;
    public static final int image = R.id.image;
    public static final int lastRow = R.id.lastRow;
    public static final int linearLayout = R.id.linearLayout;
    public static final int listFirstImage = R.id.listFirstImage;
    public static final int listSecondImage = R.id.listSecondImage;
    public static final int listView = R.id.listView;
    public static final int messageText = R.id.messageText;
    public static final int middleRow = R.id.middleRow;
    public static final int noteInput = R.id.noteInput;
    public static final int playerFirstImage = R.id.playerFirstImage;
    public static final int playerSecondImage = R.id.playerSecondImage;
    public static final int playerThirdImage = R.id.playerThirdImage;
    public static final int playerTitle = R.id.playerTitle;
    public static final int recyclerView = R.id.recyclerView;
    public static final int relativeLayout = R.id.relativeLayout;
    public static final int root_layout = R.id.root_layout;
    public static final int saveButton = R.id.saveButton;
    public static final int scrollRecyclerView = R.id.scrollRecyclerView;
    public static final int searchField = R.id.searchField;
    public static final int secondControl = R.id.secondControl;
    public static final int seekBar = R.id.seekBar;
    public static final int seekBarFirstLayout = R.id.seekBarFirstLayout;
    public static final int seekBarImage = R.id.seekBarImage;
    public static final int seekBarSecondLayout = R.id.seekBarSecondLayout;
    public static final int subtitleText = R.id.subtitleText;
    public static final int thirdControl = R.id.thirdControl;
    public static final int titleInput = R.id.titleInput;
    public static final int titleText = R.id.titleText;
    /**
     * Not the same id as titleText above; code must use whichever spelling the layout declares.
     */
    public static final int title_text = R.id.title_text;
    public static final int toolbar = R.id.toolbar;
    public static final int waveform = R.id.waveform;
    public static final int messageInput = R.id.messageInput;
    public static final int sendButton = R.id.sendButton;
    /**
     * Distinct from cancel_button; the two cannot stand in for each other in lookups.
     */
    public static final int cancelButton = R.id.cancelButton;
    public static final int colorSwatch = R.id.colorSwatch;
    public static final int colorCheck = R.id.colorCheck;
    public static final int songTitle = R.id.songTitle;
    public static final int noteTitle = R.id.noteTitle;
    public static final int noteContent = R.id.noteContent;
    public static final int videoThumbnail = R.id.videoThumbnail;
    public static final int videoTitle = R.id.videoTitle;
    /**
     * recordName and recordMeta are looked up in every record_item row by RecordAdapter.Holder,
     * which keeps them in non-null properties, so a row lacking either fails when its holder is
     * created.
     */
    public static final int recordName = R.id.recordName;
    public static final int recordMeta = R.id.recordMeta;
    /**
     * The mixed-case spelling is kept exactly as the resource has it; constants here are not
     * renamed to one style.
     */
    public static final int bannerID = R.id.bannerID;
    public static final int chooseColorButton = R.id.chooseColorButton;
    public static final int harmonicaLayout = R.id.harmonicaLayout;
    public static final int keyBoard = R.id.keyBoard;
    /**
     * statusText through waveformView, together with deleteButton, are the thirteen children
     * RecordFragmentBinding.bind requires. bind checks them in this order, so a layout missing
     * several is reported by the first one bind reaches.
     */
    public static final int statusText = R.id.statusText;
    public static final int recordIcon = R.id.recordIcon;
    public static final int timerText = R.id.timerText;
    public static final int recordButton = R.id.recordButton;
    public static final int doneButton = R.id.doneButton;
    public static final int listButton = R.id.listButton;
    public static final int playbackButton = R.id.playbackButton;
    public static final int altPlaybackButton = R.id.altPlaybackButton;
    public static final int settingsButton = R.id.settingsButton;
    public static final int noteButton = R.id.noteButton;
    public static final int backgroundView = R.id.backgroundView;
    /**
     * Looked up as a RecorderWaveformView; a view of another class under this id makes bind fail
     * with a cast error rather than a missing-view error.
     */
    public static final int waveformView = R.id.waveformView;
    public static final int playButton = R.id.playButton;
    public static final int pauseButton = R.id.pauseButton;
    public static final int forwardButton = R.id.forwardButton;
    public static final int backwardButton = R.id.backwardButton;
    public static final int speedButton = R.id.speedButton;
    public static final int visualizer = R.id.visualizer;
    public static final int harmonicaButton = R.id.harmonicaButton;
    public static final int feedbackButton = R.id.feedbackButton;
    public static final int songListButton = R.id.songListButton;
    public static final int fileViewerButton = R.id.fileViewerButton;
}
