/*
 * Keeps a TextView's input filters and transformation method in step with an emoji-enabled flag.
 * The public methods forward to one helper chosen once in the constructor. With forceEnabled, the
 * enabled helper acts on the view directly; otherwise a wrapper checks EmojiCompat.isConfigured()
 * on every call and, while it is false, leaves filters as they are and only records the flag. When
 * enabled, the enabled helper adds its own EmojiInputFilter and wraps the transformation method;
 * when disabled, it strips every EmojiInputFilter and unwraps the method.
 */
package widget.emoji;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiEditTextHelper {

    private final HelperBase helper;

    /**
     * Delegates to an inner EmojiEnabledHelper only while EmojiCompat is configured; the check
     * runs on every call, so behavior changes as soon as configuration happens.
     */
    private static class EmojiDisabledHelper extends HelperBase {
        private final EmojiEnabledHelper mEmojiEnabledHelper;

        EmojiDisabledHelper(TextView textView) {
            this.mEmojiEnabledHelper = new EmojiEnabledHelper(textView);
        }

        private boolean isEmojiUnavailable() {
            return !androidx.emoji2.text.EmojiCompat.isConfigured();
        }

        /**
         * While unconfigured, the filters come back as given, with nothing added or removed.
         */
        @Override
        InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            if (isEmojiUnavailable()) {
                return inputFilterArr;
            }
            return this.mEmojiEnabledHelper.filterInputs(inputFilterArr);
        }

        /**
         * Before configuration only the flag is stored and the view is left alone; later calls,
         * once configured, act on that stored flag.
         */
        @Override
        void setEnabled(boolean enabled) {
            if (isEmojiUnavailable()) {
                this.mEmojiEnabledHelper.setEnabledFlag(enabled);
            } else {
                this.mEmojiEnabledHelper.setEnabled(enabled);
            }
        }

        @Override
        void updateEnabled(boolean enabled) {
            if (isEmojiUnavailable()) {
                return;
            }
            this.mEmojiEnabledHelper.updateEnabled(enabled);
        }
    }

    /**
     * Starts enabled and owns one EmojiInputFilter instance, which addEmojiFilter recognizes by
     * identity.
     */
    private static class EmojiEnabledHelper extends HelperBase {
        private final EmojiInputFilter mEmojiInputFilter;
        private boolean mEnabled;
        private final TextView mTextView;

        EmojiEnabledHelper(TextView textView) {
            this.mTextView = textView;
            this.mEnabled = true;
            this.mEmojiInputFilter = new EmojiInputFilter(textView);
        }

        /**
         * The identity check makes repeated calls harmless: [a, b] becomes [a, b, f], and passing
         * that in again returns it unchanged. Only this helper's own filter instance counts as
         * already present.
         */
        private InputFilter[] addEmojiFilter(InputFilter[] inputFilterArr) {
            int length = inputFilterArr.length;
            for (int i = 0; i < length; i++) {
                if (inputFilterArr[i] == this.mEmojiInputFilter) {
                    return inputFilterArr;
                }
            }
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
            System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
            inputFilterArr2[length] = this.mEmojiInputFilter;
            return inputFilterArr2;
        }

        /**
         * Keys are the positions of the emoji filters, so removal can skip them by index.
         */
        private SparseArray<InputFilter> collectEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> sparseArray = new SparseArray<>(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                InputFilter inputFilter = inputFilterArr[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            return sparseArray;
        }

        /**
         * Removes every EmojiInputFilter, not only this helper's own one. Example: [a, E, b, E]
         * gives 2 matches, so the result is [a, b] of length 4 - 2.
         */
        private InputFilter[] removeEmojiFilters(InputFilter[] inputFilterArr) {
            SparseArray<InputFilter> collectEmojiFilters = collectEmojiFilters(inputFilterArr);
            if (collectEmojiFilters.size() == 0) {
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length - collectEmojiFilters.size()];
            int next = 0;
            for (int i = 0; i < length; i++) {
                if (collectEmojiFilters.indexOfKey(i) < 0) {
                    inputFilterArr2[next] = inputFilterArr[i];
                    next++;
                }
            }
            return inputFilterArr2;
        }

        /**
         * Returns the wrapped method, which may be null.
         */
        private TransformationMethod unwrapTransformation(TransformationMethod transformationMethod) {
            return transformationMethod instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod) transformationMethod).getWrapped() : transformationMethod;
        }

        private void updateFilters() {
            InputFilter[] filters = this.mTextView.getFilters();
            this.mTextView.setFilters(filterInputs(filters));
        }

        /**
         * A PasswordTransformationMethod is left unwrapped, so masked text gets no emoji
         * processing; an existing wrapper is not wrapped a second time.
         */
        private TransformationMethod wrapTransformation(TransformationMethod transformationMethod) {
            if (transformationMethod instanceof EmojiTransformationMethod) {
                return transformationMethod;
            }
            if (transformationMethod instanceof PasswordTransformationMethod) {
                return transformationMethod;
            }
            return new EmojiTransformationMethod(transformationMethod);
        }

        @Override
        InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            return !this.mEnabled ? removeEmojiFilters(inputFilterArr) : addEmojiFilter(inputFilterArr);
        }

        /**
         * Updates the transformation, then the filters, both from the new flag.
         */
        @Override
        void setEnabled(boolean enabled) {
            this.mEnabled = enabled;
            updateTransformation();
            updateFilters();
        }

        /**
         * Stores the flag without touching the view; the wrapper uses it while EmojiCompat is
         * unconfigured.
         */
        void setEnabledFlag(boolean enabled) {
            this.mEnabled = enabled;
        }

        TransformationMethod selectTransformation(TransformationMethod transformationMethod) {
            return this.mEnabled ? wrapTransformation(transformationMethod) : unwrapTransformation(transformationMethod);
        }

        /**
         * Only a true argument refreshes the transformation; false changes nothing, and the
         * filters are never touched here.
         */
        @Override
        void updateEnabled(boolean enabled) {
            if (enabled) {
                updateTransformation();
            }
        }

        void updateTransformation() {
            this.mTextView.setTransformationMethod(selectTransformation(this.mTextView.getTransformationMethod()));
        }
    }

    /**
     * Each method throws a NullPointerException unless overridden; both subclasses override all
     * three.
     */
    static class HelperBase {
        InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
            throw null;
        }

        void setEnabled(boolean enabled) {
            throw null;
        }

        void updateEnabled(boolean enabled) {
            throw null;
        }
    }

    /**
     * A null textView fails here at once with the given message.
     */
    public EmojiEditTextHelper(TextView textView, boolean forceEnabled) {
        androidx.core.util.Preconditions.checkNotNull(textView, "textView cannot be null");
        this.helper = !forceEnabled ? new EmojiDisabledHelper(textView) : new EmojiEnabledHelper(textView);
    }

    /**
     * Returns the array to hand back to the view's setFilters; the input array is returned
     * unchanged when nothing needs to change.
     */
    public InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        return this.helper.filterInputs(inputFilterArr);
    }

    public void setEnabled(boolean enabled) {
        this.helper.setEnabled(enabled);
    }

    public void updateEnabled(boolean enabled) {
        this.helper.updateEnabled(enabled);
    }
}
