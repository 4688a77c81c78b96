package com.taltelin.mobile.cart

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.ProductRepository
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsItem
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service.ProductsCarouselWebServiceAdapter

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * A repository for any recommendations that need to be shown in the cart.
 *
 * To get the recommendations for an item, call [getRecommendationsForItem].
 *
 * @param config [ConfigurationComponent] decides which product info source to use
 * @param productRepository used to save products when the product room migration is enabled
 * @param productFetcher used to save products to the products cache otherwise
 */
class RecommendationsRepository @Inject constructor(
    private val productsCarouselWebServiceAdapter: ProductsCarouselWebServiceAdapter,
    private val config: ConfigurationComponent,
    private val productRepository: ProductRepository,
    private val productFetcher: EnrichedProductFetcher,
    @IoDispatcher val dispatcher: CoroutineDispatcher
) {

    /**
     * Gets the recommendation products for a given product item.
     *
     * @param banner the retailer to get products for.
     * @param upc the product to item upc to get recommendations for.
     * @param type type of carousel items we need to fetch.
     * @param size the number of recommendations to get
     */
    suspend fun getRecommendationsForItem(
        banner: String,
        upc: String,
        type: RecommendationsType = RecommendationsType.SIMILAR_ITEMS,
        size: Int
    ): RecommendationsNetworkState = withContext(dispatcher) {
        try {
            val recommendations =
                productsCarouselWebServiceAdapter.getProducts(banner, listOf(upc), type, size)

            // Any failure while building or caching the item also yields Failure, so callers never
            // get recommendations that were not cached.
            try {
                val recommendationsItem = listOf(RecommendationsItem(upc, type, recommendations))
                cacheProducts(recommendationsItem)

                // The returned products are the same ones just cached, in response order, since
                // only one item is built.
                val enrichedRecommendations = mutableListOf<EnrichedProduct>()

                recommendationsItem.forEach {
                    enrichedRecommendations.addAll(it.items)
                }
                RecommendationsNetworkState.Success(enrichedRecommendations)
            } catch (e: Exception) {
                RecommendationsNetworkState.Failure
            }
        } catch (e: Exception) {
            // Errors from the carousel request itself end up here, so this call never throws on a
            // fetch error.
            RecommendationsNetworkState.Failure
        }
    }

    /**
     * Saves the list of products into some cache so that it can be used later.
     */
    private fun cacheProducts(recommendations: List<RecommendationsItem>) {
        // Flattens every item into one list so the chosen store gets a single bulk update. An
        // empty response still writes an empty list.
        val enrichedRecommendations = mutableListOf<EnrichedProduct>()
        recommendations.forEach {
            enrichedRecommendations.addAll(it.items)
        }

        // Exactly one store is written per call: the toggle picks the product repository or the
        // fetcher cache.
        if (config.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_PRODUCT_ROOM_MIGRATION)) {
            productRepository.updateProductDetails(enrichedRecommendations)
        } else {
            productFetcher.updateProductsCache(enrichedRecommendations)
        }
    }
}
