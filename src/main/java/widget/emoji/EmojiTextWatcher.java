/*
 * Runs EmojiCompat over text typed into an EditText. onTextChanged processes just the inserted
 * range when EmojiCompat has loaded. When it is still loading or has not started, the watcher
 * registers a callback that later processes the whole field through processText. setEnabled drops
 * any pending callback and, on enabling, processes the whole field at once.
 */
package widget.emoji;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class EmojiTextWatcher implements TextWatcher {
    private androidx.emoji2.text.EmojiCompat.InitCallback initCallback;
    private final EditText editText;
    private boolean enabled;
    private final boolean strictMode;
    /**
     * Both counts go to EmojiCompat.process for each inserted range; by default there is no upper
     * limit.
     */
    private int maxEmojiCount = Integer.MAX_VALUE;
    private int minEmojiCount = 0;

    /**
     * Holds the field weakly so a pending registration does not keep it alive; a collected field
     * reaches processText as null and is skipped there.
     */
    private static class EmojiInitCallback extends androidx.emoji2.text.EmojiCompat.InitCallback {
        private final Reference<EditText> editTextRef;

        EmojiInitCallback(EditText editText) {
            this.editTextRef = new WeakReference<>(editText);
        }

        @Override // androidx.emoji2.text.EmojiCompat.InitCallback
        public void onInitialized() {
            super.onInitialized();
            EmojiTextWatcher.processText(this.editTextRef.get(), androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }

    EmojiTextWatcher(EditText editText, boolean strictMode) {
        this.editText = editText;
        this.strictMode = strictMode;
        this.enabled = true;
    }

    /**
     * Created lazily and then reused, so registerInitCallback and unregisterInitCallback always
     * receive the same instance.
     */
    private androidx.emoji2.text.EmojiCompat.InitCallback getInitCallback() {
        if (this.initCallback == null) {
            this.initCallback = new EmojiInitCallback(this.editText);
        }
        return this.initCallback;
    }

    /**
     * Runs only once EmojiCompat has loaded and for an attached field. The selection is read
     * before process and restored through updateSelection afterward.
     */
    static void processText(EditText editText, int loadState) {
        if (loadState == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable editableText = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(editableText);
            int selectionEnd = Selection.getSelectionEnd(editableText);
            androidx.emoji2.text.EmojiCompat.get().process(editableText);
            EmojiInputFilter.updateSelection(editableText, selectionStart, selectionEnd);
        }
    }

    /**
     * In strict mode, processing continues even when EmojiCompat.isConfigured() is false.
     */
    private boolean shouldSkipProcessing() {
        return !this.enabled || (!this.strictMode && !androidx.emoji2.text.EmojiCompat.isConfigured());
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * No-op when the flag is unchanged; any registered callback is unregistered before the flag
     * flips, in either direction.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            if (this.initCallback != null) {
                androidx.emoji2.text.EmojiCompat.get().unregisterInitCallback(this.initCallback);
            }
            this.enabled = enabled;
            if (enabled) {
                processText(this.editText, androidx.emoji2.text.EmojiCompat.get().getLoadState());
            }
        }
    }

    /**
     * Skipped in layout-editor mode and when processing is turned off.
     */
    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.editText.isInEditMode()) {
            return;
        }
        if (shouldSkipProcessing()) {
            return;
        }
        // before <= count means the text did not shrink; deleting one character gives before 1 and
        // count 0 and is skipped. Text that is not Spannable cannot hold emoji spans.
        if (before <= count && (charSequence instanceof Spannable)) {
            int loadState = androidx.emoji2.text.EmojiCompat.get().getLoadState();
            // A loaded EmojiCompat processes right away; loading and default states wait for
            // initialization.
            if (loadState != androidx.emoji2.text.EmojiCompat.LOAD_STATE_LOADING) {
                if (loadState == androidx.emoji2.text.EmojiCompat.LOAD_STATE_SUCCEEDED) {
                    // Only the new characters are processed: typing 2 characters at offset 5
                    // processes 5 to 7.
                    androidx.emoji2.text.EmojiCompat.get().process((Spannable) charSequence, start, start + count, this.maxEmojiCount, this.minEmojiCount);
                    return;
                }
                // Any other state, such as a failed load, returns without processing or
                // registering.
                if (loadState != androidx.emoji2.text.EmojiCompat.LOAD_STATE_DEFAULT) {
                    return;
                }
            }
            // Reaching here means loading or default state; getInitCallback supplies the same
            // callback on every registration.
            androidx.emoji2.text.EmojiCompat.get().registerInitCallback(getInitCallback());
        }
    }
}
