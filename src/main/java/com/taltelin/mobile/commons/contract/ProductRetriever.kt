package com.taltelin.mobile.commons.contract

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * A source of enriched products for an [com.taltelin.mobile.commons.EnrichedProductFetcher]: the
 * product catalog, or a service that picks the products itself (sale items, start-my-cart items)
 * and may ignore [upcs].
 */
interface ProductRetriever {
    /**
     * The products of [banner] for [upcs], with the sections named by [inclusions]; blocks the
     * calling thread.
     */
    fun getProducts(
        banner: String,
        upcs: List<String>,
        inclusions: List<String>?,
        includeUnverifiedItems: Boolean,
        variantGroupIds: List<String>?
    ): List<EnrichedProduct>
}
