/*
 * Builds a card for an item that cannot be selected for return by filling the slots of
 * PurchasedItemCard. Those slots are an indented image at 40% opacity, the item's information, an
 * empty inventory slot and a header. The header gets a fully-refunded tag only when
 * item.isFullyRefunded is true; otherwise TagHeader receives null.
 */
package com.taltelin.mobile.returns.impl.view.select

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.taltelin.design.compose.components.tag.KdsTagStyle
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemCard
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemImage
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemInformation
import com.taltelin.mobile.returns.impl.R
import com.taltelin.mobile.returns.impl.view.common.toPurchasedItemInformationData
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.stringresult.Resource

/**
 * Composable that renders a dimmed card for an ineligible item, with a tag header when the item
 * has been fully refunded.
 *
 * @param item: The item to display
 */
@Composable
fun IneligibleSelectItemCard(
    item: ReturnableItem,
    modifier: Modifier = Modifier,
) {
    // Read in the composable body so the image slot below can size its indent from the screen
    // width in dp.
    val screenWidth = LocalConfiguration.current.screenWidthDp
    PurchasedItemCard(
        imageContent = {
            val width = when {
                // Thresholds are checked from widest down, so the order matters. For example, a
                // 380dp screen fails 400, matches 360 and gets 28dp; anything under 360 gets 26dp.
                screenWidth >= 400 -> 32.dp
                screenWidth >= 360 -> 28.dp
                else -> 26.dp
            }
            Row(
                verticalAlignment = Alignment.Top,
            ) {
                // The Spacer shifts the image right by the computed width.
                Spacer(Modifier.width(width))
                // A null imageURL falls back to ImageResult.none.
                PurchasedItemImage(
                    image = item.imageURL?.let { ImageResult.Url(it) } ?: ImageResult.none,
                    alpha = .4f,
                )
            }
        },
        informationContent = {
            PurchasedItemInformation.View(
                item = item.toPurchasedItemInformationData(),
            )
        },
        inventoryContent = {},
        modifier = modifier,
        headerContent = {
            val data = TagData(
                stringResult = Resource(R.string.fully_refunded),
                style = KdsTagStyle.POSITIVE_SUBTLE_FILL,
            )
            TagHeader(
                data = data.takeIf { item.isFullyRefunded },
            )
        },
    ) {}
}
