/*
 * Inflates or wraps the animated message layout and holds typed references to its Lottie animation
 * view and its message text. Both inflate overloads end in bind, which checks each required child
 * in order and fails on the first missing ID. The root RelativeLayout doubles as the container
 * field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class AnimatedMessageBinding {
    private final RelativeLayout rootView;
    public final LottieAnimationView animation;
    public final RelativeLayout container;
    public final TextView messageText;

    private AnimatedMessageBinding(RelativeLayout rootView,
                                   LottieAnimationView animation,
                                   RelativeLayout container,
                                   TextView messageText) {
        this.rootView = rootView;
        this.animation = animation;
        this.container = container;
        this.messageText = messageText;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AnimatedMessageBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static AnimatedMessageBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind, while addView attaches
        // it; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.animatedMessage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AnimatedMessageBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = ViewIds.animation;
            LottieAnimationView animation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            // The container is the root itself, cast rather than looked up, because
            // findChildViewById searches only below the root; a root that is not a RelativeLayout
            // throws ClassCastException.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ViewIds.messageText;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new AnimatedMessageBinding(container, animation, container, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
