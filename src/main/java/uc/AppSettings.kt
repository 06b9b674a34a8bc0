package uc

import android.content.Context
import android.content.SharedPreferences
import setup.AppSetup

/** Settings of the harmonica screen and the settings sheet, in the app's preferences file. */
class AppSettings(context: Context) {
    private val preferences = AppSetup.preferences(context)

    fun getPreferences(): SharedPreferences = preferences

    /**
     * Both getters return the same object, so a value written through one is read through the
     * other.
     */
    fun getSettingsPreferences(): SharedPreferences = preferences

    /** The background colour, or -1 when none is stored. */
    fun getBackgroundColor(): Int = preferences.getInt(KEY_BACKGROUND_COLOR, -1)

    /** The seek bar's progress is the recorder's playback "volume". */
    fun setSeekProgress(progress: Int) {
        preferences.edit().putInt(KEY_VOLUME, progress).apply()
    }

    /**
     * Returns 100 until a progress has been stored.
     */
    fun getSeekProgress(): Int = preferences.getInt(KEY_VOLUME, 100)

    fun setSwitchOn(on: Boolean) {
        preferences.edit().putBoolean(KEY_SWITCH, on).apply()
    }

    fun isSwitchOn(): Boolean = preferences.getBoolean(KEY_SWITCH, false)

    companion object {
        // Read as an Int. AppSetup's bgCloudColor is a separate string key.
        const val KEY_BACKGROUND_COLOR = "backgroundColor"
        const val KEY_VOLUME = "volume"
        const val KEY_SWITCH = "switchOn"
    }
}
