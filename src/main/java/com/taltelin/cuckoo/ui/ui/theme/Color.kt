/*
 * Defines named colors and builds dark and light Material palettes that set only background and
 * surface, leaving every other slot at the defaults of darkColors or lightColors.
 */
package com.taltelin.cuckoo.ui.ui.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.ui.graphics.Color

private val Purple500 = Color(0xFF6200EE)
private val Purple700 = Color(0xFF3700B3)
private val Purple200 = Color(0xFFBB86FC)
private val Teal200 = Color(0xFF03DAC5)

private val IndigoLight = Color(0xFF757DE8)
private val IndigoMed = Color(0xFF3F51B5)
private val IndigoDark = Color(0xFF002984)


private val MutedRedLight = Color(0xFFEB6F7D)
private val MutedRedMed = Color(0xFFB53F51)
private val MutedRedDark = Color(0xFF800229)

private val TaltelinAppBackgroundDark = Color(0xFF121212)
private val TaltelinSurfaceContentBackgroundDark = Color(0xFF222222)

private val TaltelinSurfaceContentBackgroundLight = Color(0xFFF8FAFB)
private val TaltelinAppBackgroundLight = Color(0xFFDBDDDE)


val DarkColorPalette = darkColors(
    background = TaltelinAppBackgroundDark,
    surface = TaltelinSurfaceContentBackgroundDark,
)

/**
 * The light palette sets the same two slots as the dark palette, so CuckooTheme can swap between
 * them with nothing else changing.
 */
val LightColorPalette = lightColors(
    background = TaltelinAppBackgroundLight,
    surface = TaltelinSurfaceContentBackgroundLight,
)
