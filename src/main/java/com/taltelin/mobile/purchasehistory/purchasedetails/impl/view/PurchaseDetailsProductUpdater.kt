/*
 * Converts a PurchaseDetails' products through the product converter on the injected IO
 * dispatcher, re-keys them by UPC, and rebuilds each order item whose id matches one of those
 * UPCs. It then writes the products to one of two caches, chosen by a feature toggle.
 * updateProductQuantities replaces the details' items and products in place, so updateProductCache
 * writes converted products only when it is called after that method.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Aids in updating PurchaseDetails with the enriched product data.
 */
class PurchaseDetailsProductUpdater @Inject constructor(
    private val productConverter: ProductConverterCoInteractor,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val config: ConfigurationComponent,
    private val productRepository: ProductRepository,
    private val productFetcher: EnrichedProductFetcher
) {

    /**
     * Converts the products of the provided [details], keyed by UPC, and updates its items and products with them.
     */
    suspend fun updateProductQuantities(details: PurchaseDetails) {
        withContext(dispatcher) {
            // associateBy keeps the last product when two share a UPC, and items are later matched
            // by their id against these UPC keys.
            val products = productConverter.run(details.products.values.toList()).associateBy { product ->
                product.upc
            }
            details.items = updateItemQuantities(details.items, products)
            details.products = products
        }
    }

    /**
     * An item with no product under its id is returned unchanged; the result is mutable so it can
     * be assigned back to details.items.
     */
    private fun updateItemQuantities(
        items: List<OrderItem>,
        products: Map<String, CartProduct>
    ) = items.map { item ->
        products[item.id]?.let { product -> OrderItem(item, product) } ?: item
    }.toMutableList()

    fun updateProductCache(details: PurchaseDetails) {
        // Exactly one store is updated: the repository when the toggle is on, otherwise the
        // enriched product fetcher's cache.
        if (config.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.updateProductDetails(details.products.values.toList())
        } else {
            productFetcher.updateProductsCache(details.products.values.toList())
        }
    }
}
