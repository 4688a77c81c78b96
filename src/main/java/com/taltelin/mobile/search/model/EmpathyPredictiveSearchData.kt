package com.taltelin.mobile.search.model

/** The predictive search service's answer for [searchTerm]: its [suggestions], best first. */
data class EmpathyPredictiveSearchData(
    val searchTerm: String = "",
    val suggestions: List<SearchItem> = emptyList(),
) {
    fun noResultFromEmpathy(): Boolean = suggestions.isEmpty()
}
