/*
 * A color value with a mutable selection flag; equality and hash use only the color, so two items
 * with the same color but different flags count as equal.
 */
package app.colorpicker;

public final class ColorItem {
    private int color;
    private boolean selected;

    public ColorItem(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public final int getColor() {
        return this.color;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean equals(Object obj) {
        return (obj instanceof ColorItem) && ((ColorItem) obj).color == this.color;
    }

    /**
     * Returning the color keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return this.color;
    }
}
