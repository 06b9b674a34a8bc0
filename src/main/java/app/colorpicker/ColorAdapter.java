package app.colorpicker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import res.ViewIds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Grid of colour swatches. The selection is the item whose flag is set: at most one, none means
 * colour 0 at position -1. Tapping a swatch selects it and clears the one selected before; with a
 * dialog given, the tap also reports the choice to the listener, if any, and closes the dialog.
 */
public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {
    /** The default: tapping the selected swatch keeps it selected. */
    public static final int MODE_SINGLE = 1;
    /** Tapping the selected swatch clears the selection. */
    public static final int MODE_TOGGLE = 2;

    private final ArrayList<ColorItem> colors;
    private final ColorDialogBuilder.ColorSelectionListener listener;
    private final WeakReference<ColorDialog> dialogRef;
    /**
     * Any value other than MODE_TOGGLE behaves as MODE_SINGLE, since only MODE_TOGGLE is checked.
     */
    private int selectionMode = MODE_SINGLE;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int itemMarginLeft;
    private int itemMarginTop;
    private int itemMarginRight;
    private int itemMarginBottom;
    private int horizontalSpacing;
    private int verticalSpacing;

    public ColorAdapter(ArrayList<ColorItem> colors) {
        this(colors, null, null);
    }

    public ColorAdapter(ArrayList<ColorItem> colors, ColorDialogBuilder.ColorSelectionListener listener,
                        WeakReference<ColorDialog> dialogRef) {
        this.colors = colors;
        this.listener = listener;
        this.dialogRef = dialogRef;
    }

    /**
     * Linear scan: the first flagged item wins, and -1 means nothing is selected.
     */
    public final int getSelectedPosition() {
        for (int i = 0; i < colors.size(); i++) {
            if (colors.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    public final int getSelectedColor() {
        int position = getSelectedPosition();
        return position == -1 ? 0 : colors.get(position).getColor();
    }

    /** Selects the item of this colour; a colour not in the list leaves nothing selected. */
    public final void setSelectedColor(int color) {
        // A colour missing from the list gives -1, which still clears the previous selection.
        select(colors.indexOf(new ColorItem(color, false)));
    }

    public final void setSelectionMode(int mode) {
        this.selectionMode = mode;
    }

    /** Margins around each swatch's cell, in pixels. */
    public final void setMargins(int left, int top, int right, int bottom) {
        this.marginLeft = left;
        this.marginTop = top;
        this.marginRight = right;
        this.marginBottom = bottom;
    }

    /** Margins of the swatch inside its cell, in pixels; note the order: left, right, top, bottom. */
    public final void setItemMargins(int left, int right, int top, int bottom) {
        this.itemMarginLeft = left;
        this.itemMarginRight = right;
        this.itemMarginTop = top;
        this.itemMarginBottom = bottom;
    }

    /** Space between the columns (spans), in pixels: padding on both sides of each cell. */
    public final void setSpanSpacing(int spacing) {
        // This and setSpacing share horizontalSpacing, so whichever runs later wins.
        this.horizontalSpacing = spacing;
    }

    /** Padding of each cell, in pixels: horizontal on its sides, vertical above and below. */
    public final void setSpacing(int horizontal, int vertical) {
        this.horizontalSpacing = horizontal;
        this.verticalSpacing = vertical;
    }

    /**
     * The old item is cleared before the new one is flagged, so at most one stays selected; -1
     * only clears. Each changed row is notified so its check mark redraws.
     */
    private void select(int position) {
        int previous = getSelectedPosition();
        if (previous != -1) {
            colors.get(previous).setSelected(false);
            notifyItemChanged(previous);
        }
        if (position != -1) {
            colors.get(position).setSelected(true);
            notifyItemChanged(position);
        }
    }

    /**
     * In MODE_TOGGLE, tapping the selected swatch at 3 clears it, and the listener then gets
     * colour 0 at position -1.
     */
    private void onSwatchClicked(int position) {
        if (selectionMode == MODE_TOGGLE && position == getSelectedPosition()) {
            select(-1);
        } else {
            select(position);
        }
        // Without a dialog reference, a tap only changes the selection and reports nothing.
        if (dialogRef == null) {
            return;
        }
        if (listener != null) {
            // This runs after select, so the listener sees the new selection.
            listener.onColorSelected(getSelectedColor(), getSelectedPosition());
        }
        // The dialog is held weakly and may already be gone; one that is no longer showing is left
        // alone.
        ColorDialog dialog = dialogRef.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.colorItem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ColorItem item = colors.get(position);
        holder.swatch.setBackgroundColor(item.getColor());
        // The check mark is white on a dark swatch and black on a light one.
        holder.check.setColorFilter(DisplayUtils.INSTANCE.isDarkColor(item.getColor()) ? Color.WHITE : Color.BLACK);
        holder.check.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(marginLeft, marginTop, marginRight, marginBottom);
        // Each cell pads both sides, so spacing 8 leaves 16 px between neighbouring cells.
        holder.itemView.setPadding(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
        ((ViewGroup.MarginLayoutParams) holder.swatch.getLayoutParams()).setMargins(itemMarginLeft, itemMarginTop, itemMarginRight, itemMarginBottom);
        ((ViewGroup.MarginLayoutParams) holder.check.getLayoutParams()).setMargins(itemMarginLeft, itemMarginTop, itemMarginRight, itemMarginBottom);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView swatch;
        final ImageView check;

        ViewHolder(View itemView) {
            super(itemView);
            swatch = itemView.findViewById(ViewIds.colorSwatch);
            check = itemView.findViewById(ViewIds.colorCheck);
            // The position is read when tapped, not when bound. RecyclerView.NO_POSITION is -1,
            // which clears the selection like select(-1).
            itemView.setOnClickListener(view -> onSwatchClicked(getBindingAdapterPosition()));
        }
    }
}
