package com.taltelin.mobile.commons.domains

/**
 * One image of a product, as the catalog lists them (the product details page shows them in turn).
 */
data class ProductImage(
    val imageUrl: String = "",
)
