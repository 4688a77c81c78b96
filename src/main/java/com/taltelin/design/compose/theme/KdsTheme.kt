/*
 * Reads the current colors, palette and typography from composition locals; each getter is
 * @Composable and returns the nearest provided value.
 */
package com.taltelin.design.compose.theme

import androidx.compose.runtime.Composable
import com.taltelin.design.compose.components.KdsTypography

object KdsTheme {

    val colors: KdsColors
        @Composable get() = LocalKdsColors.current

    val colorPalette: KdsColorPalette
        @Composable get() = LocalColorPalette.current

    val typography: KdsTypography
        @Composable get() = LocalKdsTypography.current
}
