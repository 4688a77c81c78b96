/*
 * Draws a segment header row that fills the width and is 60dp tall. The background comes from the
 * light or dark style, picked by the system dark-theme setting. The title sits at the bottom left,
 * in the theme's secondary text color and body-medium font size.
 */
package com.taltelin.amp.listcontainer

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme

@Composable
fun SegmentedListItemView(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The system setting is read during composition, so a theme change recomposes the row with the
    // other style.
    val style =
        if (isSystemInDarkTheme()) {
            SegmentedListItemViewStyle.Dark
        } else {
            SegmentedListItemViewStyle.Light
        }

    Row(
        modifier =
            modifier
                .background(style.colors.backgroundColor)
                .fillMaxWidth()
                .height(60.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = title,
            modifier =
                Modifier
                    .align(Alignment.Bottom)
                    .padding(start = 16.dp, bottom = 8.dp),
            color = KdsTheme.colors.textColorSecondary,
            fontSize = KdsTheme.typography.bodyMedium.fontSize,
        )
    }
}
