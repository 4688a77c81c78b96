/*
 * Groups the four colors one tab style resolves to: background, indicator, selected and unselected
 * text.
 */
package com.taltelin.design.compose.components.tab

import androidx.compose.ui.graphics.Color

data class KdsTabColors(
    val backgroundColor: Color,
    val selectedTabIndicatorColor: Color,
    val selectedTextColor: Color,
    val textColor: Color,
)
