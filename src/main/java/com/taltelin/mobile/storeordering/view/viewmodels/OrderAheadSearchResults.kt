/*
 * Defines a closed set of search screen states, so a when expression over them can cover every
 * case without an else branch.
 */
package com.taltelin.mobile.storeordering.view.viewmodels

import com.taltelin.mobile.storeordering.model.ItemCategory
import com.taltelin.mobile.storeordering.model.StoreOrderingProduct

/**
 * OrderAheadSearchResults is the union for the various search display states
 */
sealed class OrderAheadSearchResults {
    data class Results(val items: List<StoreOrderingProduct>, val searchTerm: String, val location: String) : OrderAheadSearchResults()
    /**
     * departmentList may be null, so no-results views must cope with having no categories.
     */
    data class NoResults(val searchTerm: String, val departmentList: List<ItemCategory>?) : OrderAheadSearchResults()
    object EmptyState : OrderAheadSearchResults()
    object Loading : OrderAheadSearchResults()
    object QueryToLong : OrderAheadSearchResults()
    object Error : OrderAheadSearchResults()
}
