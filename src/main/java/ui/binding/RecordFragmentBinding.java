/*
 * Binds the recorder widget's layout to typed fields. inflate loads the recordFragment layout
 * without attaching it, adds it to the parent itself when asked, and hands the root to bind. bind
 * looks up each required child by id inside the root and casts it to the field's type. Only when
 * every lookup succeeds does it build the binding through the private constructor. A failed lookup
 * leaves a labelled block and throws with the resource name of the first missing id, so later
 * children are not checked.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import sound.recorder.widget.tools.RecorderWaveformView;

/**
 * Binding for the recorder widget layout; all thirteen children are required and the root must be
 * a FrameLayout.
 */
public final class RecordFragmentBinding {
    /**
     * Held privately and returned by getRoot. It is cast to FrameLayout in bind, so a root of
     * another class throws ClassCastException there.
     */
    private final FrameLayout rootView;
    public final TextView statusText;
    public final ImageView recordIcon;
    public final TextView timerText;
    public final Button recordButton;
    public final Button doneButton;
    public final Button listButton;
    public final Button deleteButton;
    public final Button playbackButton;
    public final Button altPlaybackButton;
    public final Button settingsButton;
    public final Button noteButton;
    /**
     * Kept as a plain View, so any view class under backgroundView's id is accepted. The other
     * fields are cast to their declared types, and a mismatch throws ClassCastException rather
     * than the missing-view exception.
     */
    public final View backgroundView;
    public final RecorderWaveformView waveformView;

    /**
     * Private, so instances come only from bind, which passes it no null child.
     */
    private RecordFragmentBinding(FrameLayout rootView,
                                  TextView statusText,
                                  ImageView recordIcon,
                                  TextView timerText,
                                  Button recordButton,
                                  Button doneButton,
                                  Button listButton,
                                  Button deleteButton,
                                  Button playbackButton,
                                  Button altPlaybackButton,
                                  Button settingsButton,
                                  Button noteButton,
                                  View backgroundView,
                                  RecorderWaveformView waveformView) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.recordIcon = recordIcon;
        this.timerText = timerText;
        this.recordButton = recordButton;
        this.doneButton = doneButton;
        this.listButton = listButton;
        this.deleteButton = deleteButton;
        this.playbackButton = playbackButton;
        this.altPlaybackButton = altPlaybackButton;
        this.settingsButton = settingsButton;
        this.noteButton = noteButton;
        this.backgroundView = backgroundView;
        this.waveformView = waveformView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static RecordFragmentBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML have no parent to produce
        // layout params, so they are dropped until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    public static RecordFragmentBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and added afterwards. That way inflate returns
        // the layout's own root rather than the parent, and bind receives the FrameLayout.
        View root = inflater.inflate(LayoutIds.recordFragment, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child.
     */
    public static RecordFragmentBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each check either falls through to the next or breaks out of this block. The block ends
        // in a return, so the code after it runs only for a missing child, with id holding the id
        // that failed.
        missingId:
        {
            // id is set before every lookup so that a break leaves it naming that lookup's view.
            id = ViewIds.statusText;
            // findChildViewById searches the root's descendants, not the root itself, so the
            // root's own id never satisfies a check.
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = ViewIds.recordIcon;
            ImageView recordIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (recordIcon == null) {
                break missingId;
            }

            id = ViewIds.timerText;
            TextView timerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            id = ViewIds.recordButton;
            Button recordButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (recordButton == null) {
                break missingId;
            }

            id = ViewIds.doneButton;
            Button doneButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = ViewIds.listButton;
            Button listButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (listButton == null) {
                break missingId;
            }

            id = ViewIds.deleteButton;
            Button deleteButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = ViewIds.playbackButton;
            Button playbackButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (playbackButton == null) {
                break missingId;
            }

            id = ViewIds.altPlaybackButton;
            Button altPlaybackButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (altPlaybackButton == null) {
                break missingId;
            }

            id = ViewIds.settingsButton;
            Button settingsButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }

            id = ViewIds.noteButton;
            Button noteButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (noteButton == null) {
                break missingId;
            }

            id = ViewIds.backgroundView;
            // No cast here: any view with this id passes.
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = ViewIds.waveformView;
            RecorderWaveformView waveformView = (RecorderWaveformView) ViewBindings.findChildViewById(rootView, id);
            if (waveformView == null) {
                break missingId;
            }

            // The cast of the root to FrameLayout happens only after all thirteen children were
            // found.
            return new RecordFragmentBinding((FrameLayout) rootView, statusText, recordIcon, timerText,
                    recordButton, doneButton, listButton, deleteButton, playbackButton, altPlaybackButton,
                    settingsButton, noteButton, backgroundView, waveformView);
        }
        // Example: if only timerText is missing, the message reads "Missing required view with ID:
        // " followed by the package, then ":id/timerText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
