/*
 * Wraps another TransformationMethod, which may be null, and adds emoji processing to its output;
 * focus changes are forwarded to the wrapped method unchanged.
 */
package widget.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

class EmojiTransformationMethod implements TransformationMethod {
    private final TransformationMethod wrapped;

    EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    public TransformationMethod getWrapped() {
        return this.wrapped;
    }

    @Override // android.text.method.TransformationMethod
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Emoji processing happens only once EmojiCompat has loaded. Otherwise the text passes
        // through unchanged.
        return (charSequence == null || androidx.emoji2.text.EmojiCompat.get().getLoadState() != androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) ? charSequence : androidx.emoji2.text.EmojiCompat.get().process(charSequence);
    }

    @Override // android.text.method.TransformationMethod
    public void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
