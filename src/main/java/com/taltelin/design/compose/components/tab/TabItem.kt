/*
 * Describes one tab: its label, plus an optional drawable icon and that icon's accessibility
 * description.
 */
package com.taltelin.design.compose.components.tab

import androidx.annotation.DrawableRes

data class TabItem(
    val text: String,
    @DrawableRes val icon: Int? = null,
    val iconContentDescription: String? = null
)
