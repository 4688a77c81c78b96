/*
 * Gives each style variant a ListContainerColors with only a background color from KdsTheme. The
 * getter is composable because theme colors are read during composition.
 */
package com.taltelin.amp.listcontainer

import androidx.compose.runtime.Composable
import com.taltelin.design.compose.theme.KdsTheme

enum class SegmentedListItemViewStyle {
    Light,
    Dark,
    ;

    val colors: ListContainerColors
        @Composable
        get() {
            // The when covers both constants, so a new constant needs its own branch.
            return when (this) {
                Light -> {
                    ListContainerColors(backgroundColor = KdsTheme.colors.neutralMoreSubtle)
                }

                Dark -> {
                    ListContainerColors(backgroundColor = KdsTheme.colors.neutralMostSubtle)
                }
            }
        }
}
