package com.taltelin.mobile.search.model

import com.taltelin.mobile.commons.domains.EnrichedProduct

/** The answer to a [DeepSearchRequest]: the products found, in the service's order. */
data class DeepSearchResult(val results: Results?) {
    data class Results(val arrayListOfItems: List<EnrichedProduct>?)
}
