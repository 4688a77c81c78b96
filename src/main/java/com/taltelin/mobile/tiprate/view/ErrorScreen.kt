/*
 * Shows only the fixed text Error, which is not read from resources.
 */
package com.taltelin.mobile.tiprate.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ErrorScreen() {
    Text(text = "Error")
}
