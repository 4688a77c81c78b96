package com.taltelin.mobile.settings.ui

/**
 * Renaming a value breaks any lookup done by that tag string.
 */
object SettingsScreenTags {

    /**
     * Tag for the vibration toggle
     */
    const val VIBRATION: String = "VibrationToggle"

    /**
     * Tag for radio buttons
     */
    const val RADIOBUTTON: String = "RadioButton"
}
