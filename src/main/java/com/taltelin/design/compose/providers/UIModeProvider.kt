/*
 * Publishes the current UI mode through a composition local and derives a black-and-white text and
 * background pair from it. Both getters test only for DARK, so DEFAULT and LIGHT both give black
 * text on a white background. The previews place KdsTheme with its default argument and with a
 * forced mode in one Column.
 */
package com.taltelin.design.compose.providers

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.taltelin.design.compose.theme.KdsTheme

/**
 * Readers that have no provider above them get DEFAULT. Because the local is created with
 * compositionLocalOf, readers recompose when a provider supplies a new value.
 */
val LocalUIMode: ProvidableCompositionLocal<UIMode> = compositionLocalOf { UIMode.DEFAULT }

val textColor: Color
    @Composable
    @JvmName("getTextColor")
    get() {
        // For example, a mode of DEFAULT is not DARK, so the getter returns Black. This branch is
        // the mirror of the one in backgroundColor, so for any mode the two colors differ.
        return if (LocalUIMode.current != UIMode.DARK) {
            Color.Black
        } else {
            Color.White
        }
    }

val backgroundColor: Color
    @Composable
    @JvmName("getBackgroundColor")
    get() {
        // This is the same test as in textColor with the colors swapped. For example, DARK gives
        // White text over a Black background.
        return if (LocalUIMode.current != UIMode.DARK) {
            Color.White
        } else {
            Color.Black
        }
    }

@Preview
@Composable
private fun UIModeForceDarkPreview() {
    Column {
        KdsTheme { }
        KdsTheme(UIMode.DARK) { }
    }
}

@Preview
@Composable
private fun UIModeForceLightPreview() {
    Column {
        KdsTheme { }
        KdsTheme(UIMode.LIGHT) { }
    }
}
