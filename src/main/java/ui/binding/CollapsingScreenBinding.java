/*
 * Binds the collapsing-toolbar screen layout: a CoordinatorLayout root with an app bar, a
 * collapsing toolbar, a toolbar, three buttons, two images, four linear layouts, a relative
 * layout, a search field and a RecyclerView. The inflate overloads produce the root view and hand
 * it to bind, which resolves fifteen children in a fixed order and builds the binding only when
 * all are present. The instance keeps those views in final fields and exposes the root through
 * getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import res.ViewIds;

public final class CollapsingScreenBinding {
    /**
     * The root is private and reached only through getRoot; the other fields are public final and
     * set once by the constructor.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final LinearLayout linearLayout;
    public final Button firstButton;
    public final ImageView firstImage;
    public final Button secondButton;
    public final Button thirdButton;
    public final ImageView secondImage;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final RelativeLayout relativeLayout;
    public final LinearLayout firstLinear;
    public final LinearLayout secondLinear;
    public final LinearLayout thirdLinear;
    public final RecyclerView recyclerView;
    public final TextInputEditText searchField;
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes only non-null views.
     */
    private CollapsingScreenBinding(CoordinatorLayout rootView,
                                    AppBarLayout appBar,
                                    LinearLayout linearLayout,
                                    Button firstButton,
                                    ImageView firstImage,
                                    Button secondButton,
                                    Button thirdButton,
                                    ImageView secondImage,
                                    CollapsingToolbarLayout collapsingToolbar,
                                    RelativeLayout relativeLayout,
                                    LinearLayout firstLinear,
                                    LinearLayout secondLinear,
                                    LinearLayout thirdLinear,
                                    RecyclerView recyclerView,
                                    TextInputEditText searchField,
                                    MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.linearLayout = linearLayout;
        this.firstButton = firstButton;
        this.firstImage = firstImage;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.secondImage = secondImage;
        this.collapsingToolbar = collapsingToolbar;
        this.relativeLayout = relativeLayout;
        this.firstLinear = firstLinear;
        this.secondLinear = secondLinear;
        this.thirdLinear = thirdLinear;
        this.recyclerView = recyclerView;
        this.searchField = searchField;
        this.toolbar = toolbar;
    }

    /**
     * Returns the layout's outermost view, the one to attach or set as content.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static CollapsingScreenBinding inflate(LayoutInflater inflater) {
        // Without a parent the root is neither attached nor given layout params from one.
        return inflate(inflater, null, false);
    }

    public static CollapsingScreenBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
        // Passes attachToRoot false so the inflater returns the layout root itself, then attaches
        // manually; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.collapsingScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CollapsingScreenBinding bind(View rootView) {
        // Required children are looked up in turn; the first missing one is reported by its resource name.
        int id;
        // id always holds the ID being checked, so after a break it names the missing child; for
        // example, if appBar and linearLayout resolve but firstButton does not, the message
        // reports the resource name of ViewIds.firstButton.
        missingId:
        {
            id = ViewIds.appBar;
            // Each lookup casts the found view to the field's type; a view of another class throws
            // ClassCastException rather than the missing-view error.
            AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = ViewIds.linearLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ViewIds.firstButton;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = ViewIds.firstImage;
            ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            // secondButton and thirdButton are read from the secondControl and thirdControl IDs,
            // and secondImage from fourthControl, so in this layout those IDs must be two Buttons
            // and an ImageView or the cast throws ClassCastException.
            id = ViewIds.secondControl;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = ViewIds.thirdControl;
            Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = ViewIds.fourthControl;
            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            id = ViewIds.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = ViewIds.relativeLayout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // firstLinear, secondLinear and thirdLinear map to the firstRow, middleRow and lastRow
            // IDs in that order.
            id = ViewIds.firstRow;
            LinearLayout firstLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLinear == null) {
                break missingId;
            }

            id = ViewIds.middleRow;
            LinearLayout secondLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLinear == null) {
                break missingId;
            }

            id = ViewIds.lastRow;
            LinearLayout thirdLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLinear == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // searchField is typed as the Material TextInputEditText, so the layout must use that
            // class or a subclass at this ID.
            id = ViewIds.searchField;
            TextInputEditText searchField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchField == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after every child is found, so a missing
            // child is reported before a wrong root type.
            return new CollapsingScreenBinding((CoordinatorLayout) rootView, appBar, linearLayout,
                    firstButton, firstImage, secondButton, thirdButton, secondImage, collapsingToolbar, relativeLayout,
                    firstLinear, secondLinear, thirdLinear, recyclerView, searchField, toolbar);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message; the failure is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
