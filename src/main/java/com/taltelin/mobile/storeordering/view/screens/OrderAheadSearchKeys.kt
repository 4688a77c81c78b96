package com.taltelin.mobile.storeordering.view.screens

import com.taltelin.mobile.storeordering.model.StoreOrderingProduct

// Resolves the lazy list key for the item at the given position.
class OrderAheadSearchKeys(
    private val key: (StoreOrderingProduct) -> Any,
    private val items: List<StoreOrderingProduct>
) : (Int) -> Any {
    /**
     * The index must be within items. Keys follow the product rather than its position.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
