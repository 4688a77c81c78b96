/*
 * Renders one library card for a shopping list. The card has a top row with an optional active tag
 * and a settings icon, then a list image beside the list's name, its item count, an estimated
 * subtotal shown only for the active list, and a button. Taps on the card go to
 * viewListDetailsAction, taps on the settings icon go to listSettingsAction, and the button goes
 * to shopListAction, each with the same item. IsActiveTag is drawn only when item.isActiveList is
 * true. PreviewDefault renders a sample active list inside KdsTheme.
 */
package com.taltelin.mobile.shoppinglist.impl.ui.view.compose.listlibrary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import com.taltelin.design.compose.components.KdsCard
import com.taltelin.design.compose.components.button.KdsButton
import com.taltelin.design.compose.components.button.KdsButtonStyle
import com.taltelin.design.compose.extensions.getTextColorPrimary
import com.taltelin.design.compose.extensions.getTextColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.clickableNoIndication
import com.taltelin.mobile.shoppinglist.impl.R
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingList
import com.taltelin.mobile.shoppinglist.impl.ui.model.ListLibraryView.List
import com.taltelin.mobile.shoppinglist.impl.ui.model.RunningTotal

@Composable
fun CardListLibrary(
    item: List,
    listSettingsAction: (List) -> Unit,
    viewListDetailsAction: (List) -> Unit,
    shopListAction: (List) -> Unit,
) {
    // The click modifier comes before padding(8.dp), so the 8dp padding around the content is also
    // part of the tappable area for viewing details.
    KdsCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoIndication(stringResource(id = R.string.view_list_details)) {
                viewListDetailsAction(item)
            }.padding(8.dp),
        cornerRadius = 4.dp,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The vertical spacers in this column (12, 12, 8, 8, 16 and 12 dp) set all the gaps
            // between rows, because the column itself uses Arrangement.Top with no spacing.
            Spacer(modifier = Modifier
                .height(12.dp)
                .fillMaxWidth())
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fixed 12dp spacers at both ends of this row keep the tag and the icon off
                // the card edges.
                Spacer(modifier = Modifier.width(12.dp))
                // For inactive lists no tag is drawn, and the row holds only spacers and the icon.
                if (item.isActiveList) {
                    IsActiveTag()
                }
                // The weighted spacer takes all the free width, which keeps the settings icon at
                // the right end whether or not the tag is present.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.kds_icons_settings),
                    contentDescription = stringResource(id = R.string.settings_button_discription),
                    modifier = Modifier
                        .size(24.dp)
                        .clickableNoIndication {
                            // The settings icon has its own click handler, and it passes the whole
                            // item rather than an id.
                            listSettingsAction(item)
                        },
                    tint = KdsTheme.colors.accentLessProminent,
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
            Spacer(modifier = Modifier
                .height(12.dp)
                .fillMaxWidth())
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 24dp gutters here and after the text column frame the 72dp image and the
                // text block.
                Spacer(modifier = Modifier.width(24.dp))
                Image(
                    painter = painterResource(id = R.drawable.kds_accent_icons_shopping_list),
                    contentDescription = stringResource(id = R.string.listItem),
                    modifier = Modifier.size(72.dp)
                )
                Spacer(modifier = Modifier.width(24.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The name is held to one line with an ellipsis, so a long name cannot push
                    // the count, subtotal or button down.
                    Text(
                        text = item.listName,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = KdsTheme.typography.headerMedium
                    )
                    Spacer(
                        modifier = Modifier
                            .height(8.dp)
                            .fillMaxWidth()
                    )
                    // The list_item_count resource is formatted with item.itemCount as its only
                    // argument.
                    Text(
                        text = stringResource(
                            id = R.string.list_item_count,
                            item.itemCount,
                        ),
                        style = KdsTheme.typography.bodySmall,
                        color = KdsTheme.colors.getTextColorSecondary(),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                    // The spacer and the subtotal text sit together inside this check, so inactive
                    // lists get no extra 8dp gap.
                    if (item.isActiveList) {
                        // When estimatedSubTotal is null, the price text comes from a RunningTotal
                        // built with 0 and 0.0, so an active list still shows a subtotal line.
                        val lValue =
                            item.estimatedSubTotal?.displayPrice ?: RunningTotal(0, 0.0).displayPrice
                        // The chosen price string is wrapped by the
                        // cart_estimated_sub_total_formatted resource before it is displayed.
                        val subTotal =
                            stringResource(R.string.cart_estimated_sub_total_formatted, lValue)

                        Spacer(
                            modifier = Modifier
                                .height(8.dp)
                                .fillMaxWidth()
                        )
                        Text(
                            text = subTotal,
                            style = KdsTheme.typography.bodySmall,
                            color = KdsTheme.colors.getTextColorSecondary(),
                            overflow = TextOverflow.Ellipsis,
                            softWrap = false,
                            maxLines = 1,
                        )
                    }
                    Spacer(modifier = Modifier
                        .height(16.dp)
                        .fillMaxWidth())
                    // The button takes its label as a resource id through textRes and fills the
                    // width of the text column.
                    KdsButton(
                        textRes = R.string.view_list,
                        onClick = {
                            shopListAction(item)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        style = KdsButtonStyle.ACCENT_PROMINENT_FILL,
                    )
                    Spacer(modifier = Modifier
                        .height(12.dp)
                        .fillMaxWidth())
                }
                Spacer(modifier = Modifier.width(24.dp))
            }
        }
    }
}

/**
 * Draws a small label with square corners on a subtle neutral background, with 12dp horizontal and
 * 4dp vertical padding around the text.
 */
@Composable
private fun IsActiveTag(
) {
    KdsCard(
        backgroundColor = KdsTheme.colors.neutralMostSubtle,
        cornerRadius = 0.dp,
    ) {
        Text(
            text = stringResource(id = R.string.tv_active_list),
            style = KdsTheme.typography.bodySmall,
            color = KdsTheme.colors.getTextColorPrimary(),
            modifier = Modifier.padding(
                top = 4.dp,
                bottom = 4.dp,
                start = 12.dp,
                end = 12.dp,
            ),
        )
    }
}

@Preview
@Composable
private fun PreviewDefault() {
    // isActiveList is true and estimatedSubTotal is set, so the preview exercises the tag and the
    // subtotal branch; the three trailing false values are passed positionally after the named
    // arguments.
    val list = List(
        listId = "list123",
        listName = "Shopping List",
        itemCount = 9,
        estimatedSubTotal = RunningTotal(9, 49.71),
        isActiveList = true,
        shoppingList = ShoppingList(),
        false,
        false,
        false,
    )
    // The card reads KdsTheme colors and typography, so the preview wraps it in KdsTheme.
    KdsTheme {
        CardListLibrary(
            item = list,
            listSettingsAction = {},
            viewListDetailsAction = {},
            shopListAction = {}
        )
    }
}
