package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

import com.taltelin.design.compose.components.tag.KdsTagStyle
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.product.compose.ProductViewDataMapper
import com.taltelin.mobile.product.compose.inventory.ProductInventory
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.shouldShowAsWeighted
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsAdapterItem
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items.PendingPurchasedItemData.SubstitutionDisplay
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import javax.inject.Inject

/**
 * Mapper object intended to map Purchase Details API models to data classes that can easily be
 * displayed.
 */
public class PurchasedItemDataMapper @Inject constructor(
    private val productViewDataMapper: ProductViewDataMapper,
) {

    /**
     * Use this method to map an [OrderItem] to a [PurchaseDetailsAdapterItem.PurchasedItem] that can be
     * shown to the user in an order that has not been marked as fulfilled yet.
     */
    internal fun mapItemToPendingItem(
        item: OrderItem,
        product: CartProduct?,
        showSubstitutionDisplay: Boolean = true,
    ): PurchaseDetailsAdapterItem.PurchasedItem {
        // Inside this initializer `item` is still the OrderItem parameter. From the next line on,
        // the name refers to the mapped data.
        val item = PendingPurchasedItemData(
            itemData = getGenericItemData(item, product),
            substitutionDisplay = if (showSubstitutionDisplay) {
                getSubstitutionDisplay(item)
            } else {
                null
            },
        )
        return PurchaseDetailsAdapterItem.PurchasedItem(item, product)
    }

    /**
     * Use this method to map an [OrderItem] to a [PurchaseDetailsAdapterItem.PurchasedItem] that can be
     * shown to the user in an order that has been marked as fulfilled.
     */
    internal fun mapItemToCompletedItem(item: OrderItem, product: CartProduct?): PurchaseDetailsAdapterItem.PurchasedItem {
        // As above, `item` shadows the parameter only after this declaration. Out-of-stock items
        // report zero purchased quantity, whatever quantity was ordered.
        val item = CompletedPurchasedItemData(
            itemData = getGenericItemData(item, product),
            quantity = if (item.isOutOfStock) 0.0 else item.quantityAsDouble,
            // Don't show inventory status for gas items
            inventoryData = if (item.isFuelItem()) {
                null
            } else {
                productViewDataMapper.getInventoryData(product)
            },
            tag = getTagData(item),
            featured = item.monetizationDetails != null,
        )
        return PurchaseDetailsAdapterItem.PurchasedItem(item, product)
    }

    /**
     * Use this method to map an [OrderItem] to a [PurchaseDetailsAdapterItem.PurchasedItem] that can be
     * shown to the user in an order that has been marked as canceled.
     */
    internal fun mapItemToCanceledItem(item: OrderItem, product: CartProduct?): PurchaseDetailsAdapterItem.PurchasedItem {
        val item = CanceledPurchasedItemData(itemData = getGenericItemData(item, product))
        return PurchaseDetailsAdapterItem.PurchasedItem(item, product)
    }

    /**
     * Each call builds a new object. Every property is computed once here, not on each read.
     */
    private fun getGenericItemData(item: OrderItem, product: CartProduct?) = object : PurchasedItem.Data {
        override val title: String = getDisplayTitleOrUpc(item)
        override val image: ImageResult = getImageResult(item, product)
        override val unitPricePaid: Double = item.pricingInfo.unitPricePaid
        override val totalPricePaid: Double = item.pricingInfo.totalPricePaid
        override val totalSavings: Double = item.pricingInfo.totalSavings
        override val hasEstimatedUnitPricePaid: Boolean =
            item.pricingInfo.hasEstimatedUnitPricePaid
        // A null product counts as not requiring unit sizing.
        override val showAboutTotalPrice: Boolean = item.shouldShowAsWeighted ||
            product?.requiresUnitSizing() == true
        override val quantity: Double = item.quantityAsDouble
        // The order item's unit wins. The product's unitSize is used only when that is null, and
        // both being null gives null.
        override val unitOfMeasure: String? = @Suppress("IfNullUsageCheck") item.unitOfMeasure
            ?: product?.unitSize
        override val inventoryData: ProductInventory.Data =
            productViewDataMapper.getInventoryData(product)
        // Without a product there is nothing to open, so the row is not clickable.
        override val clickable: Boolean = product != null
    }

    /**
     * Fuel always gets the pump icon, even if an image URL exists. Otherwise the product image
     * comes before the item's imageLocation, and blank URLs are skipped.
     */
    private fun getImageResult(item: OrderItem, product: CartProduct?): ImageResult {
        val productImageUrl = product?.primaryImageUrl
        val imageLocation = item.imageLocation
        return when {
            item.isFuelItem() -> ImageResult.IconResource(R.drawable.kds_icons_fuel_pump)
            !productImageUrl.isNullOrBlank() -> ImageResult.Url(url = productImageUrl)
            !imageLocation.isNullOrBlank() -> ImageResult.Url(imageLocation)
            else -> ImageResult.none
        }
    }

    /**
     * For example, "Milk" with displaySize "1 gal" gives "Milk - 1 gal", and "Milk" alone if the
     * size is null. A null title falls back to the UPC and ignores displaySize.
     */
    private fun getDisplayTitleOrUpc(item: OrderItem) = item.title?.let { title ->
        listOfNotNull(title, item.displaySize).joinToString(" - ")
    } ?: item.upc

    /**
     * Define what [PendingPurchasedItemData.SubstitutionDisplay] the item should have, if any.
     */
    private fun getSubstitutionDisplay(item: OrderItem): SubstitutionDisplay =
        when (item.substitutionPolicy) {
            SubstitutionPolicy.SHOPPER_CHOICE -> SubstitutionDisplay.BestMatch
            // Only the first title in the map is shown. A null or empty map means DoNotSubstitute.
            SubstitutionPolicy.CUSTOMER_CHOICE -> item.substitutionItemTitles
                ?.values?.firstOrNull()
                ?.let { substituteProductTitle -> SubstitutionDisplay.CustomerChoice(substituteProductTitle) }
                ?: SubstitutionDisplay.DoNotSubstitute
            else -> SubstitutionDisplay.DoNotSubstitute
        }

    /**
     * Defines what tag should be displayed with the item, if any needs to be shown.
     */
    private fun getTagData(item: OrderItem): CompletedPurchasedItemData.TagData? = when {
        // Only one tag is shown: refunded beats substitute, which beats out of stock. toInt()
        // truncates, so 2.5 refunded shows as 2.
        item.quantityRefunded > 0.0 -> CompletedPurchasedItemData.TagData(
            stringResult = Formatted(
                R.string.item_details_returned_tag,
                item.quantityRefunded.toInt(),
            ),
            style = KdsTagStyle.POSITIVE_SUBTLE_FILL,
        )
        item.isSubstitute -> CompletedPurchasedItemData.TagData(
            stringResult = Resource(R.string.item_details_sub_tag),
            style = KdsTagStyle.CALLOUT_SUBTLE_FILL,
        )
        item.isOutOfStock -> CompletedPurchasedItemData.TagData(
            stringResult = Resource(R.string.item_details_oos_tag),
            style = KdsTagStyle.NEGATIVE_SUBTLE_FILL,
        )
        else -> null
    }
}
