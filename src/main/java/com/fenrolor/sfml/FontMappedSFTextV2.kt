/*
 * Holds an SFTextV2 value together with an optional Typeface, null by default.
 */
package com.fenrolor.sfml

import android.graphics.Typeface

data class FontMappedSFTextV2 (
    val parsedText: SFTextV2,
    val font: Typeface? = null) {
}
