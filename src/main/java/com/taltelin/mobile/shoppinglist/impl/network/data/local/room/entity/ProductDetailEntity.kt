package com.taltelin.mobile.shoppinglist.impl.network.data.local.room.entity

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * A row of the product detail table: the product of a product list item, by upc, with the aisles
 * where the stores keep it.
 */
data class ProductDetailEntity(
    val upc: String,
    val product: EnrichedProduct,
    val productLocations: List<ProductLocationEntity>? = null
)

/**
 * Where one store ([productDivStoreId], division and store number) keeps a product.
 */
data class ProductLocationEntity(
    val productDivStoreId: String,
    val aisleDescription: String?
)
