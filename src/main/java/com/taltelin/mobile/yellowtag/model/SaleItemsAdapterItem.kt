/*
 * Sealed row type for sale item lists, whose single case wraps a CartProduct.
 */
package com.taltelin.mobile.yellowtag.model

import com.taltelin.mobile.commons.domains.CartProduct

sealed class SaleItemsAdapterItem {
    data class Product(val product: CartProduct) : SaleItemsAdapterItem()
}
