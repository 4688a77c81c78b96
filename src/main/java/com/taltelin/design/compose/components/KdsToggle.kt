/*
 * Shows a Material switch styled with KDS theme colors. KdsToggle hands every argument unchanged
 * to Switch, and when no colors are supplied it takes them from getKdsSwitchColors. That function
 * builds the enabled colors from KdsTheme.colors and opacities read from the current Context, and
 * derives each disabled color from its enabled counterpart.
 */
package com.taltelin.design.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext

import com.taltelin.design.compose.theme.KdsColors
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.design.extensions.getDefaultOpacity
import com.taltelin.design.extensions.getDisabledOpacity

/**
 * Toggle Composable function
 *
 * @param checked Whether this switch is checked or not.
 */
@Composable
fun KdsToggle(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SwitchColors = KdsTheme.colors.getKdsSwitchColors()
) {
    // Arguments are positional, so their order must stay in step with the Switch parameter list; a
    // null onCheckedChange leaves the switch non-interactive.
    Switch(
        checked,
        onCheckedChange,
        modifier,
        enabled,
        interactionSource,
        colors
    )
}

/**
 * Default colors for the toggle switch, taken from the KDS theme.
 * Disabled colors are the enabled ones at the disabled opacity, composited over the surface color.
 */
@Composable
fun KdsColors.getKdsSwitchColors(): SwitchColors {
    val checkedThumbColor = KdsTheme.colors.accentLessProminent
    val checkedTrackColor = KdsTheme.colors.accentMoreSubtle
    val uncheckedTrackColor = KdsTheme.colors.neutralLeastProminent
    // Checked and unchecked tracks share the same opacity, so the two states differ only by track
    // color.
    val checkedTrackAlpha = LocalContext.current.getDefaultOpacity()
    val uncheckedTrackAlpha = LocalContext.current.getDefaultOpacity()
    // This alpha is applied to each enabled color, which is then composited over the surface so
    // the disabled color comes out opaque; with an alpha of 0.4 the result is 40% color blended
    // into 60% surface.
    val disabledAlpha = LocalContext.current.getDisabledOpacity()
    // The thumb color follows the system dark-mode setting, not whichever KDS palette is active.
    val uncheckedThumbColor = if (isSystemInDarkTheme()) {
        KdsTheme.colors.neutralMoreProminent
    } else {
        KdsTheme.colors.neutralMostSubtle
    }
    return SwitchDefaults.colors(
        checkedThumbColor = checkedThumbColor,
        checkedTrackColor = checkedTrackColor,
        checkedTrackAlpha = checkedTrackAlpha,
        uncheckedThumbColor = uncheckedThumbColor,
        uncheckedTrackColor = uncheckedTrackColor,
        uncheckedTrackAlpha = uncheckedTrackAlpha,
        disabledCheckedThumbColor = checkedThumbColor.copy(alpha = disabledAlpha)
            .compositeOver(MaterialTheme.colors.surface),
        disabledCheckedTrackColor = checkedTrackColor.copy(alpha = disabledAlpha)
            .compositeOver(MaterialTheme.colors.surface),
        disabledUncheckedThumbColor = uncheckedThumbColor.copy(alpha = disabledAlpha)
            .compositeOver(MaterialTheme.colors.surface),
        disabledUncheckedTrackColor = uncheckedTrackColor.copy(alpha = disabledAlpha)
            .compositeOver(MaterialTheme.colors.surface),
    )
}
