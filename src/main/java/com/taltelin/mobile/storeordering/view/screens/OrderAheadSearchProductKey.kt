/*
 * Supplies each product's id as its stable key for lazy list items.
 */
package com.taltelin.mobile.storeordering.view.screens

import com.taltelin.mobile.storeordering.model.StoreOrderingProduct

private object OrderAheadSearchProductKey : (StoreOrderingProduct) -> Any {
    override fun invoke(product: StoreOrderingProduct): Any = product.id
}
