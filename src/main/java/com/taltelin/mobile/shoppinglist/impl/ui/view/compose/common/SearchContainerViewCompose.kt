/*
 * Draws a pill-shaped search bar that only takes taps, with no text entry of its own: the leading
 * search icon and the hint text both call startSearch, and the trailing barcode icon calls
 * startBarcode. SearchContainerWidget lays the pieces out in one Row inside a bordered Surface,
 * and SearchIcon draws each tinted icon with a spoken label.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.taltelin.design.compose.extensions.elevatedBackground0dp
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.shoppinglist.impl.R

@Composable
fun SearchContainerWidget(
    @StringRes
    hintText: Int = R.string.default_search_hint,
    @DrawableRes
    imageResource: Int = R.drawable.kds_icons_search,
    startSearch: () -> Unit = {},
    startBarcode: () -> Unit = {},
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .background(
            KdsTheme.colors.elevatedBackground0dp,
            CircleShape
        )
) {

    // Passing any modifier replaces the default, so a caller's modifier loses the default
    // fillMaxWidth and rounded background. The Surface still clips and borders to CircleShape,
    // with a 0.5dp border at 16% alpha.
    Surface(
        modifier = modifier,
        shape = CircleShape,
        border = BorderStroke(
            0.5.dp,
            KdsTheme.colors.neutralLessProminent.copy(
                alpha = 0.16f
            )
        )
    ) {
        // The Row splits the width left over after the spacers in the ratio 0.1 : 1 : 0.1. For
        // example, 240dp left over gives each icon a 20dp slot and the text 200dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,

        ) {
            // Inside a Row, this gives an 8dp gap before the first icon.
            Spacer(Modifier.size(8.dp))
            // This icon and the hint text both call startSearch, so the same action runs whichever
            // one is tapped.
            SearchIcon(
                resIdIcon = imageResource,
                resIdString = R.string.search_accessibility_hint,
                modifier = Modifier
                    .weight(0.1f)
                    .clickableNoIndication(onClick = startSearch)
                    .size(24.dp),
                tintColor = KdsTheme.colors.textColorSecondary
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The end padding and the next spacer together leave a 16dp gap before the barcode
            // icon.
            Text(
                text = stringResource(hintText),
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f)
                    .clickableNoIndication(onClick = startSearch),
                color = KdsTheme.colors.textColorSecondary,
                style = KdsTheme.typography.bodyLarge,
            )
            Spacer(modifier = Modifier.width(8.dp))

            // The barcode icon is tinted with the accent colour, not the secondary text colour,
            // which sets it apart from the search icon.
            SearchIcon(
                resIdIcon = R.drawable.kds_icons_barcode,
                resIdString = R.string.home_scan_accessibility_description,
                modifier = Modifier
                    .weight(0.1f)
                    .clickableNoIndication(onClick = startBarcode)
                    .size(24.dp),
                tintColor = KdsTheme.colors.accentLessProminent
            )

            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}

/**
 * The caller's modifier supplies the size, weight and click handling. This helper only sets the
 * image, the tint and the accessibility label.
 */
@Composable
private fun SearchIcon(
    @DrawableRes resIdIcon: Int,
    @StringRes resIdString: Int,
    modifier: Modifier,
    tintColor: Color
) {
    Icon(
        painter = painterResource(resIdIcon),
        contentDescription = stringResource(resIdString),
        modifier = modifier,
        tint = tintColor
    )
}

@Preview
@Composable
private fun PreviewDefault() {
    // Renders the widget with all default arguments inside KdsTheme, which supplies the colours
    // and typography the widget reads.
    KdsTheme {
        SearchContainerWidget()
    }
}
