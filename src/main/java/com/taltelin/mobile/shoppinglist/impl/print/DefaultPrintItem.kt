/*
 * Holds one shopping-list entry's print values as a read-only PrintItem, where every override
 * returns its constructor value unchanged and nothing is computed on read. The only logic is
 * hasPrintAisle, which reports an aisle only when the text is non-empty and does not contain
 * "Aisle may vary"; for example "Aisle 5" passes, while "" and "Aisle may vary by store" do not.
 */
package com.taltelin.mobile.shoppinglist.impl.print

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

/**
 * default print item
 */
class DefaultPrintItem(
    private val mPrintTitle: String,
    private val mPrintAisle: String,
    private val mPrintQuantity: Int,
    private val mChecked: Boolean,
    private val mProductViewModel: ProductViewModel,
    private val mContainedProduct: EnrichedProduct?,
    private val mItemType: ShoppingListItemType,
    private val mShoppingListItem: ShoppingListItem,
    private val mProductPriceViewModel: ProductPriceViewModel
) : PrintItem {

    override val printTitle: String
        get() = mPrintTitle

    override val printAisle: String
        get() = mPrintAisle

    override val printQuantity: Int
        get() = mPrintQuantity

    override val isChecked: Boolean
        get() = mChecked

    override val productViewModel: ProductViewModel
        get() = mProductViewModel

    /**
     * Null here means the entry carries no enriched product, and callers must handle that case.
     */
    override val containedProduct: EnrichedProduct?
        get() = mContainedProduct

    /**
     * The interface declares this as nullable, but this class narrows it to a non-null type, so
     * every DefaultPrintItem has a type.
     */
    override val itemType: ShoppingListItemType
        get() = mItemType

    override val shoppingListItem: ShoppingListItem
        get() = mShoppingListItem

    override val productPriceViewModel: ProductPriceViewModel
        get() = mProductPriceViewModel

    /**
     * determines if a print aisle should be included in the display item
     */
    override fun hasPrintAisle() = mPrintAisle.isNotEmpty() && !mPrintAisle.contains("Aisle may vary")
}
