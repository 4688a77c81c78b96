package com.taltelin.design.compose.components

import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.taltelin.design.compose.extensions.textColorPrimary
import com.taltelin.design.compose.theme.KdsTheme

/** The primary checkbox colours: an accent box with a [checkmarkColor] tick, a plain outline when off. */
@Composable
fun KdsCheckboxColorPrimary(checkmarkColor: Color): CheckboxColors = CheckboxDefaults.colors(
    checkedColor = KdsTheme.colors.accentMoreProminent,
    uncheckedColor = KdsTheme.colors.textColorPrimary,
    checkmarkColor = checkmarkColor,
)
