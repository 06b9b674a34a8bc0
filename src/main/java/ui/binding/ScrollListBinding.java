/*
 * Binds a scrolling list layout whose NestedScrollView root holds an image and a RecyclerView.
 * bind looks up the image, reuses the root as scrollView, then looks up the RecyclerView, failing
 * with the first missing ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ScrollListBinding {
    private final NestedScrollView rootView;
    public final ImageView image;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    private ScrollListBinding(NestedScrollView rootView,
                              ImageView image,
                              NestedScrollView scrollView,
                              RecyclerView recyclerView) {
        this.rootView = rootView;
        this.image = image;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ScrollListBinding inflate(LayoutInflater inflater) {
        // No parent: the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ScrollListBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // Inflate unattached so the layout root comes back, then add it if asked; parent must be
        // non-null in that case.
        View root = inflater.inflate(LayoutIds.scrollList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ScrollListBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If image resolves but scrollRecyclerView does not, id holds scrollRecyclerView at the
        // break and that name is reported.
        missingId:
        {
            id = ViewIds.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // scrollView is the root itself, so getRoot and scrollView return the same object; a
            // root that is not a NestedScrollView throws ClassCastException.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            id = ViewIds.scrollRecyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ScrollListBinding(scrollView, image, scrollView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
