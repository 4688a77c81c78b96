/*
 * Draws a full-width elevated card that offers to create a shopping list from the cart, with a
 * cart icon beside a bold one-line title and a smaller one-line item count. The card keeps no
 * state of its own: it redraws only from the click callback and the count passed in by the caller.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.listlibrary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.shoppinglist.impl.R

/**
 * Compose function to create a Create List From Cart Action
 */
@Composable
fun CartActionView(
    createListFromCartAction: () -> Unit,
    itemCount: Int
) {
    // The click modifier is applied before padding, so the 8dp padding lies inside the clickable
    // area and the whole card responds to taps; the action label is the same string as the visible
    // title.
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoIndication(
                stringResource(R.string.create_list_from_cart),
                createListFromCartAction
            )
            .padding(8.dp),
        elevation = 4.dp
    ) {
        // The icon and the text column sit side by side from the start edge and are centered
        // vertically, so the 48dp icon lines up with the two-line text block.
        Row(
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            // Icon
            Icon(
                painter = painterResource(id = R.drawable.kds_icons_cart),
                contentDescription = stringResource(id = R.string.move_to_cart),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(48.dp),
                tint = KdsTheme.colors.accentLessProminent
            )
            // Title + Item #
            Column(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 16.dp,
                    bottom = 16.dp
                ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                // The title is limited to one line and cut off with an ellipsis, so a long
                // translation cannot make the card taller.
                Text(
                    stringResource(R.string.create_list_from_cart),
                    color = KdsTheme.colors.accentLessProminent,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = KdsTheme.typography.bodyLarge
                )

                // The count is formatted into the list_item_count resource, so itemCount 23 fills
                // its placeholder with 23; the extra 4dp start padding indents it past the title.
                Text(
                    stringResource(R.string.list_item_count, itemCount),
                    modifier = Modifier.padding(
                        start = 4.dp, top = 4.dp
                    ),
                    color = KdsTheme.colors.getTextColorSecondary(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = KdsTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * This preview is for design time only and is private to this file; it wraps the card in KdsTheme
 * because the card reads that theme's colors and typography.
 */
@Composable
@Preview
private fun PreviewCardActionView() {
    KdsTheme {
        CartActionView(createListFromCartAction = { }, itemCount = 23)
    }
}
