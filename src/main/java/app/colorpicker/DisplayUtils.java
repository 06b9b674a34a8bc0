/*
 * Stateless helpers reached through INSTANCE: a brightness test for colors and a dp-to-pixel
 * conversion.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtils {
    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public final boolean isDarkColor(int color) {
        // Example: pure red gives 299*255/1000 = 76, which is below 192 and so counts as dark.
        return ((Color.blue(color) * 114) + ((Color.green(color) * 587) + (Color.red(color) * 299))) / 1000 < 192;
    }

    public final int dpToPx(float dp, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding 0.5 before the cast rounds positive results to nearest; 5 dp at density 2.75
        // gives 14.25, then 14.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }
}
