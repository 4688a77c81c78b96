package com.taltelin.design.compose.theme

import android.content.Context
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.taltelin.design.compose.components.KdsTypography
import com.taltelin.design.compose.components.materialTypography
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.backgroundInverse
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.providers.LocalUIMode
import com.taltelin.design.compose.providers.UIMode

/**
 * Reading this outside KdsTheme or ProvideTheme throws instead of falling back to defaults.
 */
val LocalKdsColors: ProvidableCompositionLocal<KdsColors> = staticCompositionLocalOf {
    error("No KdsColors provided")
}

val LocalColorPalette: ProvidableCompositionLocal<KdsColorPalette> = staticCompositionLocalOf {
    error("No KdsColorPalette provided")
}

val LocalKdsTypography: ProvidableCompositionLocal<KdsTypography> = staticCompositionLocalOf {
    error("No Typography provided")
}

/**
 * A composable function that applies KDS theming to its content.
 *
 * @param uiMode The UIMode to use for theming. Defaults to UIMode.DEFAULT, which adapts to system light/dark mode.
 * @param context The context used to build the default color palette.
 * @param colorPalette The color palette the theme colors are derived from.
 * @param content The composable content to be themed.
 */
@Composable
fun KdsTheme(
    uiMode: UIMode = UIMode.DEFAULT,
    context: Context = LocalContext.current,
    colorPalette: KdsColorPalette = KdsColorPalette(context),
    content: @Composable () -> Unit
) {
    // High-contrast colors are used only when chosen explicitly; DEFAULT follows the system dark
    // setting alone.
    val colors = when (uiMode) {
        UIMode.LIGHT -> lightColors(colorPalette)
        UIMode.LIGHT_HIGH_CONTRAST -> lightHighContrastColors(colorPalette)
        UIMode.DARK -> darkColors(colorPalette)
        UIMode.DARK_HIGH_CONTRAST -> darkHighContrastColors(colorPalette)
        UIMode.DEFAULT -> if (isSystemInDarkTheme()) darkColors(colorPalette) else lightColors(colorPalette)
    }
    // The KDS locals are provided outside MaterialTheme, so themed content can read both.
    ProvideTheme(uiMode = uiMode, colors = colors, colorPalette = colorPalette, typography = KdsTypography()) {
        MaterialTheme(colors = materialColors(colors), typography = materialTypography, content = content)
    }
}

/**
 * A composable function that provides these colors and fonts to the rest of the application.
 *
 * @param uiMode The UI mode to be used.
 * @param colors The colors to be used.
 * @param colorPalette The color palette to be used.
 * @param typography The typography to be used.
 * @param content The content composable.
 */
@Composable
fun ProvideTheme(uiMode: UIMode, colors: KdsColors, colorPalette: KdsColorPalette, typography: KdsTypography, content: @Composable () -> Unit) {
    // The instance is created once and refreshed in place on each recomposition, so the value
    // handed to the static local keeps the same identity. Providing a new object to a static local
    // would recompose the whole content.
    val primaryColors = remember { colors.copy() }
    primaryColors.update(colors)

    // Only the palette from the first composition is provided; a different palette passed later
    // does not replace it.
    val rememberedPalette = remember { colorPalette }

    // The copy is taken once, so later typography arguments are not picked up.
    val kdsTypography = remember { typography.copy() }

    CompositionLocalProvider(
        LocalColorPalette provides rememberedPalette,
        LocalKdsColors provides primaryColors,
        LocalKdsTypography provides kdsTypography,
        LocalTextStyle provides kdsTypography.bodyMedium,
        LocalContentColor provides primaryColors.textColorPrimary,
        LocalUIMode provides uiMode,
        content = content,
    )
}

/**
 * Creates a Material design colors object based on KDS colors.
 *
 * @param colors The KDS colors to be used in Material design.
 * @return A Material Colors object with mapped colors.
 */
@Composable
fun materialColors(colors: KdsColors): Colors {
    // Each "on" color reuses the background or inverse pair, keeping content readable on those
    // surfaces.
    return Colors(
        primary = colors.brandLessProminent,
        primaryVariant = colors.brandLessProminent,
        secondary = colors.calloutLessProminent,
        secondaryVariant = colors.calloutLessProminent,
        background = colors.appBackground,
        surface = colors.appBackground,
        error = colors.negativeLessProminent,
        onPrimary = colors.appBackground,
        onSecondary = colors.backgroundInverse,
        onBackground = colors.backgroundInverse,
        onSurface = colors.backgroundInverse,
        onError = colors.appBackground,
        isLight = when (LocalUIMode.current) {
            UIMode.LIGHT, UIMode.LIGHT_HIGH_CONTRAST -> true
            UIMode.DARK, UIMode.DARK_HIGH_CONTRAST -> false
            UIMode.DEFAULT -> !isSystemInDarkTheme()
        },
    )
}
