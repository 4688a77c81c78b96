/*
 * Maps each tab style to a KdsTabColors set taken from the current KdsTheme palette. It must be
 * called from composition because isSystemInDarkTheme is a composable read, and the result is
 * recomputed when the system theme changes. The primary and inverse styles choose different
 * palette slots for dark and light system themes. The on-color-background style ignores the system
 * theme.
 */
package com.taltelin.design.compose.components.tab

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.compose.extensions.getAppBarBackground
import com.taltelin.design.compose.extensions.getElevatedBackground0dp
import com.taltelin.design.compose.extensions.getTextColorPrimaryInverse
import com.taltelin.design.compose.extensions.getTextColorStaticLight
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.util.KdsTabStyles

/**
 * Because the when is the function's return expression, it must cover every KdsTabStyles value, so
 * a new style needs its own branch here.
 */
@Composable
fun KdsTabStyles.getTabColors(): KdsTabColors = when (this) {

    KdsTabStyles.TAB_PRIMARY -> {
        val textBackgroundColor: Color
        val indicatorColor: Color
        val selectedTextColor: Color
        val textColor: Color

        // In dark theme, primary tabs sit on the app bar background and use brand color for the
        // selection. In light theme, the bar itself is brand-colored and the selection uses the
        // most subtle neutral.
        if (isSystemInDarkTheme()) {
            textBackgroundColor = KdsTheme.colors.getAppBarBackground()
            indicatorColor = KdsTheme.colors.brandMoreProminent
            selectedTextColor = KdsTheme.colors.brandMoreProminent
            textColor = KdsTheme.colors.neutralMoreProminent

        } else {
            textBackgroundColor = KdsTheme.colors.brandMoreProminent
            indicatorColor = KdsTheme.colors.neutralMostSubtle
            selectedTextColor = KdsTheme.colors.neutralMostSubtle
            textColor = KdsTheme.colors.brandMoreSubtle
        }

        KdsTabColors(
            backgroundColor = textBackgroundColor,
            selectedTabIndicatorColor = indicatorColor,
            selectedTextColor = selectedTextColor,
            textColor = textColor
        )
    }

    KdsTabStyles.TAB_INVERSE -> {
        val textBackgroundColor: Color
        val indicatorColor: Color
        val selectedTextColor: Color
        val textColor: Color

        // Both branches use the elevated 0dp background. Only the indicator and text colors change
        // between dark and light.
        if (isSystemInDarkTheme()) {
            textBackgroundColor = KdsTheme.colors.getElevatedBackground0dp()
            indicatorColor = KdsTheme.colors.getTextColorStaticLight()
            selectedTextColor = KdsTheme.colors.accentMoreProminent
            textColor = KdsTheme.colors.getTextColorStaticLight()

        } else {
            textBackgroundColor = KdsTheme.colors.getElevatedBackground0dp()
            indicatorColor = KdsTheme.colors.accentLessProminent
            selectedTextColor = KdsTheme.colors.accentMostProminent
            textColor = KdsTheme.colors.neutralMoreProminent
        }

        KdsTabColors(
            backgroundColor = textBackgroundColor,
            selectedTabIndicatorColor = indicatorColor,
            selectedTextColor = selectedTextColor,
            textColor = textColor
        )
    }

    // The transparent background lets the parent's color show through, so these colors are the
    // same in every system theme.
    KdsTabStyles.TAB_ON_COLOR_BACKGROUND -> {
        KdsTabColors(
            backgroundColor = Color.Transparent,
            selectedTabIndicatorColor = KdsTheme.colors.getTextColorPrimaryInverse(),
            selectedTextColor = KdsTheme.colors.getTextColorPrimaryInverse(),
            textColor = KdsTheme.colors.neutralLessSubtle
        )
    }
}
