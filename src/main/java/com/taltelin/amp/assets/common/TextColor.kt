/*
 * Serializable text color choice, written in JSON as lowercase or hyphenated names through
 * SerialName.
 */
package com.taltelin.amp.assets.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TextColor {
    @SerialName("light")
    LIGHT,

    @SerialName("dark")
    DARK,

    @SerialName("app-theme")
    APP_THEME,
}
