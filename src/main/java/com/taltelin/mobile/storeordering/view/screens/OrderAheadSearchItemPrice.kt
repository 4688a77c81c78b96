/*
 * Acts as a view factory that, given a Context, creates a compact price component for one search
 * result product.
 */
package com.taltelin.mobile.storeordering.view.screens

import android.content.Context
import com.taltelin.design.components.ComponentSize
import com.taltelin.design.components.KdsPrice
import com.taltelin.mobile.storeordering.model.StoreOrderingProduct

private class OrderAheadSearchItemPrice(
    private val item: StoreOrderingProduct
) : (Context) -> KdsPrice {
    override fun invoke(context: Context): KdsPrice = KdsPrice(context).apply {
        componentSize = ComponentSize.COMPACT
        // The promo price is shown only when the product flags it as available.
        setPromotionalPriceVisibility(item.isPromoPriceAvailable)
        setPrice(item.regularPrice, item.promoPrice)
    }
}
