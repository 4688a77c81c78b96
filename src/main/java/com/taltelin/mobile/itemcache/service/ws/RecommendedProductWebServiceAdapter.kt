/*
 * Implements ProductRetriever by calling the start-my-cart service synchronously and turning
 * transport and HTTP failures into ApplicationException. It then fetches catalog details for the
 * returned gtin13 codes in one batch. The catalog results are indexed by UPC and walked in the
 * service's order, and each product is given the service's pznTag and, when present, its
 * impression id as monetization details.
 */
package com.taltelin.mobile.itemcache.service.ws

import android.content.Context
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MonetizationDetails
import com.taltelin.mobile.commons.service.ALayerStartMyCartApi
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject

/**
 * The shopper's start-my-cart products: which ones come from [ALayerStartMyCartApi], their
 * details from the catalog's [EnrichedProductFetcher].
 */
class RecommendedProductWebServiceAdapter @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val aLayerStartMyCartApi: ALayerStartMyCartApi,
    private val enrichedProductFetcher: EnrichedProductFetcher,
    private val context: Context,
) : ProductRetriever {

    /**
     * The start-my-cart products in the service's order; [upcs] and [variantGroupIds] are not
     * used, as the service picks the products. Products the catalog lacks are left out.
     */
    @Throws(ApplicationException::class)
    override fun getProducts(
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean,
        variantGroupIds: List<String>?
    ): List<EnrichedProduct> {
        val response = try {
            // execute() blocks the calling thread until the response arrives.
            aLayerStartMyCartApi.getStartMyCartProducts().execute()
        } catch (e: IOException) {
            // A network failure carries its own message plus the localized generic HTTP error
            // text.
            throw ApplicationException(e.message, context.getString(R.string.http_response_error))
        }
        if (!response.isSuccessful) {
            // A non-2xx response carries the error body's errors (or a fixed message), the
            // sanitized request path and the status code as text.
            throw ApplicationException(
                response.error()?.errors?.toString() ?: "Failure response for start my cart",
                response.getSanitizedResponsePath(taltelinBanner),
                response.code().toString()
            )
        }
        // A missing data object or product list gives an empty list, and then the method returns
        // an empty result.
        val recommended = response.body().data?.products.orEmpty()
        val products = enrichedProductFetcher.getProductsForUpcs(
            banner = banner,
            upcs = recommended.map { it.gtin13 },
            inclusions = inclusions.orEmpty(),
            includeUnverifiedItems = includeUnverifiedItems
        ).associateBy { it.upc }
        // Order follows the service. A gtin13 missing from the catalog result is dropped, and if
        // the catalog returns the same UPC twice, associateBy keeps the last.
        return recommended.mapNotNull { item ->
            products[item.gtin13]?.also { product ->
                product.pznTag = item.pznTag
                // Products without an impression id keep whatever monetization details the catalog
                // gave them.
                item.impressionId?.let { product.monetizationDetails = MonetizationDetails(PAYLOAD, it) }
            }
        }
    }

    private companion object {
        const val PAYLOAD = "payload"
    }
}
