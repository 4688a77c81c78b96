/*
 * Reads the colors KdsTheme provides for each UI mode by composing it in a ComposeHost and
 * capturing them. It then checks the dark and high-contrast flags, the rough brightness of the
 * subtle neutral, that high contrast changes the accent, and the light primary text color.
 */
package com.taltelin.design

import androidx.compose.ui.graphics.Color
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.providers.UIMode
import com.taltelin.design.compose.theme.KdsColors
import com.taltelin.design.compose.theme.KdsTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KdsThemeTest {
    private fun colorsOf(mode: UIMode): Pair<KdsColors, Color> {
        lateinit var seen: Pair<KdsColors, Color>
        // ComposeHost composes and idles in its constructor, so seen is set before the return; if
        // the content never ran, reading seen would throw.
        ComposeHost { KdsTheme(uiMode = mode) { seen = KdsTheme.colors to KdsTheme.colors.textColorPrimary } }
        return seen
    }

    @Test
    fun eachModeProvidesItsOwnScheme() {
        val (light, lightText) = colorsOf(UIMode.LIGHT)
        val (dark, _) = colorsOf(UIMode.DARK)
        val (lightHighContrast, _) = colorsOf(UIMode.LIGHT_HIGH_CONTRAST)
        val (darkHighContrast, _) = colorsOf(UIMode.DARK_HIGH_CONTRAST)

        assertFalse(light.isDark() || light.isHighContrast())
        assertTrue(dark.isDark() && !dark.isHighContrast())
        assertTrue(!lightHighContrast.isDark() && lightHighContrast.isHighContrast())
        assertTrue(darkHighContrast.isDark() && darkHighContrast.isHighContrast())
        // Subtle tones sit near the background of their scheme: light on light, dark on dark.
        assertTrue(light.neutralMostSubtle.luminance() > 0.8f)
        assertTrue(dark.neutralMostSubtle.luminance() < 0.2f)
        assertNotEquals(light.accentMoreProminent, lightHighContrast.accentMoreProminent)
        assertEquals(Color(0xFF1F1F1F), lightText)
    }

    /**
     * Takes a weighted sum of the 0-to-1 channels. The weights add up to 1, so white gives 1 and
     * black gives 0, which is the scale the 0.8 and 0.2 bounds above use.
     */
    private fun Color.luminance() = 0.299f * red + 0.587f * green + 0.114f * blue
}
