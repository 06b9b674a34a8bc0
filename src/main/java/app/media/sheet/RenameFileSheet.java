/*
 * Bottom sheet that edits an mp3 file's base name and then either reports the chosen name or
 * deletes the file. The constructor stores the directory, the full file name and a listener.
 * onCreateView strips ".mp3" from the stored name, fills the text field and wires the save and
 * delete buttons. Saving builds a path from the directory, the typed name and ".mp3" and passes it
 * to the listener, which does any renaming. Deleting removes the file on disk here and notifies
 * the listener only when that succeeds.
 */
package app.media.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import res.LayoutIds;
import res.ViewIds;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RenameFileSheet extends BottomSheetDialogFragment {

    /**
     * Joined directly to the name with no separator added, so it must end with one for the built
     * paths to be valid, e.g. "/music/" + "song" + ".mp3".
     */
    private String dirPath;
    /**
     * Holds the full name until onCreateView runs, and the base name without ".mp3" after that.
     */
    private String filename;

    private RenameListener listener;
    /**
     * Set to true once a saved name differs from filename; nothing here clears it, so it stays
     * true for later saves on the same instance.
     */
    private boolean nameChanged;

    public interface RenameListener {
        public void onRenamed(String path, String name, boolean changed);

        public void onDeleted();
    }

    /**
     * Each argument is checked, and a null one throws at once.
     */
    public RenameFileSheet(String dirPath, String filename, RenameListener listener) {
        Intrinsics.checkNotNullParameter(dirPath, "dirPath");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.dirPath = dirPath;
        this.filename = filename;
        this.listener = listener;
    }

    /**
     * With filename "song", typing "song" reports changed as false. With dirPath "/music/", typing
     * "track" reports "/music/track.mp3", "track" and true. The sheet is dismissed before the
     * listener runs, and no file is touched here.
     */
    private static void onSaveClick(
            RenameFileSheet sheet,
            View root,
            TextInputEditText input,
            View clicked) {
        sheet.hideKeyboard(root);
        String newName = String.valueOf(input.getText());
        if (!newName.equals(sheet.filename)) {
            sheet.nameChanged = true;
        }

        sheet.dismiss();
        sheet.listener.onRenamed(sheet.dirPath + newName + ".mp3", newName, sheet.nameChanged);
    }

    private static void onDeleteClick(RenameFileSheet sheet, View root, View clicked) {
        sheet.hideKeyboard(root);
        // The stored filename has its ".mp3" extension stripped in onCreateView; the listener is
        // told only when the file was removed.
        boolean deleted = new File(sheet.dirPath + sheet.filename + ".mp3").delete();
        sheet.dismiss();
        if (deleted) {
            sheet.listener.onDeleted();
        }
    }

    /**
     * Uses the given view's window token; when there is no context, such as after detach, the call
     * is skipped.
     */
    private final void hideKeyboard(View view) {
        Context context = this.getContext();
        InputMethodManager manager = (InputMethodManager) (context != null
                ? context.getSystemService(Context.INPUT_METHOD_SERVICE)
                : null);

        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Reads the host activity's configuration and tests the night bits of uiMode. With no
     * activity, uiMode stays null and checkNotNull throws instead of returning false.
     */
    private boolean isNightMode() {
        FragmentActivity activity = this.getActivity();
        Integer uiMode = null;
        Resources resources;
        Configuration configuration;
        if (activity != null) {
            resources = activity.getResources();
            if (resources != null) {
                configuration = resources.getConfiguration();
                if (configuration != null) {
                    uiMode = configuration.uiMode;
                }
            }
        }

        Intrinsics.checkNotNull(uiMode);
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(LayoutIds.renameSheet, container);
        TextInputEditText input = root.findViewById(ViewIds.filenameInput);
        BottomSheetDialog sheetDialog;
        Dialog dialog = this.getDialog();
        boolean isSheetDialog = dialog instanceof BottomSheetDialog;
        BottomSheetBehavior<FrameLayout> behavior = null;
        if (isSheetDialog) {
            sheetDialog = (BottomSheetDialog) dialog;
        } else {
            sheetDialog = null;
        }

        if (sheetDialog != null) {
            behavior = sheetDialog.getBehavior();
        }

        if (behavior != null) {
            // Open the sheet fully expanded
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        Dialog windowDialog = this.getDialog();
        if (windowDialog != null) {
            Window window = windowDialog.getWindow();
            if (window != null) {
                // Adjust-resize makes the sheet shrink above the keyboard instead of being covered.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        if (this.isNightMode()) {
            input.setTextColor(Color.parseColor("#000000"));
        }

        // Splitting on ".mp3" and keeping the first piece drops the extension and anything after
        // its first occurrence: "song.mp3" gives "song", and a name without ".mp3" is kept whole.
        // Overwriting filename here lets save compare against the base name and lets delete append
        // ".mp3" again.
        String baseName = StringsKt.split(filename, new String[]{".mp3"}, false, 0).get(0);
        filename = baseName;
        input.setText(baseName);
        // The lambdas capture root and input, so the handlers can hide the keyboard and read the
        // current text when clicked.
        root.findViewById(ViewIds.saveButton).setOnClickListener((view) -> {
            onSaveClick(this, root, input, view);
        });
        root.findViewById(ViewIds.deleteButton).setOnClickListener((view) -> {
            onDeleteClick(this, root, view);
        });
        return root;
    }
}
