/*
 * Binds the coordinator screen layout: a CoordinatorLayout root holding four images, three linear
 * layouts, a relative layout, a RecyclerView, a search field, a toolbar, and title and subtitle
 * texts. Inflation produces the root, and bind resolves thirteen children in a fixed order,
 * throwing for the first one absent. Only a complete set reaches the private constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class CoordinatorScreenBinding {
    /**
     * Only the root is private; the children are public final fields set once in the constructor.
     */
    private final CoordinatorLayout rootView;
    public final LinearLayout linearLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final RelativeLayout relativeLayout;
    public final LinearLayout firstLinear;
    public final LinearLayout secondLinear;
    public final RecyclerView recyclerView;
    public final TextInputEditText searchField;
    public final MaterialToolbar toolbar;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private CoordinatorScreenBinding(CoordinatorLayout rootView,
                                     LinearLayout linearLayout,
                                     ImageView firstImage,
                                     ImageView secondImage,
                                     ImageView thirdImage,
                                     ImageView fourthImage,
                                     RelativeLayout relativeLayout,
                                     LinearLayout firstLinear,
                                     LinearLayout secondLinear,
                                     RecyclerView recyclerView,
                                     TextInputEditText searchField,
                                     MaterialToolbar toolbar,
                                     TextView titleText,
                                     TextView subtitleText) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.relativeLayout = relativeLayout;
        this.firstLinear = firstLinear;
        this.secondLinear = secondLinear;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CoordinatorScreenBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static CoordinatorScreenBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; attaching is done by addView,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.coordinatorScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CoordinatorScreenBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id is updated before each lookup, so on break it holds the missing child's ID; with
        // linearLayout and firstImage present but secondControl absent, the message names the
        // secondControl resource.
        missingId:
        {
            id = ViewIds.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.firstImage;
            // Lookups search the root's descendants through findChildViewById, not the root view
            // itself.
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            // Here secondControl, thirdControl and fourthControl are all read as ImageViews, so
            // this layout must declare ImageViews at those IDs or the cast throws
            // ClassCastException.
            id = ViewIds.secondControl;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.thirdControl;
            ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thirdImage == null) {
                break missingId;
            }

            id = ViewIds.fourthControl;
            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fourthImage == null) {
                break missingId;
            }

            id = ViewIds.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // firstLinear and secondLinear come from the middleRow and lastRow IDs, in that order.
            id = ViewIds.middleRow;
            LinearLayout firstLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLinear == null) {
                break missingId;
            }

            id = ViewIds.lastRow;
            LinearLayout secondLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinear == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            // recyclerView must be an androidx RecyclerView to pass the cast.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.searchField;
            TextInputEditText searchField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            // toolbar is cast to MaterialToolbar, so a plain Toolbar at this ID fails the cast.
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // titleText and subtitleText are plain TextViews, found below the root like every
            // other child.
            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.subtitleText;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all thirteen lookups succeed; a
            // root of another class then throws ClassCastException.
            return new CoordinatorScreenBinding((CoordinatorLayout) rootView, linearLayout, firstImage,
                    secondImage, thirdImage, fourthImage, relativeLayout, firstLinear, secondLinear, recyclerView,
                    searchField, toolbar, titleText, subtitleText);
        }
        // Reached only through a break; getResourceName gives the full package:type/entry name,
        // and the failure is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
