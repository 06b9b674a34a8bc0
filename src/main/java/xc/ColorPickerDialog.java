package xc;

import android.app.Activity;
import android.view.View;

import app.colorpicker.ColorDialogBuilder;

/**
 * The app's colour picker (ColorDialogBuilder's grid dialog) opened over an activity. Confirming a
 * picked colour reports it to the listener; confirming with nothing picked, or cancelling, reports
 * nothing.
 */
public final class ColorPickerDialog {
    private final Activity activity;
    private final ColorDialogBuilder builder;
    private OnColorSelectedListener listener;

    public ColorPickerDialog(Activity activity) {
        this.activity = activity;
        this.builder = new ColorDialogBuilder(activity);
    }

    public void setTitle(CharSequence title) {
        // title must be non-null; it is converted to a String for the builder.
        builder.setTitle(title.toString());
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void show() {
        // The listener field is read when a colour is confirmed, so one set after show still
        // receives it.
        builder.setListener(new ColorDialogBuilder.ColorSelectionListener() {
            @Override
            public void onColorSelected(int color, int position) {
                // Colour 0 is the adapter's "nothing selected".
                if (listener != null && color != 0) {
                    // The content view is looked up at the moment of confirming, not when the
                    // dialog opened.
                    listener.onColorSelected(activity.findViewById(android.R.id.content), color);
                }
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /** Told the picked colour and the activity's content view it was picked over. */
    public interface OnColorSelectedListener {
        void onColorSelected(View view, int color);
    }
}
