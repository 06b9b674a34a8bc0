/*
 * Gives typed access to the home layout's buttons. inflate creates the layout unattached, adds it
 * to the parent only on request, and passes the inflated root to bind. bind looks the four buttons
 * up in a fixed order. It returns a binding holding them, or throws for the first one that is
 * absent.
 */
package yc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

/**
 * Binding for the home layout; its four buttons are required and the root must be a FrameLayout
 * (it also holds the file viewer's container, which the activity finds by id).
 */
public final class HomeBinding {
    private final FrameLayout rootView;
    public final Button harmonicaButton;
    public final Button feedbackButton;
    public final Button songListButton;
    public final Button fileViewerButton;

    private HomeBinding(FrameLayout rootView,
                        Button harmonicaButton,
                        Button feedbackButton,
                        Button songListButton,
                        Button fileViewerButton) {
        this.rootView = rootView;
        this.harmonicaButton = harmonicaButton;
        this.feedbackButton = feedbackButton;
        this.songListButton = songListButton;
        this.fileViewerButton = fileViewerButton;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeBinding inflate(LayoutInflater inflater,
                                      ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the inflated root and not the
        // parent. The root is added to the parent by addView below when attachToParent is true,
        // and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every lookup that finds nothing breaks out of this block. id then still holds the
        // failing view's resource id, which is used in the message below.
        missingId:
        {
            id = ViewIds.harmonicaButton;
            // A view present under this id but not a Button throws ClassCastException here rather
            // than being reported as missing.
            Button harmonicaButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (harmonicaButton == null) {
                break missingId;
            }

            id = ViewIds.feedbackButton;
            Button feedbackButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (feedbackButton == null) {
                break missingId;
            }

            id = ViewIds.songListButton;
            Button songListButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (songListButton == null) {
                break missingId;
            }

            id = ViewIds.fileViewerButton;
            Button fileViewerButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (fileViewerButton == null) {
                break missingId;
            }

            // The root is cast only after all four buttons were found. So a root that is not a
            // FrameLayout and also lacks a button reports the missing button, not a
            // ClassCastException.
            return new HomeBinding((FrameLayout) rootView, harmonicaButton, feedbackButton, songListButton,
                    fileViewerButton);
        }
        // The message names the id in its full package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
