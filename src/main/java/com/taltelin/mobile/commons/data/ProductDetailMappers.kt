package com.taltelin.mobile.commons.data

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity.ProductDetailEntity

/**
 * The stored product of a product detail row, as a copy the caller may change.
 */
fun ProductDetailEntity.toEnrichedProduct(): EnrichedProduct = EnrichedProduct(product)
