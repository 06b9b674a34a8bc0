/*
 * Reads the interstitial and rewarded ad ids that AppSetup.initAds stores, and keeps a language
 * string, all in the one preferences file AppSetup names. Each getter reads on every access, and a
 * missing entry comes back as an empty string.
 */
package utils

import android.content.Context
import setup.AppSetup

/** Language and ad unit ids, read from the preferences that AppSetup writes. */
class AppSettings(context: Context) {
    private val preferences = AppSetup.preferences(context)

    val interstitialAdUnitId: String
        get() = preferences.getString(AppSetup.KEY_INTERSTITIAL_ID, "") ?: ""

    val rewardedAdUnitId: String
        get() = preferences.getString(AppSetup.KEY_REWARDED_ID, "") ?: ""

    val language: String
        get() = preferences.getString(KEY_LANGUAGE, "") ?: ""

    fun setLanguage(language: String) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply()
    }

    private companion object {
        /**
         * Private, so only this class reads or writes the language entry.
         */
        const val KEY_LANGUAGE = "language"
    }
}
