/*
 * Shows a plain Loading text with no spinner or styling.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun LoadingScreen() {
    Text(text = "Loading")
}
