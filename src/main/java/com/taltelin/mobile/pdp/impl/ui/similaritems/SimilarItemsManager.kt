package com.taltelin.mobile.pdp.impl.ui.similaritems

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.pdp.impl.util.ProductDetailsServices
import com.taltelin.mobile.productcarousel.builder.util.ProductCarouselHelper
import com.taltelin.mobile.productcarousel.ui.model.ProductCarouselWrapper
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductCarouselResponseWrapper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Combines the better-for-you, complements and similar-items feeds into one RecommendItemsResult
 * for a product upc.
 */
class SimilarItemsManager @Inject constructor(
    private val services: ProductDetailsServices,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val banner: TaltelinBanner,
    private val cacheProductFetcher: EnrichedProductFetcher,
    private val productsCarouselHelper: ProductCarouselHelper,
) {

     companion object {
        private const val PAYLOAD = "payload"
    }
     /**
      * Result class for get recommendation item fetches.
      */
    data class RecommendItemsResult(
        val similarItems: List<ProductCarouselWrapper>?,
        val complements: List<ProductCarouselWrapper>?,
        val betterForYou: List<ProductCarouselWrapper>?,
        val productsMap: Map<String, EnrichedProduct>,
        val failures: Map<String, Int>?
    )

     /**
      * Get recommendation Items
      *
      * @param upc product upc
      * @param fetchBetterForYou if true will fetch better for you deals
      * @param modalityType current modality type for user
      * @param isFromModify currently in modality changing flow
      */
    suspend fun getRecommendedItems(
        upc: String,
        fetchBetterForYou: Boolean,
        modalityType: ModalityType,
        isFromModify: Boolean
    ) = withContext(dispatcher) {
        val productsMap = HashMap<String, EnrichedProduct>()
        val failureMap = HashMap<String, Int>()
        //better for you
        val betterForYou =
            if (fetchBetterForYou)
                /**
                 * Runs before the async blocks because its result decides whether similar items
                 * are fetched at all.
                 */
                getBetterForYou(upc, modalityType, isFromModify, productsMap, failureMap)
            else null

        //complements
        val complementsProductsMap = HashMap<String, EnrichedProduct>()
        val complementsFailureMap = HashMap<String, Int>()
        val complements = async {
            getComplements(
                upc,
                modalityType,
                isFromModify,
                complementsProductsMap,
                complementsFailureMap
            )
        }

        //similar items
        val similarItems = if (betterForYou.isNullOrEmpty()) async {
            // Similar items are fetched only when better-for-you came back null or empty, so the
            // two never both fill the result; this is why better-for-you is awaited in line before
            // this point.
            getSimilarItems(
                upc,
                modalityType,
                isFromModify,
                productsMap,
                failureMap
            )
        } else null


        /**
         * Complements were started before similar items, so both requests are in flight together
         * before either is awaited.
         */
        val awaitedComplements = complements.await()
        /**
         * Null when better-for-you had products, leaving similarItems null in the result.
         */
        val awaitedSimilarItems = similarItems?.await()
        productsMap.putAll(complementsProductsMap)
        failureMap.putAll(complementsFailureMap)
        handleResults(
            betterForYou,
            awaitedComplements,
            awaitedSimilarItems,
            productsMap,
            failureMap
        )
    }

     /**
      * Fetch better for you offers
      *
      * @param upc product upc
      * @param productsMap available products mapped by upc. In case A layer returns response value
      * this map will be populated with products
      * @param failureMap in case of failure from A layer call the failure will be stored in this map
      */
    suspend fun getBetterForYou(
        upc: String, modalityType: ModalityType,
        isFromModify: Boolean,
        productsMap: HashMap<String, EnrichedProduct>,
        failureMap: HashMap<String, Int>
    ) = this.handleALayerServiceResponse(
        services.getBetterForYou(upc),
        modalityType,
        isFromModify,
        productsMap,
        failureMap
    )

     /**
      * Fetch complements
      *
      * @param upc product upc
      * @param isFromModify currently in modality changing flow
      * @param productsMap available products mapped by upc. In case A layer returns response value
      * this map will be populated with products
      * @param failureMap in case of failure from A layer call the failure will be stored in this map
      *
      */
    suspend fun getComplements(
        upc: String,
        modalityType: ModalityType,
        isFromModify: Boolean,
        productsMap: HashMap<String, EnrichedProduct>,
        failureMap: HashMap<String, Int>
    ) = this.handleALayerServiceResponse(
        services.getComplementsALayer(upc),
        modalityType,
        isFromModify,
        productsMap,
        failureMap
    )

     /**
      * Fetch similar items
      *
      * @param upc product upc
      * @param isFromModify currently in modality changing flow
      * @param productsMap available products mapped by upc. In case A layer returns response value
      * this map will be populated with products
      * @param failureMap in case of failure from A layer call the failure will be stored in this map
      *
      */
    suspend fun getSimilarItems(
        upc: String,
        modalityType: ModalityType,
        isFromModify: Boolean,
        productsMap: HashMap<String, EnrichedProduct>,
        failureMap: HashMap<String, Int>
    ) = this.handleALayerServiceResponse(
        services.getSimilarItemALayer(upc),
        modalityType,
        isFromModify,
        productsMap,
        failureMap
    )

    /**
     * A null return means either a failed call, recorded in failureMap, or a successful call with
     * no products.
     */
    private fun handleALayerServiceResponse(
        result: ProductDetailsServices.RecommendationsALayerServiceResult,
        modalityType: ModalityType,
        isFromModify: Boolean,
        productsMap: HashMap<String, EnrichedProduct>,
        failureMap: HashMap<String, Int>
    ): List<ProductCarouselWrapper>? =
        when (result) {
            //if a layer failed store failure in failureMap
            is ProductDetailsServices.RecommendationsALayerServiceResult.Failure -> {
                // Keyed by endpoint, so a second failure from the same endpoint replaces the
                // earlier response code.
                failureMap[result.endPoint] = result.responseCode
                null
            }
            //if a layer successful get product details and modalities
            is ProductDetailsServices.RecommendationsALayerServiceResult.Success -> {
                // A null or empty product list yields null rather than an empty carousel, and adds
                // nothing to productsMap.
                if (result.response.data.products.isNullOrEmpty().not())
                    getProducts(result.response, modalityType, isFromModify, productsMap)
                else null
            }
        }

    private fun getProducts(
        response: ProductCarouselResponseWrapper,
        modalityType: ModalityType,
        isFromModify: Boolean,
        productsMap: HashMap<String, EnrichedProduct>
    ): List<ProductCarouselWrapper>? {
        val upcs = response.data.products.map { it.gtin13 }


        // associateBy keeps the last product for a repeated upc.
        val upcToPdp = cacheProductFetcher
            .getProductsForUpcs(
                banner.bannerKey,
                upcs,
                listOf(
                    "nutritionDetails"
                ),
                false
            ).associateBy {
                it.upc
            }

        // Products the fetcher did not return for a gtin13 are dropped, so the carousel can be
        // shorter than the recommendation list.
        val payLoadResulr = response.data.products.mapNotNull { response ->
            upcToPdp[response.gtin13]?.let {
                response.impressionId.let { impressionId ->
                    if (!impressionId.isNullOrEmpty()) {
                        // Monetization details are attached only when the response carries a
                        // non-empty impression id.
                        val monetizationDetails = MonetizationDetails(PAYLOAD, response.impressionId)
                        it.setMonetizationDetails(monetizationDetails)
                    }
                }
                response.pznTag.let { pznTag ->
                    if (!pznTag.isNullOrEmpty()) {
                        // The tag is set only when non-empty, so an existing tag is never cleared.
                        it.setPznTag(response.pznTag)
                    }
                }
                // Every shown product is recorded by upc so fetchProductQuantities can rebuild the
                // carousels later; a repeated upc overwrites the earlier entry.
                productsMap[it.upc] = it
                it
            }
        }

        return convertToProductCarousel(payLoadResulr, modalityType, isFromModify)
    }

     /**
      * After modalities are loaded set the product carousel wrappers to appropriate values
      *
      * @param result result object containing data filled
      *
      */
    suspend fun fetchProductQuantities(
        result: RecommendItemsResult,
        modalityType: ModalityType,
        isFromModify: Boolean,
    ) = withContext(dispatcher) {
        // Rebuilds each carousel from productsMap by upc; wrappers whose upc is missing from the
        // map are dropped, and a section with nothing left becomes null.
        result.copy(
            similarItems = convertToProductCarousel(
                result.similarItems?.mapNotNull {
                    result.productsMap[it.upc]
                },
                modalityType,
                isFromModify
            ),
            complements = convertToProductCarousel(
                result.complements?.mapNotNull {
                    result.productsMap[it.upc]
                },
                modalityType,
                isFromModify
            ),
            betterForYou = convertToProductCarousel(
                result.betterForYou?.mapNotNull {
                    result.productsMap[it.upc]
                },
                modalityType,
                isFromModify
            )
        )
    }

    /**
     * Null or empty input always gives null, so callers never receive an empty carousel list.
     */
    fun convertToProductCarousel(
        products: List<EnrichedProduct>?,
        modalityType: ModalityType,
        isFromModify: Boolean
    ) = if (products.isNullOrEmpty()) null else
        productsCarouselHelper.getProductCarouselWrapperSynchronous(products, modalityType, isFromModify)

    /**
     * failures is the map passed in, so it is never null here even when no call failed.
     */
    fun handleResults(
        betterForYou: List<ProductCarouselWrapper>?,
        complements: List<ProductCarouselWrapper>?,
        similarItems: List<ProductCarouselWrapper>?,
        productsMap: HashMap<String, EnrichedProduct>,
        failureMap: HashMap<String, Int>
    ) = RecommendItemsResult(
        similarItems = similarItems,
        complements = complements,
        betterForYou = betterForYou,
        productsMap = productsMap,
        failures = failureMap
    )

}
