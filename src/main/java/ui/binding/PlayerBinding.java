/*
 * Binds the player layout: a ConstraintLayout root with three images, a Material chip, a controls
 * ConstraintLayout, a waveform view, a SeekBar, a toolbar and a title. bind resolves these nine
 * children in order, throws for the first one missing, and only then casts the root and builds the
 * binding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;
import sound.recorder.widget.tools.RecorderWaveformView;

public final class PlayerBinding {
    /**
     * The root is private and exposed through getRoot; the nine child fields are public final and
     * never reassigned.
     */
    private final ConstraintLayout rootView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final Chip chip;
    public final ConstraintLayout controls;
    public final RecorderWaveformView waveform;
    public final SeekBar seekBar;
    public final MaterialToolbar toolbar;
    public final TextView titleText;

    /**
     * Private; bind is its only caller and passes only non-null views.
     */
    private PlayerBinding(ConstraintLayout rootView,
                          ImageView firstImage,
                          ImageView secondImage,
                          ImageView thirdImage,
                          Chip chip,
                          ConstraintLayout controls,
                          RecorderWaveformView waveform,
                          SeekBar seekBar,
                          MaterialToolbar toolbar,
                          TextView titleText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.chip = chip;
        this.controls = controls;
        this.waveform = waveform;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PlayerBinding inflate(LayoutInflater inflater) {
        // With no parent the root is left detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static PlayerBinding inflate(LayoutInflater inflater,
                                        ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; addView then attaches it, which
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is set before each lookup, so after a break it names the missing child; for example,
        // if the three images and the chip resolve but controls does not, the message names the
        // controls ID.
        missingId:
        {
            id = ViewIds.playerFirstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.playerSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.playerThirdImage;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = ViewIds.chip;
            // chip is cast to the Material Chip class, so a plain view at this ID throws
            // ClassCastException.
            Chip chip = (Chip) ViewBindings.findChildViewById(rootView, id);
            if (chip == null) {
                break missingId;
            }

            // controls is a nested ConstraintLayout found by ID, separate from the root
            // ConstraintLayout.
            id = ViewIds.controls;
            ConstraintLayout controls = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (controls == null) {
                break missingId;
            }

            // The waveform is cast to the app's own RecorderWaveformView, so the layout must declare
            // that class at this ID.
            id = ViewIds.waveform;
            RecorderWaveformView waveform = (RecorderWaveformView) ViewBindings.findChildViewById(rootView, id);
            if (waveform == null) {
                break missingId;
            }

            id = ViewIds.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = ViewIds.playerTitle;
            // titleText is read from the playerTitle ID, not the titleText ID that
            // CoordinatorScreenBinding uses.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all nine children are found.
            return new PlayerBinding((ConstraintLayout) rootView, firstImage, secondImage, thirdImage, chip,
                    controls, waveform, seekBar, toolbar, titleText);
        }
        // Reached only by a break; getResourceName turns id into its full resource name, and the
        // failure surfaces as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
