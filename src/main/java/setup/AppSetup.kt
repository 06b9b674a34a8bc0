package setup

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.ads.MobileAds

/**
 * App-wide set-up run by the splash screen. What it is given is stored in one preferences file,
 * which the AppSettings readers read under the same keys.
 */
object AppSetup {
    /**
     * All three AppSettings classes open this same file. Renaming it leaves values stored under
     * the old name unread.
     */
    const val PREFERENCES = "app_settings"
    const val KEY_BANNER_ID = "bannerAdUnitId"
    const val KEY_INTERSTITIAL_ID = "interstitialAdUnitId"
    const val KEY_REWARDED_ID = "rewardedAdUnitId"
    /**
     * configure stores this as an Int.
     */
    const val KEY_APP_CODE = "appCode"
    /**
     * This key holds a colour string. uc.AppSettings reads a different key, backgroundColor, as an
     * Int, so the two never share a value.
     */
    const val KEY_BACKGROUND = "bgCloudColor"

    fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /** Stores the ad unit ids; the returned starter initialises the ads service. */
    fun initAds(
        context: Context,
        appId: String,
        banner: String,
        inter: String,
        reward: String,
        native: String,
        appLovinKey: String
    ): AdsStarter {
        // apply writes to disk in the background, but readers in this process see the new values
        // from memory straight away.
        preferences(context).edit()
            .putString(KEY_BANNER_ID, banner)
            .putString(KEY_INTERSTITIAL_ID, inter)
            .putString(KEY_REWARDED_ID, reward)
            .apply()
        return AdsStarter(context)
    }

    class AdsStarter(private val context: Context) {
        fun start() {
            // The completion callback is ignored, so start returns before initialisation finishes.
            MobileAds.initialize(context) { }
        }
    }

    /** Stores the values that are read back: the installed version code and the widget colour. */
    fun configure(
        context: Context,
        appCodeValue: Int,
        appVersionValue: String,
        appBundleValue: String,
        appNameValue: String,
        appKey: String,
        bgCloudColor: String,
        debug: Boolean,
        splashClouds: Boolean,
        bgErrorColor: String
    ) {
        // Stored with apply, so it becomes visible in memory at once. A later call overwrites both
        // values.
        preferences(context).edit()
            .putInt(KEY_APP_CODE, appCodeValue)
            .putString(KEY_BACKGROUND, bgCloudColor)
            .apply()
    }

    /** The version code that configure stored, or null before it ran. */
    fun appCode(context: Context): Int? =
        preferences(context).let { if (it.contains(KEY_APP_CODE)) it.getInt(KEY_APP_CODE, 0) else null }
}
