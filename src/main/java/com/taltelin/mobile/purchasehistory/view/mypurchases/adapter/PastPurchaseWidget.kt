/*
 * Renders one past order as a tappable card. The top row shows a purchase-type icon, the type
 * label and date, the total and status, and a caret. An optional strip of item thumbnails sits
 * below it. The public composable reads extension properties on OrderSummary that map purchase
 * type and status to a painter, string or color. The ones that call painterResource or
 * stringResource are themselves composable, so they can only be read during composition. The strip
 * shows at most MAX_ITEMS_TO_SHOW images, plus a badge counting the items beyond that.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases.adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.extensions.cardBackground
import com.taltelin.design.compose.extensions.textColorSecondary
import com.taltelin.design.compose.theme.KdsTheme
import com.taltelin.mobile.compose.priceString
import com.taltelin.mobile.datetime.formatMonthDayYear
import com.taltelin.mobile.datetime.isToday
import com.taltelin.mobile.purchasehistory.R
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.skydoves.landscapist.glide.GlideImage
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Used by both the thumbnail cut-off and the overflow count, so changing it moves both together.
 */
private const val MAX_ITEMS_TO_SHOW = 5

/**
 * Widget for displaying orders that have been completed, that consists of:
 * - Icon representing purchase type
 * - Purchase Type status (Delivery, Pickup)
 * - Date of the order
 * - Grand Total price
 * - Order status
 * - Images of the first 5 items (maximum of 5) and a count of the remaining items
 * - A chevron (">") icon representing the navigation to the order detail screen
 */
@Composable
fun PastPurchaseWidget(
    orderSummary: OrderSummary,
    onClicked: (OrderSummary) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and clickable comes before background and padding,
    // so the touch target covers the whole card including its 16dp padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClicked(orderSummary) }
            .background(KdsTheme.colors.cardBackground)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Decorative icon with no content description; the purchase-type text beside it
            // carries the meaning.
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .testTag("Past Order View Icon"),
                painter = orderSummary.pastIconRes,
                contentDescription = null
            )
            // weight(1f) gives this column all leftover width, which pushes the total column and
            // the caret to the end of the row.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.testTag("Past Order View Purchase Type"),
                    text = orderSummary.purchaseTypeDisplay,
                    fontWeight = FontWeight.Medium,
                    style = KdsTheme.typography.bodyLarge
                )
                // A null sortDate gives an empty string, so the date Text is still laid out rather
                // than removed.
                val dateFormatted = orderSummary.sortDate?.formatMonthDayYear() ?: ""
                Text(
                    modifier = Modifier.testTag("Past Order View Date"),
                    text = dateFormatted,
                    style = KdsTheme.typography.bodySmall
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    modifier = Modifier.testTag("Past Order View Total"),
                    text = priceString(orderSummary.total)
                )
                // Text and color both depend only on status. CANCELED gets the canceled string in
                // the negative color, and every other status value shows the completed string in
                // the positive color.
                Text(
                    modifier = Modifier.testTag("Past Order View Savings or Status"),
                    text = orderSummary.statusDisplayText,
                    color = orderSummary.statusDisplayColor,
                    style = KdsTheme.typography.bodyExtraSmall
                )
            }
            // A fixed gap keeps the caret 16dp from the total column however wide the price text
            // is.
            Spacer(modifier = Modifier.width(16.dp))
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.kds_icons_caret_right),
                contentDescription = null
            )
        }
        // An empty line-item list skips both the spacer and the strip, so the card ends after the
        // top row with no trailing gap.
        if (orderSummary.lineItems.isNotEmpty()) {
            Spacer(modifier = Modifier.height(12.dp))
            ItemDisplay(orderSummary.lineItems)
        }
    }
}

