// Stand-in for Firebase Remote Config's settings: kept by FirebaseRemoteConfig; a local file needs neither value.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutSeconds;
    private final long minimumFetchIntervalSeconds;

    private FirebaseRemoteConfigSettings(long fetchTimeoutSeconds, long minimumFetchIntervalSeconds) {
        this.fetchTimeoutSeconds = fetchTimeoutSeconds;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
    }

    public static final class Builder {
        /**
         * Both default to 0 here; Remote Config defaults to a 60 s timeout and a 12 h interval.
         */
        private long fetchTimeoutSeconds;
        private long minimumFetchIntervalSeconds;

        /** Fetch timeout, in seconds. */
        public Builder setFetchTimeoutInSeconds(long seconds) {
            this.fetchTimeoutSeconds = seconds;
            return this;
        }

        /** Minimum fetch interval, in seconds. */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            this.minimumFetchIntervalSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(fetchTimeoutSeconds, minimumFetchIntervalSeconds);
        }
    }
}
