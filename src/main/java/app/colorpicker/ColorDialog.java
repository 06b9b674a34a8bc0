package app.colorpicker;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.t_2;

import ya.l_2;

/**
 * Dialog that shows a view built elsewhere.
 */
public final class ColorDialog extends t_2 {
    private final View contentView;

    public ColorDialog(Context context, View contentView) {
        super(context);
        l_2.e(contentView, "view");
        l_2.b(context);
        this.contentView = contentView;
        k(1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The view passed in is attached only here, once the dialog is created.
        setContentView(contentView);
    }
}
