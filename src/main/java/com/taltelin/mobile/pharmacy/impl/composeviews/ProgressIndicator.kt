/*
 * Shows a 40 dp circular spinner in the theme's brand-prominent colour, centred in a box that
 * fills all the space its parent allows.
 */
package com.taltelin.mobile.pharmacy.impl.composeviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme

@Composable
internal fun ProgressIndicator() {
    // The box's TopStart alignment is overridden for the spinner by the spinner's own
    // align(Center) modifier.
    Box(
        Modifier.fillMaxSize(),
        Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(40.dp),
            color = KdsTheme.colors.brandMoreProminent
        )
    }
}
