/*
 * Enriches sale items from the A layer endpoint. getProducts executes the call, and
 * getALayerUpcProductsFor either throws on a failed response or returns the item list. The
 * injected EnrichedProductFetcher then looks up details for each item's GTIN. Results follow the
 * order of the sale items, skip items the fetcher did not return and take each item's pznTag and
 * impression data. IO failures surface as ApplicationException.
 */
package com.taltelin.mobile.yellowtag.service

import android.content.Context
import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.commons.service.BaseInclusionsAdapter
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.yellowtag.domain.MySaleItemsProduct
import com.taltelin.mobile.yellowtag.domain.MySaleItemsResponseWrapper
import java.io.IOException
import javax.inject.Inject

/**
 * A web service adapter to retrieve promotional yellow tag items
 */
class YellowTagItemsWebServiceAdapter @Inject internal constructor(
    private val aLayerYellowTagApi: ALayerYellowTagApi,
    private val taltelinBanner: TaltelinBanner,
    private val context: Context,
    private var enrichedProductFetcher: EnrichedProductFetcher,
) : ProductRetriever, BaseInclusionsAdapter() {

    @Throws(ApplicationException::class)
    override fun getProducts(
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean,
        variantGroupIds: List<String>?
    ): List<EnrichedProduct> =
        try {
            val response = aLayerYellowTagApi.getALayerYellowTagProducts()
                .execute()
            getALayerUpcProductsFor(response).run {
                // Requests enriched data for every sale item GTIN in a single call, with an empty
                // inclusions list.
                val enrichedProducts = enrichedProductFetcher.getProductsForUpcs(
                    banner = banner,
                    upcs = map {
                        it.gtin13
                    },
                    inclusions = emptyList(),
                    includeUnverifiedItems = includeUnverifiedItems
                )
                // Indexing by upc pairs each sale item with its product, and if two fetched
                // products share a UPC, the last one wins. Example: items [A, B, C] with fetched
                // products for C and A yield [A, C].
                val extractedProductMap = enrichedProducts.associateBy { it.upc }

                mutableListOf<EnrichedProduct>().apply {
                    for (product in this@run) {
                        // The fetched product is changed in place, so the pznTag written here
                        // overwrites any earlier value, including with null.
                        extractedProductMap[product.gtin13]?.let { productResult ->
                            productResult.pznTag = product.pznTag

                            // Monetization details are set only when the item has an impression
                            // id; otherwise the product keeps whatever it already had.
                            if (product.impressionId != null) {
                                productResult.monetizationDetails =
                                    MonetizationDetails(PAYLOAD, product.impressionId)
                            }

                            add(productResult)
                        } ?: continue
                    }
                }
            }
        } catch (e: IOException) {
            // Pairs the IO error's message with the localized http_response_error string.
            throw ApplicationException(
                e.message,
                context.applicationContext
                    .getString(R.string.http_response_error)
            )
        } catch (e: YellowTagProductsException) {
            // Keeps the path and status code and supplies a fallback message when the caught
            // exception has none.
            throw YellowTagProductsException(
                e.message ?: "Failure response for A layer yellow tag API",
                e.path,
                e.code
            )
        }

    /**
     * Retrieves [MySaleItemsProduct] items from a successful [ALayerYellowTagApi]
     * request or throws error.
     */

    private fun getALayerUpcProductsFor(
        response: Response<MySaleItemsResponseWrapper, ALayerErrorResponse>
    ): List<MySaleItemsProduct> {
        // On success the body's item list is returned as is, so an empty list gives an empty
        // result. Otherwise the error list as text, the sanitized path and the HTTP code are
        // thrown.
        return if (response.isSuccessful) {
            response.body().data.mySaleItems
        } else {
            throw YellowTagProductsException(
                response.error()?.errors.toString(),
                response.getSanitizedResponsePath(taltelinBanner),
                response.code()
            )
        }
    }

    companion object {
        /**
         * Sent as the first MonetizationDetails argument for every item that has an impression id.
         */
        const val PAYLOAD = "payload"
    }
}
