/*
 * Renders PastPurchaseWidget in the compose preview for one sample order in five variants. The
 * base is a completed pickup with eleven identical items. Each variant is a copy that changes one
 * field, so the widget's output for each status and purchase type can be compared side by side.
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

@Preview
@Composable
private fun PastPurchaseWidgetPreview() {
    // A fixed instant in UTC keeps the rendered order date the same on every run and in every time
    // zone. Creation is two days after it, and the start one hour after creation.
    val dateTime = ZonedDateTime.of(2018, 2, 8, 7, 0, 0, 0, ZoneId.of("UTC"))
    // 0..10 builds 11 items, so the preview shows 5 images and a badge for the remaining 6.
    val itemList = (0..10).map {
        // Every item has the same UPC and image, so the items differ only by their place in the
        // list.
        OrderSummary.Item(
            upc = "0005508600002",
            imageUrl = "https://www-stage.shop.example/product/images/medium/front/0005508600002"
        )
    }.toList()
    // creationZonedDateTime falls in 2018 and is never today, so the Delivery copy below shows the
    // plain purchase type text, not the callout.
    val summary = OrderSummary.Kcp(
        orderNumber = "123",
        status = OrderStatus.COMPLETE,
        purchaseType = PurchaseType.Pickup,
        total = 129.56,
        handoffStoreId = "70735623",
        storeVanityName = null,
        lineItems = itemList,
        storeFeatures = StoreFeatures(
            checkInEnabled = true,
            preferredSubsEnabled = false
        ),
        creationZonedDateTime = dateTime.plusDays(2),
        startTime = dateTime.plusDays(2).plusHours(1)
    )
    // KdsTheme supplies the colors and typography that the widgets read through KdsTheme.
    KdsTheme {
        // Stacks the variants top to bottom in the order they are listed below.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
            // The base variant: a completed pickup with a null store vanity name. Click handlers
            // are no-ops because the preview only draws.
            PastPurchaseWidget(orderSummary = summary, onClicked = {})
            // Same pickup with only the status changed to canceled.
            PastPurchaseWidget(orderSummary = summary.copy(status = OrderStatus.CANCELED), onClicked = {})
            // Keeps the status COMPLETE and changes only the purchase type, as do the two copies
            // after it.
            PastPurchaseWidget(orderSummary = summary.copy(purchaseType = PurchaseType.InStore), onClicked = {})
            PastPurchaseWidget(orderSummary = summary.copy(purchaseType = PurchaseType.Delivery), onClicked = {})
            PastPurchaseWidget(orderSummary = summary.copy(purchaseType = PurchaseType.Ship), onClicked = {})
        }
    }
}
