package com.taltelin.mobile.commons

import com.taltelin.mobile.commons.data.ProductRequest
import com.taltelin.mobile.commons.domains.EnrichedProduct
import javax.inject.Inject

/**
 * The app's store of product details, which screens read products from once they were fetched.
 */
class ProductRepository @Inject constructor(
    private val productFetcher: EnrichedProductFetcher,
) {
    /** Keeps the newer details of [products] for the screens that read them later. */
    fun updateProductDetails(products: List<EnrichedProduct>) {
        productFetcher.updateProductsCache(products)
    }

    /** The details of the products that [request] names, fetched when they are not kept yet. */
    fun getProducts(request: ProductRequest): List<EnrichedProduct> =
        productFetcher.getProductsForUpcs(request.banner, request.upcs.filterNotNull())
}
