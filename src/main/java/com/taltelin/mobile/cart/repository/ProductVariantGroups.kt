package com.taltelin.mobile.cart.repository

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.VariantGroup

/** Gives each of [cartProducts] the group of [variantGroups] that lists its upc among its items. */
fun setVariantGroups(cartProducts: List<CartProduct>, variantGroups: Map<String?, VariantGroup>) {
    cartProducts.forEach { product ->
        variantGroups.values.firstOrNull { group -> group.variantItems.orEmpty().any { it.gtin13 == product.upc } }
            ?.let { product.variantGroup = it }
    }
}
