// Stand-in for Google UMP's ConsentRequestParameters: built and passed along; nothing here reads it.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        /** Accepted for the caller's sake; with no consent service it changes nothing. */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
