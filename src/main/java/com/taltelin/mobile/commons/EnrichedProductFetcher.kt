package com.taltelin.mobile.commons

import android.content.Context
import com.taltelin.mobile.Build
import com.taltelin.mobile.commons.contract.ProductRetriever
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * Fetches enriched products through a [ProductRetriever] and keeps them in the app's product
 * cache, which every fetcher shares: products already fetched come from the cache
 * unless a refresh is forced.
 *
 * @param inclusionKey names the products' source (the catalog, sale items, start my cart...)
 * @param trackProductImpressionView whether the screens showing these products record impressions
 */
class EnrichedProductFetcher(
    private val productRetriever: ProductRetriever,
    private val appContext: Context,
    val inclusionKey: String,
    val trackProductImpressionView: Boolean,
    private val crashlyticsLogger: CrashlyticsLoggerDelegate,
    private val build: Build,
) {

    /** The catalog's fetcher, the one screens take when they name no source. */
    @Inject
    constructor(
        productRetriever: EnrichedProductWebServiceAdapter,
        appContext: Context,
        crashlyticsLogger: CrashlyticsLoggerDelegate,
        build: Build,
    ) : this(productRetriever, appContext, CATALOG, false, crashlyticsLogger, build)

    /**
     * The products of [banner] for [upcs], in the order of [upcs]; UPCs with no product are left
     * out. Cached products are used unless [forceRefresh]; the others are fetched and cached.
     * Blocks the calling thread; a failed fetch is logged and thrown.
     */
    @JvmOverloads
    fun getProductsForUpcs(
        banner: String,
        upcs: Collection<String>,
        inclusions: List<String> = emptyList(),
        includeUnverifiedItems: Boolean = false,
        forceRefresh: Boolean = false,
    ): List<EnrichedProduct> {
        val wanted = upcs.distinct()
        val missing = if (forceRefresh) wanted else wanted.filter { cache[it] == null }
        if (missing.isNotEmpty()) {
            fetch(banner, missing, inclusions, includeUnverifiedItems).forEach { cache[it.upc.orEmpty()] = it }
        }
        return wanted.mapNotNull { cache[it] }
    }

    /**
     * The products that the retriever picks itself for [banner] (such as the start-my-cart
     * items), with the sections of [inclusions]; they are cached too.
     */
    fun getProducts(banner: String, inclusions: List<String>): List<EnrichedProduct> =
        fetch(banner, emptyList(), inclusions, false).onEach { cache[it.upc.orEmpty()] = it }

    /** Puts [products] into the cache, so that later reads see their newer details. */
    fun updateProductsCache(products: List<EnrichedProduct>) {
        products.forEach { cache[it.upc.orEmpty()] = it }
    }

    private fun fetch(
        banner: String,
        upcs: List<String>,
        inclusions: List<String>,
        includeUnverifiedItems: Boolean,
    ): List<EnrichedProduct> =
        try {
            productRetriever.getProducts(banner, upcs, inclusions, includeUnverifiedItems, null)
        } catch (e: Exception) {
            crashlyticsLogger.log(e)
            throw e
        }

    companion object {
        const val CATALOG = "CATALOG"

        /** The app's product cache: UPC to the product last fetched (the app shops one banner). */
        private val cache = ConcurrentHashMap<String, EnrichedProduct>()
    }
}
