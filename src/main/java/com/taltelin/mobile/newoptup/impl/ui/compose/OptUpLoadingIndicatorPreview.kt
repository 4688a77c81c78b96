/*
 * Previews a loading spinner: a 100 dp box with rounded 8 dp corners, filled with the theme's
 * dialog background colour, with a brand-coloured circular progress indicator centred in it.
 */
package com.taltelin.mobile.newoptup.impl.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.dialogBackground
import com.taltelin.design.compose.theme.KdsTheme

@Composable
@Preview
fun OptUpLoadingIndicatorPreview() {
    Box(
        modifier = Modifier
            .size(100.dp)
            .background(
                KdsTheme.colors.dialogBackground,
                RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The indicator is centred twice, by the Box's contentAlignment and by align, and either
        // alone would centre it. At 48 dp it leaves (100 - 48) / 2 = 26 dp of space on each side.
        // With no progress value given, it spins indefinitely.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(48.dp),
            color = KdsTheme.colors.brandMoreProminent,
            strokeWidth = 4.dp
        )
    }
}
