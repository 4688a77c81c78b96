/*
 * Pairs each night-mode choice with a display string and an AppCompatDelegate night-mode integer,
 * and maps integers back to choices. Writing uses modeInt, reading uses fromInt. NONE is the
 * catch-all that fromInt returns for any value it does not know.
 */
package com.taltelin.mobile.settings

import androidx.appcompat.app.AppCompatDelegate
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

/**
 * The suppression covers the literal -100 given to NONE below.
 */
@Suppress("MagicNumber")
enum class NightModeSelection(
    val text: StringResult,
    val modeInt: Int
) {
    DARK_MODE(
        text = Resource(R.string.profile_dark_mode_dark),
        modeInt = AppCompatDelegate.MODE_NIGHT_YES
    ),
    LIGHT_MODE(
        text = Resource(R.string.profile_dark_mode_light),
        modeInt = AppCompatDelegate.MODE_NIGHT_NO
    ),
    SYSTEM_SETTINGS(
        text = Resource(R.string.profile_dark_mode_default),
        modeInt = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    ),
    BATTERY_SAVER(
        text = Resource(R.string.profile_dark_mode_battery_saver),
        modeInt = AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
    ),
    NONE(
        text = Resource(R.string.profile_dark_mode_none),
        // Not a real night mode value. Just using this as a placeholder
        modeInt = -100
    );

    companion object {

        /**
         * fromInt reverses modeInt. Each of the four AppCompatDelegate constants returns its own
         * entry, and every other integer falls to NONE. So fromInt(x.modeInt) returns x for all
         * five entries, NONE included.
         */
        fun fromInt(i: Int): NightModeSelection {
            return when (i) {
                AppCompatDelegate.MODE_NIGHT_YES -> DARK_MODE
                AppCompatDelegate.MODE_NIGHT_NO -> LIGHT_MODE
                AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY -> BATTERY_SAVER
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> SYSTEM_SETTINGS
                else -> NONE
            }
        }

        /**
         * Holds three entries, with BATTERY_SAVER in the third slot. NONE and SYSTEM_SETTINGS are
         * left out.
         */
        val listBelowVersionP: List<NightModeSelection> =
            listOf(DARK_MODE, LIGHT_MODE, BATTERY_SAVER)

        /**
         * Same order as listBelowVersionP, but SYSTEM_SETTINGS replaces BATTERY_SAVER. NONE is in
         * neither list.
         */
        val listAboveVersionP: List<NightModeSelection> =
            listOf(DARK_MODE, LIGHT_MODE, SYSTEM_SETTINGS)
    }
}
