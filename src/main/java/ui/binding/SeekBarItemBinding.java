/*
 * Binds a seek bar item layout whose RelativeLayout root holds an image, a CheckBox, two nested
 * RelativeLayouts and a SeekBar. bind resolves those five children in order, stops at the first
 * missing one with an exception naming its ID, and casts the root last.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class SeekBarItemBinding {
    /**
     * The root is private and reached through getRoot; the child fields are public final.
     */
    private final RelativeLayout rootView;
    public final ImageView image;
    public final CheckBox checkBox;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final SeekBar seekBar;

    /**
     * Private; bind is the only caller and supplies only non-null views.
     */
    private SeekBarItemBinding(RelativeLayout rootView, ImageView image, CheckBox checkBox, RelativeLayout firstLayout, RelativeLayout secondLayout, SeekBar seekBar) {
        this.rootView = rootView;
        this.image = image;
        this.checkBox = checkBox;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.seekBar = seekBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static SeekBarItemBinding inflate(LayoutInflater inflater) {
        // No parent, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static SeekBarItemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; addView attaches it and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.seekBarItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeekBarItemBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // On break, id is the failed lookup; with seekBarImage and checkBox found but
        // seekBarFirstLayout missing, the message names seekBarFirstLayout.
        missingId:
        {
            id = ViewIds.seekBarImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ViewIds.checkBox;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = ViewIds.seekBarFirstLayout;
            RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            // firstLayout and secondLayout are both RelativeLayouts, told apart only by their IDs.
            id = ViewIds.seekBarSecondLayout;
            RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = ViewIds.seekBar;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all five lookups succeed.
            return new SeekBarItemBinding((RelativeLayout) rootView, image, checkBox, firstLayout, secondLayout,
                    seekBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
