/*
 * A title-less AppCompat dialog around a view built elsewhere; the view is held from construction
 * and set as content only when onCreate runs.
 */
package app.colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ColorDialog extends AppCompatDialog {
    private final View contentView;

    public ColorDialog(Context context, View contentView) {
        super(context);
        Intrinsics.checkNotNullParameter(contentView, "view");
        Intrinsics.checkNotNull(context);
        this.contentView = contentView;
        // The no-title feature must be requested before any content is set, so it is requested
        // here, ahead of onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(contentView);
    }
}
