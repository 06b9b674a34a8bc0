/*
 * Builds and shows a grid color picker inside a ColorDialog. The constructor inflates the picker
 * layout once and keeps its list, button bar and buttons. Setters only store options, and show()
 * reads them, so a change takes effect at the next show(). show() loads the default colors if none
 * are held, wraps the same content view in a new dialog, creates a ColorAdapter and pushes
 * spacing, margins and selection into it, wires both buttons, and shows the dialog. The activity
 * and dialog are held only weakly: show() returns early once the activity is gone, and dismiss()
 * does nothing once the dialog is gone.
 */
package app.colorpicker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import res.ArrayIds;
import res.DrawableIds;
import res.LayoutIds;
import res.StringResources;
import res.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

public final class ColorDialogBuilder {

    /**
     * Created fresh by each show(); the button handlers read the selection from it, so they rely
     * on show() having run first.
     */
    private ColorAdapter adapter;

    /**
     * Reloaded from resources by show() only when null or empty, so later shows from the same
     * builder reuse the same items.
     */
    private ArrayList<ColorItem> colors;

    /**
     * Held only while loadColors reads it; it is recycled at the end of that method.
     */
    private TypedArray colorArray;
    private boolean preselect;
    /**
     * Zero means no selection: show() forwards this only when nonzero, so a color value of 0
     * cannot be preselected.
     */
    private int selectedColor;
    /**
     * Zero is the default and is not forwarded to the adapter.
     */
    private int selectionMode;

    /**
     * Points at the dialog from the latest show(); it is null before the first show, so dismiss()
     * is a no-op then.
     */
    private WeakReference<ColorDialog> dialogRef;

    private final WeakReference<Activity> activityRef;

    /**
     * Called by the confirm and cancel handlers; when null, clicks only dismiss.
     */
    private ColorSelectionListener listener;
    /**
     * Span count for the GridLayoutManager built in show(); GridLayoutManager rejects values below
     * 1.
     */
    private int columnCount = 5;
    private int spanSpacing = 0;
    private int verticalSpacing = 0;
    private int horizontalSpacing = 0;
    private int itemMarginLeft = 0;
    private int itemMarginTop = 0;
    private int itemMarginRight = 0;
    private int itemMarginBottom = 0;
    /**
     * Outer margins in dp, converted with dpToPx before the adapter gets them; the item margins
     * and spanSpacing above are passed through unconverted, while the two spacings are converted.
     */
    private int marginLeft = 5;
    private int marginTop = 5;
    private int marginRight = 5;
    private int marginBottom = 5;
    /**
     * Title padding in dp, applied only when a title is set.
     */
    private int paddingLeft = 0;
    private int paddingTop = 0;
    private int paddingRight = 0;
    private int paddingBottom = 0;
    /**
     * When true, the adapter receives the dialog reference and the confirm button no longer calls
     * onColorSelected.
     */
    private boolean attachDialog;
    /**
     * Decides whether either button dismisses the dialog; the cancel listener is called either
     * way.
     */
    private boolean cancelOnClick = true;
    /**
     * Hides both buttons with GONE; their labels and click handlers are still set.
     */
    private boolean hideButtons = false;
    private boolean centerAdapter = false;

    /**
     * Defaults to a string resource; a null title leaves the title view's text and padding as the
     * layout gives them.
     */
    private String title;
    /**
     * Inflated once and shared by every dialog this builder shows.
     */
    private final View contentView;

    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;
    private final LinearLayout buttonBar;
    private final AppCompatButton confirmButton;
    private final AppCompatButton cancelButton;
    private final String confirmLabel;
    private final String cancelLabel;

    /**
     * Inflates with a null parent, so the view stays unattached until a dialog sets it as content.
     * Each findViewById result is checked for null before its cast, and the labels and default
     * title are read from the activity's strings here, once.
     */
    public ColorDialogBuilder(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "context");
        contentView = LayoutInflater.from(activity).inflate(LayoutIds.color_picker_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(contentView, "inflate(...)");

        View rootView = contentView.findViewById(ViewIds.root_layout);
        Intrinsics.checkNotNullExpressionValue(rootView, "findViewById(...)");
        rootLayout = (RelativeLayout) rootView;

        View listView = contentView.findViewById(ViewIds.color_list);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        recyclerView = (RecyclerView) listView;

        View barView = contentView.findViewById(ViewIds.button_bar);
        Intrinsics.checkNotNullExpressionValue(barView, "findViewById(...)");
        buttonBar = (LinearLayout) barView;

        View confirmView = contentView.findViewById(ViewIds.confirm_button);
        Intrinsics.checkNotNullExpressionValue(confirmView, "findViewById(...)");
        confirmButton = (AppCompatButton) confirmView;

        View cancelView = contentView.findViewById(ViewIds.cancel_button);
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
        cancelButton = (AppCompatButton) cancelView;

        this.activityRef = new WeakReference<>(activity);
        this.cancelOnClick = true;
        this.marginBottom = 5;
        this.marginRight = 5;
        this.marginTop = 5;
        this.marginLeft = 5;
        this.title = activity.getString(StringResources.dialog_title);
        this.cancelLabel = activity.getString(StringResources.cancel_label);
        this.confirmLabel = activity.getString(StringResources.confirm_label);
        this.selectionMode = 0;
        this.columnCount = 5;
    }

