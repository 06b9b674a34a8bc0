/*
 * Gives the string resource ids of the generated R class as int constants, each under its
 * resource's own name. The values are ids, not text: code still resolves them through a Context's
 * resources, so the shown text follows the device locale.
 */
package res;

import virtual.harmonica.instrument.R;

/**
 * String ids of the app's texts, under the names the code reads them by.
 */
public final class StringResources {
    /**
     * Private and empty, so the class only holds constants and is never instantiated.
     */
    private StringResources() {
    }

    /**
     * cancel_label and confirm_label keep snake case while most others are camel case; a constant
     * must match its resource name exactly.
     */
    public static final int cancel_label = R.string.cancel_label;
    public static final int confirm_label = R.string.confirm_label;
    public static final int dialog_title = R.string.dialog_title;
    public static final int editNoteTitle = R.string.editNoteTitle;
    public static final int emptyMessage = R.string.emptyMessage;
    public static final int menuDelete = R.string.menuDelete;
    public static final int menuEdit = R.string.menuEdit;
    public static final int menuExport = R.string.menuExport;
    public static final int menuTitle = R.string.menuTitle;
    public static final int newNoteTitle = R.string.newNoteTitle;
    public static final int noInternet = R.string.noInternet;
    public static final int pausedLabel = R.string.pausedLabel;
    public static final int permissionDenied = R.string.permissionDenied;
    public static final int readyToRecord = R.string.readyToRecord;
    public static final int recordingDeleted = R.string.recordingDeleted;
    public static final int recordingPaused = R.string.recordingPaused;
    public static final int recordingResumed = R.string.recordingResumed;
    public static final int recordingSaved = R.string.recordingSaved;
    public static final int recordingStarted = R.string.recordingStarted;
    public static final int unsupportedVersion = R.string.unsupportedVersion;
}
