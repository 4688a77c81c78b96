package com.taltelin.mobile.search.model

import com.taltelin.mobile.commons.domains.SearchFilter

/**
 * A product search that a page asks for itself (an AMP product list, an espot): the term, its
 * filters, whether it is a curated or monetized search, its taxonomy, how many products and the
 * personalization to apply; an espot's search also names its keyword, fulfillment type and product
 * grouping.
 */
data class DeepSearchRequest(
    val searchQuery: String,
    val filter: SearchFilter? = null,
    val curatedSearch: Boolean = false,
    val monetized: Boolean = false,
    val taxonomy: String? = null,
    val count: Int = 0,
    val personalization: String? = null,
    val keyword: String? = null,
    val fulfillmentType: String? = null,
    val productGroupingType: String? = null,
    val isEspotSearch: Boolean = false,
)
