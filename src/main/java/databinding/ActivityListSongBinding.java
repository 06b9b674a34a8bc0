/*
 * Wraps the song list player layout in a typed holder. inflate loads the layout and hands its root
 * to bind. bind finds each of the ten child views by ID, stops at the first that is absent, and
 * otherwise builds the binding through the private constructor. Callers reach the views through
 * the public final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import sound.recorder.widget.tools.RecorderWaveformView;

/**
 * Binding for the song list player layout; all ten children are required and the root must be a
 * LinearLayout.
 */
public final class ActivityListSongBinding {
    /**
     * Kept private and typed as the layout's root class, which bind casts to.
     */
    private final LinearLayout rootView;
    public final AdView bannerID;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final Button playButton;
    public final Button pauseButton;
    public final Button forwardButton;
    public final Button backwardButton;
    public final Button speedButton;
    public final SeekBar seekBar;
    public final RecorderWaveformView visualizer;

    /**
     * Private, so instances come only from bind, which has already found every view.
     */
    private ActivityListSongBinding(LinearLayout rootView,
                                    AdView bannerID,
                                    RecyclerView recyclerView,
                                    TextView titleText,
                                    Button playButton,
                                    Button pauseButton,
                                    Button forwardButton,
                                    Button backwardButton,
                                    Button speedButton,
                                    SeekBar seekBar,
                                    RecorderWaveformView visualizer) {
        this.rootView = rootView;
        this.bannerID = bannerID;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.playButton = playButton;
        this.pauseButton = pauseButton;
        this.forwardButton = forwardButton;
        this.backwardButton = backwardButton;
        this.speedButton = speedButton;
        this.seekBar = seekBar;
        this.visualizer = visualizer;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityListSongBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityListSongBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the returned view is the layout's own root,
        // which bind needs. The parent only supplies layout params.
        View root = inflater.inflate(LayoutIds.activityListSong, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the same root in both cases. With attachToParent
            // true, a non-null parent is required.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityListSongBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id always holds the ID being looked up, so a break leaves it naming the missing view.
        missingId:
        {
            id = ViewIds.bannerID;
            // The cast throws ClassCastException if the view at this ID has another type. Only a
            // null result leads to the missing-view error.
            AdView bannerID = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (bannerID == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.playButton;
            Button playButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = ViewIds.pauseButton;
            Button pauseButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = ViewIds.forwardButton;
            Button forwardButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (forwardButton == null) {
                break missingId;
            }

            id = ViewIds.backwardButton;
            Button backwardButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (backwardButton == null) {
                break missingId;
            }

            id = ViewIds.speedButton;
            Button speedButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (speedButton == null) {
                break missingId;
            }

            id = ViewIds.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The visualizer is the app's own RecorderWaveformView, so the layout must declare
            // that class at this ID.
            id = ViewIds.visualizer;
            RecorderWaveformView visualizer = (RecorderWaveformView) ViewBindings.findChildViewById(rootView, id);
            if (visualizer == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The root cast requires a LinearLayout
            // at the top of the layout.
            return new ActivityListSongBinding((LinearLayout) rootView, bannerID, recyclerView, titleText,
                    playButton, pauseButton, forwardButton, backwardButton, speedButton, seekBar, visualizer);
        }
        // getResourceName gives the full package:type/entry name, so the message names the view
        // exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
