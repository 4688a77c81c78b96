package com.taltelin.mobile.shoppinglist.impl.print

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItem
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model.ShoppingListItemType
import com.taltelin.mobile.viewmodel.ProductPriceViewModel

/**
 * defining print item
 */
interface PrintItem {
    /**
     * print item title
     */
    val printTitle: String

    /**
     * print item aisle
     */
    val printAisle: String

    /**
     * print item quantity
     */
    val printQuantity: Int

    /**
     * print item checked
     */
    val isChecked: Boolean

    /**
     * print item view model
     */
    val productViewModel: ProductViewModel

    /**
     * print item contained product
     */
    val containedProduct: EnrichedProduct?

    /**
     * print item type
     */
    val itemType: ShoppingListItemType?

    /**
     * print item shopping list item
     */
    val shoppingListItem: ShoppingListItem

    /**
     * print item product price view model
     */
    val productPriceViewModel: ProductPriceViewModel

    /**
     * determines if a print aisle should be included in the display item
     */
    fun hasPrintAisle(): Boolean
}
