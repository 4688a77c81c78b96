/*
 * Turns a typed query into a search of the current store menu and publishes each outcome as a
 * state on a StateFlow. search checks the trimmed query first. A short or over-long query cancels
 * any running product fetch and emits a fixed state, while a valid one emits Loading and starts
 * filtering. Filtering matches menu items locally, then passes them to the product manager, whose
 * result stream becomes Results, NoResults or Error. Each new filter cancels the previous product
 * job before it launches its own.
 */
package com.taltelin.mobile.storeordering.view.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.storeordering.model.Item
import com.taltelin.mobile.storeordering.model.StoreOrderCheckout
import com.taltelin.mobile.storeordering.view.common.StoreOrderingProductManager
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class StoreOrderingSearchViewModel @Inject constructor(
    private val orderCheckout: StoreOrderCheckout,
    private val storeOrderingProductManager: StoreOrderingProductManager
) : ViewModel() {
    /**
     * Holds the collection started by the latest valid search; it is replaced on each one.
     */
    private var productsJob: Job? = null
    /**
     * Starts at EmptyState, so collectors get a state before any search runs.
     */
    private val resultsMutableFlow =
        MutableStateFlow<OrderAheadSearchResults>(
            OrderAheadSearchResults.EmptyState
        )

    /**
     * Get the state of the store ordering search result
     * @return the [StateFlow] of the store ordering search results
     */
    val searchResultsStateFlow: StateFlow<OrderAheadSearchResults>
        get() = resultsMutableFlow

    /**
     * Do the work on the query to be used to make a search call that
     * will verify that the query matches the rules to trigger
     * a search call that will be performed
     *
     * @param query [String]
     */
    fun search(query: String) {
        when (val searchQuery = verifyQuery(query)) {
            SearchTermState.Empty -> {
                cancelProductsJob()
                updateResultsState(OrderAheadSearchResults.EmptyState)
            }
            SearchTermState.ToLong -> {
                cancelProductsJob()
                updateResultsState(OrderAheadSearchResults.QueryToLong)
            }
            is SearchTermState.Valid -> {
                // The earlier product job is not cancelled here but inside filterItems, after the
                // local match is computed.
                updateResultsState(OrderAheadSearchResults.Loading)
                filterItems(searchQuery.term)
            }
        }
    }

    private fun verifyQuery(query: String): SearchTermState {
        val searchTerm = query.trim()
        // Anything under three characters after trimming counts as Empty; " ab " trims to "ab"
        // (length 2) and gives Empty.
        return if (searchTerm.isBlank() || searchTerm.isEmpty() || searchTerm.length < 3) {
            SearchTermState.Empty
        } else {
            // Spaces separate the words of the query
            val spaceCount = searchTerm.filter { it == ' ' }.count()
            // Spaces are counted, not words, so "a b c d e f g h" has 7 spaces and gives ToLong,
            // and each space in a run of spaces counts.
            if (spaceCount >= MAX_WORDS) {
                SearchTermState.ToLong
            } else {
                SearchTermState.Valid(searchTerm)
            }
        }
    }

    private fun filterItems(query: String) {
        viewModelScope.launch {
            val itemsList = getSearchItems(query)
            // Cancelling here, right before the assignment, stops the previous collection before
            // the new job takes its place.
            cancelProductsJob()
            productsJob = launch {
                storeOrderingProductManager.fetchStoreProducts(
                    itemsList
                ).collect { results ->
                    if (results is StoreOrderingProductManager.StoreOrderingProductsResults.Success) {
                        // A successful but empty fetch carries the current menu's categories, or
                        // null if there is no menu.
                        if (results.items.isEmpty()) {
                            updateResultsState(
                                OrderAheadSearchResults.NoResults(
                                    query,
                                    orderCheckout.currentMenu?.itemCategories
                                )
                            )
                        } else {
                            // A missing store detail leaves an empty vanity name.
                            updateResultsState(
                                OrderAheadSearchResults.Results(
                                    results.items,
                                    query,
                                    orderCheckout.legacyFreshStoreDetails?.vanityName
                                        ?: ""
                                )
                            )
                        }
                    } else if (results is StoreOrderingProductManager.StoreOrderingProductsResults.Failure) {
                        // Result types other than Success and Failure leave the current state
                        // unchanged.
                        updateResultsState(OrderAheadSearchResults.Error)
                    }
                }
            }
        }
    }

    /**
     * Items whose subcategory name or own name contains every term of the query
     */
    private fun getSearchItems(query: String): List<Item> {
        // The query is already trimmed, so only inner spaces split it, and doubled spaces yield
        // empty terms, which every name contains.
        val splitTerms = query.split(" ")
        val menu = orderCheckout.currentMenu
        // Collects the ids of subcategories whose name contains every term, ignoring case; with no
        // menu the list is empty.
        val catIds = menu?.itemCategories?.flatMap { itemSubCategory ->
            itemSubCategory.itemSubCategories.filter { subCat ->
                splitTerms.all { term ->
                    subCat.name.contains(term, ignoreCase = true)
                }
            }.map { subCat -> subCat.id }
        } ?: listOf()
        // An item matches if its subcategory matched or its own name holds every term, so "iced
        // latte" matches an item named "Latte, Iced".
        return menu?.items?.filter { item ->
            catIds.contains(item.itemSubCategoryId) || splitTerms.all { term ->
                item.name.contains(term, ignoreCase = true)
            }
        } ?: listOf()
    }

    private fun cancelProductsJob() {
        // Any exception thrown by cancel is swallowed.
        runCatching {
            productsJob?.cancel(CancellationException("StoreOrderingSearchViewModelJob"))
        }
    }

    private fun updateResultsState(resultState: OrderAheadSearchResults) {
        resultsMutableFlow.update { resultState }
    }

    companion object {
        /**
         * This is compared with the space count, so 7 spaces (8 words) is already rejected.
         */
        private const val MAX_WORDS = 7
    }
}
