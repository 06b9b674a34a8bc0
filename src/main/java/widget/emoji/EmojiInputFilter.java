/*
 * Runs text typed into a TextView through EmojiCompat so that emoji spans are applied as
 * characters arrive. When loading has succeeded, filter processes only the inserted range. While
 * loading is pending, filter passes the text through and registers one lazily created callback.
 * When that callback fires, it reprocesses the view's whole text and puts the earlier selection
 * back. The layout editor and any other load state leave the text untouched.
 */
package widget.emoji;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Has EmojiCompat process what is typed into its TextView. While EmojiCompat is still loading the
 * text passes through and the whole text is processed once loading has finished.
 */
final class EmojiInputFilter implements InputFilter {
    private final TextView textView;
    /**
     * Created on first need and then reused, so every registration made while EmojiCompat is
     * loading passes the same callback object.
     */
    private androidx.emoji2.text.EmojiCompat.InitCallback initCallback;

    /**
     * Holds the view weakly; a collected or detached view is skipped.
     */
    private static class EmojiInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
        /**
         * A weak reference, so a pending EmojiCompat callback does not keep the view reachable
         * after the screen is gone.
         */
        private final Reference<TextView> textViewRef;

        EmojiInitCallback(TextView textView) {
            this.textViewRef = new WeakReference<>(textView);
        }

        @Override // androidx.emoji2.text.EmojiCompat.InitCallback
        public void onInitialized() {
            super.onInitialized();
            TextView textView = this.textViewRef.get();
            if (textView == null || !textView.isAttachedToWindow()) {
                return;
            }
            CharSequence text = textView.getText();
            CharSequence processed = androidx.emoji2.text.EmojiCompat.get().process(text);
            // If process hands back the very same object, setText is skipped and the view and its
            // selection stay as they are.
            if (processed == text) {
                return;
            }
            // The selection is read from the old text before setText replaces it, so the cursor
            // can be restored at the same offsets afterwards.
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            textView.setText(processed);
            // The text is read back from the view, because the view may store an object other than
            // processed. Only a Spannable can carry a selection.
            if (textView.getText() instanceof Spannable) {
                updateSelection((Spannable) textView.getText(), selectionStart, selectionEnd);
            }
        }
    }

    EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    private androidx.emoji2.text.EmojiCompat.InitCallback getInitCallback() {
        if (this.initCallback == null) {
            this.initCallback = new EmojiInitCallback(this.textView);
        }
        return this.initCallback;
    }

    @Override // android.text.InputFilter
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode()) {
            return source;
        }
        switch (androidx.emoji2.text.EmojiCompat.get().getLoadState()) {
            case androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED:
                // Only the inserted range from start to end is processed. When that range covers
                // the whole source, the source is used as it is and no copy is made. For example,
                // typing one character gives a source of length 1 with start 0 and end 1, so the
                // source itself is processed.
                CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
                return androidx.emoji2.text.EmojiCompat.get().process(text, 0, text.length());
            case androidx.emoji2.text.EmojiCompat.LOAD_STATE_DEFAULT:
            case androidx.emoji2.text.EmojiCompat.LOAD_STATE_LOADING:
                // This registration happens on every filtered change while loading is pending, and
                // getInitCallback returns the same object each time.
                androidx.emoji2.text.EmojiCompat.get().registerInitCallback(getInitCallback());
                return source;
            default:
                // Any other state, such as a failed load, returns the text unprocessed and
                // registers no callback.
                return source;
        }
    }

    /**
     * Puts a selection back: both ends, or the one end that is known (negative means unknown).
     */
    static void updateSelection(Spannable spannable, int start, int end) {
        // For example, start 3 with end 5 selects 3 to 5, start 3 with end -1 puts a cursor at 3,
        // and -1 with -1 changes nothing.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
