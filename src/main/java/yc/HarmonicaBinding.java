/*
 * Gives typed access to the harmonica layout's views. Both inflate overloads inflate the layout
 * unattached, and the root is added to the parent only when asked. The inflated root is then
 * handed to bind, which casts the root and checks the four required children in turn. It either
 * returns a binding holding them or throws for the first child that is absent.
 */
package yc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import res.LayoutIds;
import res.ViewIds;

import virtual.harmonica.instrument.keyBoard.PianoKeyBoard;

/**
 * Binding for the harmonica screen; its root LinearLayout is also exposed as backgroundLayout,
 * so both are the same object.
 */
public final class HarmonicaBinding {
    /**
     * Kept private and exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout backgroundLayout;
    public final AdView bannerID;
    public final Button chooseColorButton;
    public final FrameLayout harmonicaLayout;
    public final PianoKeyBoard keyBoard;

    private HarmonicaBinding(LinearLayout rootView, LinearLayout backgroundLayout, AdView bannerID,
                             Button chooseColorButton, FrameLayout harmonicaLayout, PianoKeyBoard keyBoard) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.bannerID = bannerID;
        this.chooseColorButton = chooseColorButton;
        this.harmonicaLayout = harmonicaLayout;
        this.keyBoard = keyBoard;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout parameters declared on the layout's root element are
     * not applied.
     */
    public static HarmonicaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HarmonicaBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. With true, LayoutInflater would
        // return the parent instead of the inflated root, and bind needs the inflated root. The
        // root is added with addView below instead.
        View root = inflater.inflate(LayoutIds.harmonica, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child; the root must be a
     * LinearLayout.
     */
    public static HarmonicaBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Each missing view breaks out of this labelled block while id still holds that view's
        // resource id, so the code after the block can name it.
        missingId:
        {
            // The root is cast to become backgroundLayout instead of being looked up.
            LinearLayout backgroundLayout = (LinearLayout) rootView;

            id = ViewIds.bannerID;
            // A view found under this id but of another type throws ClassCastException; only an
            // absent view is reported as missing.
            AdView bannerID = (AdView) ViewBindings.findChildViewById(rootView, id);
            if (bannerID == null) {
                break missingId;
            }

            id = ViewIds.chooseColorButton;
            Button chooseColorButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (chooseColorButton == null) {
                break missingId;
            }

            id = ViewIds.harmonicaLayout;
            FrameLayout harmonicaLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (harmonicaLayout == null) {
                break missingId;
            }

            id = ViewIds.keyBoard;
            PianoKeyBoard keyBoard = (PianoKeyBoard) ViewBindings.findChildViewById(rootView, id);
            if (keyBoard == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView and once as backgroundLayout.
            return new HarmonicaBinding(backgroundLayout, backgroundLayout, bannerID, chooseColorButton,
                    harmonicaLayout, keyBoard);
        }
        // getResourceName gives the full package:type/entry form of the id that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