@Composable
private fun ItemDisplay(
    list: List<OrderSummary.Item>
) {
    // take returns the whole list when it has five or fewer entries, so short lists need no
    // separate handling.
    val trimmedList = list.take(MAX_ITEMS_TO_SHOW)
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 32dp indent equals the 24dp icon plus the 8dp start padding of the label column,
        // lining the thumbnails up under the purchase-type text.
        Spacer(modifier = Modifier.width(32.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The index goes to PastPurchaseWidgetTestTags.getTagForImage, so each thumbnail
            // position gets its own tag.
            trimmedList.forEachIndexed { index, item ->
                GlideImage(
                    modifier = Modifier
                        .sizeIn(maxWidth = 32.dp, maxHeight = 32.dp)
                        .testTag(
                            PastPurchaseWidgetTestTags.getTagForImage(index)
                        ),
                    imageModel = item.imageUrl,
                    contentScale = ContentScale.Fit,
                    placeHolder = painterResource(R.drawable.image_loading_placeholder)
                )
            }
        }
        // This compares the untrimmed list. With 8 items, 5 thumbnails are drawn and remaining is
        // 8 - 5 = 3. With exactly 5 items, no badge appears.
        if (list.size > MAX_ITEMS_TO_SHOW) {
            Spacer(modifier = Modifier.width(8.dp))
            val remaining = list.size - MAX_ITEMS_TO_SHOW
            // The fixed 24dp height with a 24dp minimum width keeps the badge at least square, and
            // it grows wider for longer counts. Because padding comes before background, the 4dp
            // above and below stays outside the tinted shape.
            Box(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .height(24.dp)
                    .widthIn(min = 24.dp)
                    .background(
                        KdsTheme.colors.neutralMostSubtle,
                        RoundedCornerShape(4.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // remaining is passed as the format argument of the string resource.
                Text(
                    modifier = Modifier.testTag("Past Order View Additional Item Count"),
                    text = stringResource(R.string.past_order_widget_remaining_items, remaining),
                    color = KdsTheme.colors.textColorSecondary,
                    style = KdsTheme.typography.bodyExtraSmall
                )
            }
        }
    }
}

/**
 * The getter is composable because stringResource can only be called during composition.
 */
val OrderSummary.purchaseTypeDisplay: String
    @Composable
    get() {
        // When shouldShowDeliveryCallout holds, the callout string replaces the usual
        // purchase-type label.
        val text = if (shouldShowDeliveryCallout) {
            R.string.purchase_type_delivery_callout
        } else {
            purchaseType.displayTextRes
        }
        return stringResource(text)
    }

/**
 * Determines whether delivery information should be highlighted.
 * This is true when:
 * - Order is a [PurchaseType.Delivery] order
 * - Order [OrderStatus] is [OrderStatus.COMPLETE]
 * - Order [OrderSummary.creationZonedDateTime] is today
 */
val OrderSummary.shouldShowDeliveryCallout: Boolean
    get() {
        // A null creation time makes the last comparison null == true, which is false, so orders
        // without a creation time never get the callout.
        return purchaseType == PurchaseType.Delivery &&
            status == OrderStatus.COMPLETE &&
            creationZonedDateTime?.isToday() == true
    }

val OrderSummary.pastIconRes: Painter
    @Composable
    get() {
        // This when has no else branch and covers every PurchaseType, with Delivery and Instacart
        // sharing one icon. A new PurchaseType value must be mapped here before this compiles.
        val icon = when (purchaseType) {
            PurchaseType.Delivery, PurchaseType.Instacart -> R.drawable.kds_icons_delivery
            PurchaseType.InStore -> R.drawable.kds_icons_shop_in_store
            PurchaseType.Ship -> R.drawable.kds_icons_ship
            PurchaseType.Pickup -> R.drawable.kds_icons_pickup
            PurchaseType.Fuel -> R.drawable.kds_icons_fuel_pump
        }
        return painterResource(icon)
    }

val OrderSummary.statusDisplayColor: Color
    @Composable
    get() {
        // Only CANCELED maps to the negative color; every other status value falls through to the
        // positive color.
        val color = when (status) {
            OrderStatus.CANCELED -> KdsTheme.colors.negativeLessProminent
            else -> KdsTheme.colors.positiveLessProminent
        }
        return color
    }

val OrderSummary.statusDisplayText: String
    @Composable
    get() {
        // Uses the same split as statusDisplayColor so text and color stay paired. Both whens must
        // be changed together when adding a case.
        val text = when (status) {
            OrderStatus.CANCELED -> R.string.past_order_widget_canceled
            else -> R.string.past_order_widget_completed
        }
        return stringResource(text)
    }
