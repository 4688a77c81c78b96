package com.taltelin.mobile.analytics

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

    companion object {
        fun fromCficSearchEvent(code: Int): SearchType? = entries.firstOrNull { it.cficSearchEvent == code }
    }
}
