/*
 * Renders one purchased item as a card with image, information, inventory, header and footer
 * slots. It picks the header, footer and test tag from the concrete subtype of the item data. The
 * Host receives both the item click and the inventory callbacks it inherits from
 * ProductInventory.Host.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.product.compose.inventory.ProductInventory
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemCard
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemImage
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemInformation
import com.taltelin.mobile.purchasehistory.purchaseditem.PurchasedItemInventory
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * UI component responsible for displaying a purchased item
 */
public object PurchasedItem {
    /**
     * [Composable] function for the purchased item.
     */
    @Composable
    public fun View(
        item: Data,
        host: Host,
        position: Int
    ) {
        // A non-clickable item gets a plain Modifier, so the card has no click behaviour at all.
        // The click label is read from a string resource for accessibility. The click reaches
        // host.onItemClicked with no item argument, so each host must already know which item it
        // serves.
        val clickableModifier =
            if (item.clickable) {
                Modifier.clickable(
                    onClickLabel =
                        stringResource(
                            id = R.string.item_details_click_action_description
                        ),
                    onClick = host::onItemClicked
                )
            } else {
                Modifier
            }

        // The test tag joins the subtype label with the list position. For example, a pending item
        // at position 3 is tagged "Pending Card-3". The same host is passed as
        // productInventoryHost, so quantity changes from the inventory slot also reach it.
        PurchasedItemCard(
            modifier =
                clickableModifier.testTag(getTestTag(item) + "-$position"),
            imageContent = {
                PurchasedItemImage(
                    item.image
                )
            },
            informationContent = {
                PurchasedItemInformation.View(
                    item = item
                )
            },
            inventoryContent = {
                PurchasedItemInventory(
                    data = item.inventoryData,
                    productInventoryHost = host
                )
            },
            headerContent = {
                HeaderContent(
                    data = item
                )
            },
            footerContent = {
                FooterContent(
                    data = item
                )
            }
        )
    }

    /**
     * Any Data that is neither completed nor pending falls through to the "Canceled Card" tag,
     * including types that are not explicitly canceled.
     */
    @Suppress("UseIfInsteadOfWhen")
    private fun getTestTag(item: Data): String = when {
        item is CompletedPurchasedItemData -> "Completed Card"
        item is PendingPurchasedItemData -> "Pending Card"
        else -> "Canceled Card"
    }

    /**
     * Only completed items get a header. Every other item gets a 16dp spacer in its place, which
     * keeps the card spacing consistent.
     */
    @Composable
    private fun HeaderContent(data: Data) {
        when (data) {
            is CompletedPurchasedItemData -> CompletedItemHeader(
                item = data
            )
            else -> Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }

    /**
     * Only pending items get a footer. A null substitutionDisplay passes a null string through to
     * PendingItemFooter, and other items get a 16dp spacer.
     */
    @Composable
    private fun FooterContent(data: Data) {
        when (data) {
            is PendingPurchasedItemData -> PendingItemFooter(
                substitutionStringResult = data.substitutionDisplay?.displayString
            )
            else -> Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
    }

    /**
     * Data object interface required for [View]
     */
    public interface Data : PurchasedItemInformation.Data {
        /**
         * See [ImageResult]
         */
        public val image: ImageResult

        /**
         * See [ProductInventory.Data]
         */
        public val inventoryData: ProductInventory.Data?

        /**
         * True if this item should respond to click actions
         */
        public val clickable: Boolean
    }

    /**
     * Host interface required for [View]
     */
    public interface Host : ProductInventory.Host {
        /**
         * Redeclares the inherited inventory callbacks, so an implementation of Host must handle
         * quantity actions, the max-quantity limit and options clicks.
         */
        override fun onItemAction(newQuantity: Int, action: ProductInventory.Action)

        /**
         * Callback triggered when this item is clicked.
         */
        public fun onItemClicked()

        override fun onMaxQuantityReached()

        override fun onViewOptionsClicked()
    }
}
