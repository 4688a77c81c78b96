/*
 * Holds the values that a completed purchased item card shows. It implements PurchasedItem.Data
 * and adds an optional tag and a featured flag. The secondary constructor copies the shared fields
 * from any PurchasedItem.Data and takes quantity, inventory, tag and featured from its own
 * arguments. showTags is derived from tag and featured.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

import com.taltelin.design.compose.components.tag.KdsTagStyle
import com.taltelin.mobile.compose.ImageResult
import com.taltelin.mobile.product.compose.inventory.ProductInventory
import com.taltelin.stringresult.StringResult

/**
 * Data object used to display a completed purchased item card.
 */
data class CompletedPurchasedItemData(
    override val title: String,
    override val image: ImageResult,
    override val unitPricePaid: Double,
    override val totalPricePaid: Double,
    override val totalSavings: Double,
    override val hasEstimatedUnitPricePaid: Boolean,
    override val quantity: Double,
    override val unitOfMeasure: String?,
    override val inventoryData: ProductInventory.Data?,
    override val clickable: Boolean,
    val tag: TagData?,
    val featured: Boolean
) : PurchasedItem.Data {

    /**
     * Fixed at false for every instance, and no constructor argument can change it.
     */
    override val showAboutTotalPrice: Boolean
        get() = false

    /**
     * quantity and inventoryData come from the arguments rather than from itemData, so whatever
     * itemData holds for those two is ignored.
     */
    constructor(
        itemData: PurchasedItem.Data,
        quantity: Double,
        inventoryData: ProductInventory.Data?,
        tag: TagData?,
        featured: Boolean
    ) : this(
        title = itemData.title,
        image = itemData.image,
        unitPricePaid = itemData.unitPricePaid,
        totalPricePaid = itemData.totalPricePaid,
        totalSavings = itemData.totalSavings,
        hasEstimatedUnitPricePaid = itemData.hasEstimatedUnitPricePaid,
        quantity = quantity,
        unitOfMeasure = itemData.unitOfMeasure,
        inventoryData = inventoryData,
        clickable = itemData.clickable,
        tag = tag,
        featured = featured
    )

    /**
     * This is true when either a tag is set or the item is featured. For example, tag = null with
     * featured = true still gives true.
     */
    val showTags: Boolean
        get() = tag != null || featured

    /**
     * style falls back to NEUTRAL_SUBTLE_FILL when only a string is supplied.
     */
    data class TagData(
        val stringResult: StringResult,
        val style: KdsTagStyle = KdsTagStyle.NEUTRAL_SUBTLE_FILL
    )
}
