/*
 * Renders a store card's trailing block: an optional distance label stacked above a tappable
 * directions row made of a text label and a tinted icon. The caller supplies the click handler,
 * the label and icon share one accent color, and test tags let UI tests find the distance text and
 * the clickable row.
 */
package com.taltelin.mobile.storelocator.impl.storecard

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storelocator.impl.R

/**
 * Displays the store distance and a directions link
 *
 * @param modifier The Modifier for this view.
 * @param distance The distance text, shown only when not null.
 * @param directionsClickEvent Called when the directions link is clicked.
 */
@Composable
fun StoreDirectionsView(
    modifier: Modifier = Modifier,
    distance: String? = null,
    directionsClickEvent: () -> Unit = {}
) {
    // Alignment.End right-aligns both children, so the distance text and the directions row line
    // up on the trailing edge whatever their widths.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // When distance is null the Text is skipped entirely, so the directions row moves to the
        // top instead of leaving a gap.
        distance?.let {
            Text(
                text = it,
                modifier = Modifier.testTag("SL_CARD_DISTANCE"),
                style = KdsTheme.typography.bodySmall
            )
        }

        // clickable covers the whole Row, so tapping either the label or the icon calls
        // directionsClickEvent, and tests reach that clickable node through this tag.
        Row(
            modifier = Modifier.clickable(onClick = directionsClickEvent).testTag("SL_CARD_DIRECTIONS"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // There is no start padding, so the label sits flush with the row's start while 4 dp
            // separates it from the icon.
            Text(
                text = stringResource(R.string.directions),
                modifier = Modifier.padding(top = 4.dp, end = 4.dp, bottom = 4.dp),
                color = KdsTheme.colors.accentLessProminent,
                style = KdsTheme.typography.bodySmall
            )
            // The tint recolors the drawable to match the label, and contentDescription gives
            // screen readers a label for the icon.
            Image(
                painter = painterResource(R.drawable.kds_icons_external),
                contentDescription = stringResource(R.string.directionsIcon),
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(KdsTheme.colors.accentLessProminent)
            )
        }
    }
}

@Preview
@Composable
fun StoreDirectionsViewPreview() {
    // The view reads KdsTheme typography and colors, so the preview wraps it in KdsTheme.
    KdsTheme {
        StoreDirectionsView(
            distance = "1.5 miles",
            directionsClickEvent = {}
        )
    }
}
