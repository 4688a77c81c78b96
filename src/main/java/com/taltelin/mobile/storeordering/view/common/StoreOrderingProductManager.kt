package com.taltelin.mobile.storeordering.view.common

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.storeordering.model.Item
import com.taltelin.mobile.storeordering.model.StoreOrderingProduct
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Deals with fetching products for store ordering menu items
 */
class StoreOrderingProductManager @Inject constructor(
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val productFetcher: EnrichedProductFetcher,
    private val banner: TaltelinBanner,
) {

    /**
     * Fetch products for given menu items. Emits the enriched products on success, or a
     * failure carrying the error message.
     *
     * @param menuItems the menu items to fetch product data for.
     */
    suspend fun fetchStoreProducts(
        menuItems: List<Item>
    ): Flow<StoreOrderingProductsResults> {
        // The fetch and the catch below both run on the injected dispatcher, because flowOn moves
        // everything upstream of it; the collector keeps its own context.
        return flow<StoreOrderingProductsResults> {
            // Fetch the products for the menu items
            val upcs = menuItems.map { it.upc }
            // Each returned product is paired with every menu item sharing its UPC, so two items
            // with one UPC give two entries, and items with no returned product are left out.
            val storeOrderingProducts = productFetcher.getProductsForUpcs(
                banner = banner.bannerKey,
                upcs = upcs
            ).flatMap { storeProduct ->
                menuItems.filter { it.upc == storeProduct.upc }
                    .map { networkItem ->
                        // Map the StoreProduct and NetworkItem into a StoreOrderingProduct
                        // that can be used by the view
                        StoreOrderingProduct(
                            storeProduct = storeProduct,
                            networkItem = networkItem
                        )
                    }
                }

            emit(StoreOrderingProductsResults.Success(storeOrderingProducts))
        }.catch {
            // A fetch error becomes a Failure instead of ending the flow, and a null message
            // becomes an empty reason.
            emit(StoreOrderingProductsResults.Failure(it.message.orEmpty()))
        }.flowOn(dispatcher)
    }

    /**
     * Represents the results possibilities from a StoreOrderingProductManager
     */
    sealed class StoreOrderingProductsResults {
        data class Success(val items: List<StoreOrderingProduct>) : StoreOrderingProductsResults()
        data class Failure(val reason: String) : StoreOrderingProductsResults()
    }
}
