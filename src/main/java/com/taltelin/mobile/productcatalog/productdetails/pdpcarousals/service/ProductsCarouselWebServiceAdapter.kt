/*
 * Turns product codes into enriched products for a product-page carousel in two steps on the IO
 * dispatcher. First the recommendations API is asked for products related to the first code. Then
 * full details are fetched for the returned gtin13 values, and each recommendation's pznTag and
 * impression id are copied onto them. Failures in the recommendations step are logged and become
 * an empty list.
 */
package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.PDPProduct
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.ProductCarouselResponseWrapper
import com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model.RecommendationsType
import com.taltelin.mobile.util.log.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductsCarouselWebServiceAdapter(
    private val taltelinBanner: TaltelinBanner,
    private val aLayerPDPProductsApi: ALayerPDPProductsApi,
    internal var enrichedProductFetcher: EnrichedProductFetcher,
) {

    companion object {
        /**
         * Passed as the first argument to each MonetizationDetails built in getProducts.
         */
        const val PAYLOAD = "payload"
    }

    suspend fun getProducts(
        banner: String,
        upcs: List<String>,
        recommendationsType: RecommendationsType,
        size: Int = ALayerPDPProductsApi.DEFAULT_PAGE_SIZE
    ): List<EnrichedProduct> = withContext(Dispatchers.IO) {
        val pdpProducts = getProductUpcFromALayer(
            upcs,
            recommendationsType,
            size
        )
        // With no recommendations, the detail fetch is skipped entirely.
        if (pdpProducts.isEmpty())
            return@withContext emptyList()

        // Results are keyed by upc so each recommendation can be matched by its gtin13; if two
        // results share a upc, associateBy keeps the last.
        val enrichedProducts = enrichedProductFetcher.getProductsForUpcs(
            banner,
            pdpProducts.map(PDPProduct::gtin13),
            getAdditionalInclusions(),
            false
        ).associateBy { it.upc }

        // Keep the recommendation order; drop products the fetcher did not return
        pdpProducts.mapNotNull {
            val product = enrichedProducts[it.gtin13]
            if (product != null) {
                // The fetched objects are changed in place: pznTag is always overwritten, while
                // monetizationDetails is replaced only when the recommendation carries an
                // impression id.
                product.pznTag = it.pznTag
                if (it.impressionId != null) {
                    product.monetizationDetails = MonetizationDetails(PAYLOAD, it.impressionId)
                }

                return@mapNotNull product
            }
            return@mapNotNull null
        }
    }

    suspend fun getProductUpcFromALayer(
        upcs: List<String>,
        recommendationsType: RecommendationsType,
        size: Int = ALayerPDPProductsApi.DEFAULT_PAGE_SIZE
    ): List<PDPProduct> = withContext(Dispatchers.IO) {
        try {
            // Only the first code in upcs is sent; an empty list makes first() throw
            // NoSuchElementException, which the catch below turns into an empty result.
            aLayerPDPProductsApi.getALayerPDPCarouselProducts(
                getPathForRecommendationType(recommendationsType),
                upcs.first(),
                size
            ).execute()
            .getALayerUpcProductsFor()
        } catch (e: Exception) {
            Log.e(ProductsCarouselWebServiceAdapter::class.qualifiedName, e.toString())
            emptyList()
        }
    }

    /**
     * Maps the three listed types to their endpoint path segments; any other type takes the else
     * branch.
     */
    private fun getPathForRecommendationType(recommendationsType: RecommendationsType): String {
        return when (recommendationsType) {
            RecommendationsType.SIMILAR_ITEMS -> "similar-products"
            RecommendationsType.COMPLEMENTS -> "complementary-products"
            RecommendationsType.BETTER_FOR_YOU -> "better-for-you"
            else -> ""
        }
    }

    /**
     * Extra product data sections requested from the fetcher for each product in getProducts.
     */
    internal fun getAdditionalInclusions(): List<String> {
        return listOf(
            "additionalDetails",
            "mostRelevantCoupon",
            "nutritionDetails",
            "variantGroups",
        )
    }

    /**
     * On success returns the body's product list; otherwise throws with the errors as text or a
     * fallback message, the sanitized path and the status code, which getProductUpcFromALayer then
     * catches.
     */
    private fun Response<ProductCarouselResponseWrapper, ALayerErrorResponse>.getALayerUpcProductsFor() : List<PDPProduct> {
        if (this.isSuccessful) {
            return this.body().data.products
        }
        throw PDPCarouselProductsException(
            this.error()?.errors?.toString() ?: "UnKnown Error",
            this.getSanitizedResponsePath(taltelinBanner),
            this.code()
        )
    }
}
