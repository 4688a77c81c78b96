package com.taltelin.mobile.analytics.domain.list

import com.taltelin.mobile.analytics.SearchType

/**
 * The product search that a list of products came from.
 */
data class SearchInfo(
    val productSearchId: String?,
    val searchTerm: String?,
    val searchType: SearchType?,
    val filterDataResult: FilterDataResult?
)

/**
 * The filters applied to a search: the chosen values and the filter groups they belong to.
 */
data class FilterDataResult(
    val filterChoices: List<String>,
    val filterOptions: List<String>
)
