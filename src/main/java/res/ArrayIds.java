package res;

import virtual.harmonica.instrument.R;

/**
 * Array ids of the app's resources.
 */
public final class ArrayIds {
    private ArrayIds() {
    }

    /**
     * Holds the same id as R.array.default_colors, so code can use it without importing R.
     */
    public static final int default_colors = R.array.default_colors;
}
