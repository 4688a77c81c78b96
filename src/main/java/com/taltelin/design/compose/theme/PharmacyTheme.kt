package com.taltelin.design.compose.theme

import androidx.compose.runtime.Composable

/** The theme of the pharmacy screens: the KDS theme in the current UI mode. */
@Composable
fun PharmacyTheme(content: @Composable () -> Unit) {
    KdsTheme(content = content)
}
