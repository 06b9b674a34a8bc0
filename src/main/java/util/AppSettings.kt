package util

import android.content.Context
import android.content.SharedPreferences
import setup.AppSetup

/** What the recorder widget reads: ad ids, the "volume" preferences, its options and colour. */
class AppSettings(context: Context) {
    private val preferences = AppSetup.preferences(context)

    /**
     * Empty string until initAds has stored an id.
     */
    fun getInterstitialId(): String = preferences.getString(AppSetup.KEY_INTERSTITIAL_ID, "") ?: ""

    fun getRewardedId(): String = preferences.getString(AppSetup.KEY_REWARDED_ID, "") ?: ""

    /** The preferences whose "volume" the settings sheet's seek bar writes. */
    fun getSharedPreferences(): SharedPreferences = preferences

    /**
     * Until these keys are written, the note option is on and alternate playback is off.
     */
    fun isNoteEnabled(): Boolean = preferences.getBoolean(KEY_NOTE_ENABLED, true)

    fun isAltPlaybackEnabled(): Boolean = preferences.getBoolean(KEY_ALT_PLAYBACK, false)

    /** The colour string that AppSetup.configure stored, white before it ran. */
    fun getBackgroundColor(): String = preferences.getString(AppSetup.KEY_BACKGROUND, "#FFFFFF") ?: "#FFFFFF"

    companion object {
        const val KEY_NOTE_ENABLED = "noteEnabled"
        const val KEY_ALT_PLAYBACK = "altPlayback"
    }
}
