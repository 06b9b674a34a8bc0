// Stand-in for Google Mobile Ads' LoadAdError: the error every load ends with, since no ad is served here.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** No ad network answered; this describes that in words (never null). */
    public String getResponseInfo() {
        // A String here, unlike the SDK's ResponseInfo.
        return "No ad network was asked.";
    }
}
