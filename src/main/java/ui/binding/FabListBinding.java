/*
 * Binds the floating-action-button list layout: a RelativeLayout root containing a
 * CoordinatorLayout, a title, a FloatingActionButton, an image and a RecyclerView. bind resolves
 * five children in order and reuses the root as the container field, so getRoot and container
 * return the same view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class FabListBinding {
    private final RelativeLayout rootView;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final FloatingActionButton floatingButton;
    public final ImageView image;
    public final RelativeLayout container;
    public final RecyclerView recyclerView;

    /**
     * Private; the root and container arguments both receive the same RelativeLayout from bind.
     */
    private FabListBinding(RelativeLayout rootView,
                           CoordinatorLayout coordinatorLayout,
                           TextView titleText,
                           FloatingActionButton floatingButton,
                           ImageView image,
                           RelativeLayout container,
                           RecyclerView recyclerView) {
        this.rootView = rootView;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.floatingButton = floatingButton;
        this.image = image;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FabListBinding inflate(LayoutInflater inflater) {
        // Null parent: the root is left unattached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FabListBinding inflate(LayoutInflater inflater,
                                         ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout root is returned, then attaches it with
        // addView; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(LayoutIds.fabList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FabListBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // On break, id holds the failed lookup; for example, with coordinatorLayout found but
        // fabTitle missing, the error names the fabTitle resource.
        missingId:
        {
            id = ViewIds.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            // titleText uses the fabTitle ID, and recyclerView below uses fabRecyclerView.
            id = ViewIds.fabTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.floatingButton;
            FloatingActionButton floatingButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (floatingButton == null) {
                break missingId;
            }

            id = ViewIds.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The root is cast, not looked up, since findChildViewById searches only beneath the
            // root; this cast runs after the first four lookups, so any of those views that are
            // missing are reported first.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ViewIds.fabRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // container is passed twice, once as the root and once as the container field.
            return new FabListBinding(container, coordinatorLayout, titleText,
                    floatingButton, image, container, recyclerView);
        }
        // getResourceName yields the full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
