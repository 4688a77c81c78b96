/*
 * Holds four composable lambdas, each filling a Box with a background and pinning one text label
 * to its top-start corner. The first two use backgroundColor and textColor, while the last two
 * take the background from KdsTheme.colors.appBackground and leave the text color to Text's
 * default. Each lambda is a val of the object, so it is built once and the same instance is
 * reused.
 */
package com.taltelin.design.compose.providers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.theme.KdsTheme

// Sample content showing each UI mode on its background.
object ComposableSingletonsUIModeProvider {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = "This is normal light theme", color = textColor)
        }
    }

    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = "This is forced dark theme", color = textColor)
        }
    }

    /**
     * The background is read from KdsTheme at composition, so it follows whichever theme wraps
     * this lambda.
     */
    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.background(KdsTheme.colors.appBackground),
            contentAlignment = Alignment.TopStart
        ) {
            // Without a color argument, Text falls back to its default text color.
            Text(text = "This is normal dark theme")
        }
    }

    internal val `lambda-4`: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.background(KdsTheme.colors.appBackground),
            contentAlignment = Alignment.TopStart
        ) {
            Text(text = "This is forced light theme")
        }
    }
}
