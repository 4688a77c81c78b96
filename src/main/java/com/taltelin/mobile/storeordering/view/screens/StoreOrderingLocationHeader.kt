/*
 * Draws a one-line store location header: a tinted location pin icon, a 2dp gap, then the store
 * name in bold, cut off with an ellipsis when it is too long. The second function wraps the header
 * in KdsTheme and a Scaffold with the app background so it draws with theme colors and typography.
 */
package com.taltelin.mobile.storeordering.view.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.appBackground
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.storeordering.view.R

@Composable
@Suppress("MagicNumber")
fun StoreOrderingLocationHeader(vanityName: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // name text.
        Icon(
            painter = painterResource(id = R.drawable.kds_icons_location),
            modifier = Modifier
                .size(dimensionResource(id = R.dimen.kds_size_image_icon_utility_small)),
            contentDescription = null,
            tint = KdsTheme.colors.textColorSecondary
        )
        Spacer(modifier = Modifier.width(2.dp))
        // With softWrap off and maxLines 1, the name stays on one line. fillMaxWidth gives it the
        // rest of the row, and the 16dp end padding keeps the ellipsis clear of the row's edge.
        Text(
            text = vanityName,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = KdsTheme.typography.bodySmall
        )
    }
}

@Composable
fun StoreOrderingLocationHeaderPreview() {
    // KdsTheme must enclose the header, which reads KdsTheme colors and typography.
    KdsTheme {
        Scaffold(backgroundColor = KdsTheme.colors.appBackground) {
            // Shows a fixed sample name in place of real store data.
            StoreOrderingLocationHeader(vanityName = "Milford")
        }
    }
}
