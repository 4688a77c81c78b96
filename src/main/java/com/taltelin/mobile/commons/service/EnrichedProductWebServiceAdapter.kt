package com.taltelin.mobile.commons.service

import android.content.Context
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.enrichedproductcatalog.R
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject
import retrofit2.Retrofit

/**
 * Reads enriched products from the product catalog ([EnrichedProductApi]).
 */
class EnrichedProductWebServiceAdapter @Inject constructor(
    retrofit: Retrofit,
    private val context: Context,
) : ProductRetriever, BaseInclusionsAdapter() {

    private val api: EnrichedProductApi = retrofit.create(EnrichedProductApi::class.java)

    /**
     * The catalog's products for [upcs], in the catalog's order; UPCs it does not know are left
     * out. A failed answer or a lost connection throws an [ApplicationException].
     */
    @Throws(ApplicationException::class)
    override fun getProducts(
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean,
        variantGroupIds: List<String>?
    ): List<EnrichedProduct> {
        if (upcs.isEmpty()) return emptyList()
        val response = try {
            api.getProducts(banner, upcs.joinToString(","), buildInclusions(inclusions), includeUnverifiedItems)
                .execute()
        } catch (e: IOException) {
            throw ApplicationException(e.message, context.getString(R.string.http_response_error))
        }
        if (!response.isSuccessful) {
            throw ApplicationException(
                "Product catalog answered ${response.code()}",
                PRODUCTS_ENDPOINT,
                response.code().toString()
            )
        }
        return response.body().products.orEmpty()
    }

    /**
     * The product [upc] of [banner] with the sections of [inclusions], or null when the catalog
     * does not have it.
     */
    @Throws(ApplicationException::class)
    fun getEnrichedProduct(banner: String, upc: String, inclusions: List<String>): EnrichedProduct? =
        getProducts(banner, listOf(upc), inclusions, false, null).firstOrNull()

    private companion object {
        const val PRODUCTS_ENDPOINT = "/mobileproduct/api/v3/products"
    }
}
