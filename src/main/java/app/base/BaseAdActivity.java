/*
 * Extends MainActivity with five fixed ad and app identifier strings, read only through final
 * getters, plus a diagnostic that logs a hash of each signing certificate of the running package.
 * printHashKey looks up the package's signatures, hashes each one separately and logs the Base64
 * text under logTag.
 */
package app.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.text.Charsets;

import app.main.MainActivity;

public class BaseAdActivity extends MainActivity {

    /**
     * These values are set once at construction and are reachable only through the final getters
     * below, which subclasses cannot override.
     */
    private final String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    private final String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final String appId = "YOUR_ADMOB_APP_ID";
    private final String rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    private final String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";

    /**
     * Prints the hash key for the app.
     */
    public void printHashKey(Context context) {
        try {
            // GET_SIGNATURES makes the returned PackageInfo carry the package's signing
            // certificates in info.signatures.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest per certificate keeps each logged hash limited to that one
                // signature.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // The default Base64 mode appends a trailing newline to the logged key.
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT), Charsets.UTF_8);
                Log.i(logTag, "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(logTag, "printHashKey()", e);
        } catch (Exception e) {
            // Any other failure, such as the package lookup, is logged as well, so the caller
            // never sees an exception from this method.
            Log.e(logTag, "printHashKey()", e);
        }
    }

    public final String getAppId() {
        return appId;
    }

    public final String getBannerAdUnitId() {
        return bannerAdUnitId;
    }

    public final String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public final String getNativeAdUnitId() {
        return nativeAdUnitId;
    }

    public final String getRewardedAdUnitId() {
        return rewardedAdUnitId;
    }

    private String logTag = " message";
}
