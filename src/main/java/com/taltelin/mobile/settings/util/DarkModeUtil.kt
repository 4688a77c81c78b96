package com.taltelin.mobile.settings.util

import androidx.appcompat.app.AppCompatDelegate
import com.taltelin.mobile.preferences.TaltelinPreferencesManager

/**
 * Reads the night mode that the user picked in settings, and the device's own night mode.
 */
object DarkModeUtil {

    const val NIGHT_MODE_PREFERENCE: String = "night_mode_preference"

    /**
     * The AppCompatDelegate night mode stored by settings; MODE_NIGHT_UNSPECIFIED when none was picked.
     */
    fun getPreferenceNightMode(preferencesManager: TaltelinPreferencesManager): Int =
        preferencesManager.getInteger(NIGHT_MODE_PREFERENCE, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    fun setPreferenceNightMode(preferencesManager: TaltelinPreferencesManager, nightMode: Int) {
        preferencesManager.setInteger(NIGHT_MODE_PREFERENCE, nightMode)
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * True when the night bits of uiMode, taken with mask, say the device is in dark mode.
     */
    fun getDeviceDarkMode(mask: Int, uiMode: Int): Boolean =
        uiMode and mask == android.content.res.Configuration.UI_MODE_NIGHT_YES
}
