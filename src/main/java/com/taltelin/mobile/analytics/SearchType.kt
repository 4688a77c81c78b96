package com.taltelin.mobile.analytics

import com.taltelin.analytics.definitions.ProductSearch

/**
 * How a product search was made, with its code in the search events of the search service.
 */
enum class SearchType(val cficSearchEvent: Int) {
    Natural(1),
    Historical(2),
    Predictive(3),
    MktgAttribute(4),
    Scan(5),
    Espot(9);

    /** The search type as the analytics records name it; none for an espot. */
    val analyticsSearchType: ProductSearch.SearchType?
        get() = ProductSearch.SearchType.entries.firstOrNull { it.name == name }

    companion object {
        fun fromCficSearchEvent(code: Int): SearchType? = entries.firstOrNull { it.cficSearchEvent == code }
    }
}
