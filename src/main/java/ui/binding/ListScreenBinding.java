/*
 * Binds a list screen layout whose RelativeLayout root holds two images and a ListView. bind finds
 * the images, casts the root to serve as the container, then finds the ListView; the first missing
 * ID aborts with an exception naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class ListScreenBinding {
    private final RelativeLayout rootView;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final RelativeLayout container;
    public final ListView listView;

    private ListScreenBinding(RelativeLayout rootView,
                              ImageView firstImage,
                              ImageView secondImage,
                              RelativeLayout container,
                              ListView listView) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.container = container;
        this.listView = listView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ListScreenBinding inflate(LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
        // Inflate unattached to get the layout root, then add it manually; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // If listFirstImage resolves but listSecondImage does not, id still holds listSecondImage
        // at the break, so that name appears in the message.
        missingId:
        {
            id = ViewIds.listFirstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = ViewIds.listSecondImage;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root fills both the root and container fields; it is cast rather than searched
            // because findChildViewById looks only below it.
            RelativeLayout container = (RelativeLayout) rootView;

            id = ViewIds.listView;
            // listView is cast to the framework ListView, so a view of another class at this ID
            // fails the cast.
            ListView listView = (ListView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            return new ListScreenBinding(container, firstImage, secondImage, container, listView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
