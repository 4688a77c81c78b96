/*
 * Holds the display values for a canceled purchased item as a PurchasedItem.Data, with each field
 * passed in directly or copied from another PurchasedItem.Data by the secondary constructor.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.product.compose.inventory.ProductInventory

/**
 * Canceled item data
 */
data class CanceledPurchasedItemData(
    override val title: String,
    override val image: ImageResult,
    override val unitPricePaid: Double,
    override val totalPricePaid: Double,
    override val totalSavings: Double,
    override val hasEstimatedUnitPricePaid: Boolean,
    override val quantity: Double,
    override val unitOfMeasure: String?,
    override val inventoryData: ProductInventory.Data?,
    override val clickable: Boolean
) : PurchasedItem.Data {
    /**
     * Fixed to false for every instance. Because it sits outside the primary constructor, copying
     * an item whose value is true still gives false, and the data class leaves it out of equals,
     * hashCode and copy.
     */
    override val showAboutTotalPrice: Boolean = false

    /** canceled item data constructor base on the item data interface */
    constructor(
        itemData: PurchasedItem.Data
    ) : this(
        title = itemData.title,
        image = itemData.image,
        unitPricePaid = itemData.unitPricePaid,
        totalPricePaid = itemData.totalPricePaid,
        totalSavings = itemData.totalSavings,
        hasEstimatedUnitPricePaid = itemData.hasEstimatedUnitPricePaid,
        quantity = itemData.quantity,
        unitOfMeasure = itemData.unitOfMeasure,
        inventoryData = itemData.inventoryData,
        clickable = itemData.clickable
    )
}
