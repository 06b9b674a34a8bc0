// Stand-in for Google Mobile Ads' InterstitialAd: no ad service here; every load fails, so none is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public final class InterstitialAd {
    private InterstitialAd() {
    }

    /** Ends in the failure callback: no ad is served. */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        // Fails before load returns, unlike the SDK, which calls back later.
        callback.onAdFailedToLoad(new LoadAdError("No ad is served here: there is no ad service."));
    }

    public void show(Activity activity) {
    }
}