    public final ColorDialogBuilder setLabel(String str, Function3<Object, Object, Object, ? extends kotlin.jvm.functions.Function0<Integer>> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null) {
            return this;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return this;
        }
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).setMargins(DisplayUtils.INSTANCE.dpToPx(10.0f, activity), 0, 0, 0);
        return this;
    }

    /**
     * Reads each entry of the default color array as an unselected ColorItem, using getColor's
     * default of 0 for entries with no value. When the activity is gone it returns without loading
     * and leaves colors unchanged.
     */
    private final ColorDialogBuilder loadColors() {
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null) {
            return this;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return this;
        }
        this.colorArray = activity.getResources().obtainTypedArray(ArrayIds.default_colors);
        this.colors = new ArrayList<>();
        int length = this.colorArray.length();
        for (int i = 0; i < length; i++) {
            this.colors.add(new ColorItem(this.colorArray.getColor(i, 0), false));
        }
        // A TypedArray must be recycled after use and not read afterward, so the colors are copied
        // into the list first.
        this.colorArray.recycle();
        return this;
    }

    /**
     * Reports the adapter's selected color and position before dismissing, so the listener runs
     * while the dialog is still showing; with attachDialog set, only the dismiss step applies.
     */
    private static final void onConfirmClicked(ColorDialogBuilder colorDialogBuilder, View view) {
        ColorSelectionListener colorSelectionListener = colorDialogBuilder.listener;
        if (colorSelectionListener != null && !colorDialogBuilder.attachDialog) {
            ColorAdapter colorAdapter = colorDialogBuilder.adapter;
            colorSelectionListener.onColorSelected(colorAdapter.getSelectedColor(), colorAdapter.getSelectedPosition());
        }
        if (colorDialogBuilder.cancelOnClick) {
            colorDialogBuilder.dismiss();
        }
    }

    /**
     * Unlike confirm, this dismisses first and then calls onCancel.
     */
    private static final void onCancelClicked(ColorDialogBuilder colorDialogBuilder, View view) {
        if (colorDialogBuilder.cancelOnClick) {
            colorDialogBuilder.dismiss();
        }
        ColorSelectionListener colorSelectionListener = colorDialogBuilder.listener;
        if (colorSelectionListener != null) {
            colorSelectionListener.onCancel();
        }
    }

    /**
     * Does nothing before the first show, after the dialog has been collected, or when the dialog
     * is not showing.
     */
    public final void dismiss() {
        WeakReference<ColorDialog> weakReference = this.dialogRef;
        if (weakReference == null) {
            return;
        }
        Intrinsics.checkNotNull(weakReference);
        Dialog dialog = (Dialog) weakReference.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * In show(), setPreselect(true) overrides the color set here with the preset resource color.
     */
    public final ColorDialogBuilder setSelectedColor(int color) {
        this.selectedColor = color;
        return this;
    }

    public final ColorDialogBuilder setColumnCount(int count) {
        this.columnCount = count;
        return this;
    }

    public final ColorDialogBuilder setListener(ColorSelectionListener colorSelectionListener) {
        this.listener = colorSelectionListener;
        return this;
    }

    /**
     * show() applies this before it reads selectedColor, so the preset color wins over any color
     * given to setSelectedColor.
     */
    public final ColorDialogBuilder setPreselect(boolean preselect) {
        this.preselect = preselect;
        return this;
    }
    public final ColorDialogBuilder setTitle(String title) { this.title = title; return this; }

    public final void show() {
        WeakReference<Activity> weakReference = activityRef;
        if (weakReference == null) {
            return;
        }
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Example: a fresh builder has colors null and loads the resource list; a second show()
        // finds the list non-empty and keeps it.
        ArrayList<ColorItem> arrayList = this.colors;
        if (arrayList != null) {
            Intrinsics.checkNotNull(arrayList);
            if (arrayList.isEmpty()) {
                loadColors();
            }
        } else {
            loadColors();
        }
        View view = contentView;
        View findViewById = view.findViewById(ViewIds.title_text);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById;
        if (this.title != null) {
            appCompatTextView.setText(title);
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            appCompatTextView.setPadding(displayUtils.dpToPx(this.paddingLeft, activity), displayUtils.dpToPx(this.paddingTop, activity), displayUtils.dpToPx(this.paddingRight, activity), displayUtils.dpToPx(this.paddingBottom, activity));
        }
        // A new dialog is created on each call, and the builder keeps only a weak reference to it;
        // the local one keeps it until it is shown.
        ColorDialog colorDialog = new ColorDialog(activity, this.contentView);
        this.dialogRef = new WeakReference<>(colorDialog);
        // Example: columnCount 5 with 20 colors lays them out as 4 full rows.
        int columns = this.columnCount;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, columns);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        Intrinsics.checkNotNull(this.colors);
        ColorAdapter colorAdapter = this.attachDialog ? new ColorAdapter(this.colors, null, this.dialogRef) : new ColorAdapter(this.colors);
        this.adapter = colorAdapter;
        // Replaces the list's layout params with wrap-content width, placed below the title and
        // centered horizontally; any params from the layout file are dropped.
        if (this.centerAdapter) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.addRule(RelativeLayout.BELOW, appCompatTextView.getId());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            this.recyclerView.setLayoutParams(layoutParams);
        }
        this.recyclerView.setAdapter(colorAdapter);
        // Each block forwards options only when at least one value is nonzero. Example: the
        // default outer margins are 5 dp each, so setMargins runs unless all four are 0.
        if (this.itemMarginBottom != 0 || this.itemMarginLeft != 0 || this.itemMarginTop != 0 || this.itemMarginRight != 0) {
            this.adapter.setItemMargins(this.itemMarginLeft, this.itemMarginRight, this.itemMarginTop, this.itemMarginBottom);
        }
        if (this.spanSpacing != 0) {
            this.adapter.setSpanSpacing(this.spanSpacing);
        }
        if (this.marginBottom != 0 || this.marginLeft != 0 || this.marginRight != 0 || this.marginTop != 0) {
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            this.adapter.setMargins(displayUtils.dpToPx(this.marginLeft, activity), displayUtils.dpToPx(this.marginTop, activity), displayUtils.dpToPx(this.marginRight, activity), displayUtils.dpToPx(this.marginBottom, activity));
        }
        if (this.verticalSpacing != 0 || this.horizontalSpacing != 0) {
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            this.adapter.setSpacing(displayUtils.dpToPx(this.horizontalSpacing, activity), displayUtils.dpToPx(this.verticalSpacing, activity));
        }
        if (this.preselect) {
            setSelectedColor(activity.getColor(DrawableIds.preselected_color));
        }
        if (this.selectedColor != 0) {
            this.adapter.setSelectedColor(this.selectedColor);
        }
        if (this.selectionMode != 0) {
            this.adapter.setSelectionMode(this.selectionMode);
        }
        if (this.hideButtons) {
            this.confirmButton.setVisibility(View.GONE);
            this.cancelButton.setVisibility(View.GONE);
        }
        // Labels are set even when the buttons are hidden.
        this.confirmButton.setText(this.confirmLabel);
        this.cancelButton.setText(this.cancelLabel);
        ColorDialogBuilder builder = this;
        this.confirmButton.setOnClickListener(clicked -> onConfirmClicked(builder, clicked));
        this.cancelButton.setOnClickListener(clicked -> onCancelClicked(builder, clicked));
        // For a finishing activity the dialog is not shown, but dialogRef and the adapter have
        // already been replaced.
        if (!activity.isFinishing()) {
            colorDialog.show();
            // Only width and height change on a copy of the current window attributes, applied
            // after show(), so every other attribute is kept and the window wraps its content.
            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
            Window window = colorDialog.getWindow();
            Intrinsics.checkNotNull(window);
            windowParams.copyFrom(window.getAttributes());
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(windowParams);
        }
    }

    /**
     * Receives the confirmed color with its adapter position, or onCancel after the cancel button.
     */
    public interface ColorSelectionListener {
        void onColorSelected(int color, int position);

        void onCancel();
    }

    public interface Marker {
    }
}
