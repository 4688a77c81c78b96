/*
 * Wraps one blocking fetch in a paged source. The first load asks the recommendations service for
 * UPCs and turns them into cart products through the product fetcher. It then hands them over as
 * the whole list, so later range loads add nothing.
 */
package com.taltelin.mobile.cart.productrecommendations.repository

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.productrecommendations.servicemanager.ProductRecommendationsApi
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * The products that the recommendations service picks for a search term (the seasonal items), as
 * a paged list of cart products in the service's order; recommendations that can't be had give an
 * empty list.
 */
class RecommendationsRepository @Inject constructor(
    private val productRecommendationsApi: ProductRecommendationsApi,
    private val productFetcher: EnrichedProductFetcher,
    private val taltelinBanner: TaltelinBanner,
) {
    /**
     * Each call builds a new LiveData. A source made after an invalidation fetches again with the
     * same arguments.
     */
    fun getRecommendationItems(
        modality: ModalityType,
        excludedUpcList: List<String>,
        term: String,
        pageLocationName: String,
    ): LiveData<PagedList<CartProduct>> =
        LivePagedListBuilder(
            object : DataSource.Factory<Int, CartProduct>() {
                override fun create(): DataSource<Int, CartProduct> = object : PositionalDataSource<CartProduct>() {
                    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<CartProduct>) {
                        // Runs on the paging library's background executor, so the blocking
                        // service call stays off the main thread.
                        val products = fetch(modality, excludedUpcList, term, pageLocationName)
                        // Position 0 and a total equal to the size mark the list as complete:
                        // seven products give a seven-item list with no more pages.
                        callback.onResult(products, 0, products.size)
                    }

                    // The initial load already declared every item, so a range request gets
                    // nothing.
                    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<CartProduct>) =
                        callback.onResult(emptyList())
                }
            },
            PAGE_SIZE,
        ).build()

    private fun fetch(modality: ModalityType, excludedUpcs: List<String>, term: String, pageLocationName: String): List<CartProduct> =
        try {
            // A bodiless response or missing data gives an empty UPC list.
            val upcs = productRecommendationsApi.searchRecommendations(term, modality.aLayerSerializedName, excludedUpcs, pageLocationName)
                .execute().body()?.data?.recommendations.orEmpty().map { it.upc }
            productFetcher.getProductsForUpcs(taltelinBanner.bannerKey, upcs).map(::CartProduct)
        } catch (e: Exception) {
            // An exception from the call or the fetch gives an empty list, so the paged list loads
            // empty instead of failing.
            emptyList()
        }

    private companion object {
        /**
         * The first load ignores this size and returns every product, so 45 products still arrive
         * at once.
         */
        const val PAGE_SIZE = 20
    }
}
