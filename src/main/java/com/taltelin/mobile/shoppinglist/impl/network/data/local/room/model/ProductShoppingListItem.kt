/*
 * Wraps an EnrichedProduct as a list item whose name, reference, upc and category all come from
 * the product. The action helper finds it again by upc.
 */
package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * A product on a list; the product's upc is its reference.
 */
class ProductShoppingListItem(
    val product: EnrichedProduct,
    rowId: Int = 0,
    listId: Long = 0,
    specialInstructions: String? = null,
    quantity: Int = 1,
    isChecked: Boolean = false,
    syncAction: ShoppingListItemSyncAction = ShoppingListItemSyncAction.ADD,
    listItemId: String? = null
) : ShoppingListItem(specialInstructions, rowId, listId, isChecked, quantity, syncAction, listItemId) {

    override val itemType: ShoppingListItemType get() = ShoppingListItemType.PRODUCT

    /**
     * Falls back from the display title to the title, then to an empty string.
     */
    override val name: String get() = product.displayTitle ?: product.title ?: ""

    /**
     * Taken from the upc once, at construction.
     */
    override var itemReferenceId: String = product.upc ?: ""

    override val upc: String? get() = product.upc

    override val containedProduct: EnrichedProduct get() = product

    override val categoryName: String get() = product.primaryCategoryName ?: ""

    /**
     * A missing or non-numeric category id becomes 0; for example, "12a" gives 0.
     */
    override val categoryId: Long get() = product.primaryCategoryId?.toLongOrNull() ?: 0
}
