package com.taltelin.mobile.search.view.searchresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.commons.data.model.VisualNavFiltersData
import com.taltelin.mobile.productmanager.ProductConverterCoInteractor
import com.taltelin.mobile.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.search.model.ErrorStateData
import com.taltelin.mobile.search.model.LoadingStateData
import com.taltelin.mobile.search.model.ProductSearchResultData
import com.taltelin.mobile.search.model.SortItem
import com.taltelin.mobile.search.model.ViewState
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.search.repository.visualNavFilters.service.VisualNavFiltersFetcher
import com.taltelin.mobile.search.view.util.SearchValidator
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The product search of the search screens: the terms suggested while the shopper types, the products found for the shopper's term (or in the
 * browsed category), a page at a time, in the order the shopper sorts them by. A term that finds nothing is searched again under the
 * spelling that the service offers, and the results say so. Each product found holds the quantities that the cart has of it. A term's
 * visual navigation filters narrow its search to the term of the filter picked.
 */
open class BaseSearchViewModel @Inject constructor(
    private val searchClient: SearchClient,
    private val productConverter: ProductConverterCoInteractor,
    private val visualNavFiltersFetcher: VisualNavFiltersFetcher,
) : ViewModel() {

    /** The term last searched. */
    var searchTerm: String = ""
        private set

    /** The order the products are listed in. */
    var sortItem: SortItem = SortItem.relevance
        private set

    private var categoryId: String? = null
    private var searchJob: Job? = null

    private val deepSearchResult = MutableLiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>>()
    val deepSearchResultLiveData: LiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>> = deepSearchResult

    private var results: ProductSearchResultData? = null

    private var suggestionsJob: Job? = null
    private val suggestions = MutableLiveData(EmpathyPredictiveSearchData())

    /** The terms suggested for what the shopper has typed; what is trending while nothing is typed. */
    val suggestionsLiveData: LiveData<EmpathyPredictiveSearchData> = suggestions

    private var visualNavJob: Job? = null
    private val visualNavFilters = MutableLiveData<List<VisualNavFiltersData>>(emptyList())

    /** The visual navigation filters of the term the shopper searched (none while they are fetched, or when it has none). */
    val visualNavFiltersLiveData: LiveData<List<VisualNavFiltersData>> = visualNavFilters

    /** Whether the products shown are fewer than those found. */
    val canFetchNextSetOfProducts: Boolean
        get() = results?.let { it.cartProducts.size < it.resultsCount } ?: false

    /** Searches [term] (in the category [categoryId], when browsing one) from its first page, and fetches its visual navigation filters. */
    fun performDeepSearch(term: String, categoryId: String? = null) {
        search(term, categoryId)
        visualNavJob?.cancel()
        visualNavFilters.value = emptyList()
        visualNavJob = viewModelScope.launch {
            visualNavFilters.value = visualNavFiltersFetcher.fetchVisualNavFilters(searchTerm)?.data?.amp?.data?.navItems.orEmpty().filterNotNull()
        }
    }

    /** Narrows the search to the visual navigation filter that the shopper picked: its term is searched; the filters stay. */
    fun setVisualNavFilter(@Suppress("UNUSED_PARAMETER") clickedFacetUrl: String, clickedFacetSearchTerm: String) =
        search(clickedFacetSearchTerm, categoryId)

    private fun search(term: String, categoryId: String?) {
        searchTerm = term.trim()
        this.categoryId = categoryId?.takeIf { it.isNotEmpty() }
        results = null
        deepSearchResult.value = ViewState.Loading(LoadingStateData(searchTerm))
        fetch()
    }

    /**
     * Suggests terms for [typed], once it has [MIN_CHARACTERS_FOR_SUGGESTIONS] characters (what is
     * trending when it is blank); suggestions that can't be had leave none.
     */
    fun fetchSuggestions(typed: String) {
        suggestionsJob?.cancel()
        if (typed.isNotBlank() && !SearchValidator.isValidSearchTermForSuggestions(typed, MIN_CHARACTERS_FOR_SUGGESTIONS)) {
            suggestions.value = EmpathyPredictiveSearchData(typed)
            return
        }
        suggestionsJob = viewModelScope.launch {
            suggestions.value = try {
                searchClient.fetchSuggestions(typed)
            } catch (e: ApplicationException) {
                EmpathyPredictiveSearchData(typed)
            }
        }
    }

    /** Lists the current search's products again, in the order of [item]. */
    fun sortBy(item: SortItem) {
        if (item == sortItem) return
        sortItem = item
        search(searchTerm, categoryId)
    }

    /** Adds the next page of the current search's products. */
    fun loadMore() {
        if (canFetchNextSetOfProducts && searchJob?.isActive != true) fetch()
    }

    private fun fetch() {
        searchJob?.cancel()
        val previous = results
        searchJob = viewModelScope.launch {
            val state = try {
                val page = if (previous == null) firstPage() else nextPage(previous)
                results = page
                ViewState.Success(page)
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                ViewState.Error(ErrorStateData(searchTerm, e.message))
            }
            deepSearchResult.value = state
        }
    }

    private suspend fun firstPage(): ProductSearchResultData {
        val found = searchProducts(searchTerm, 0)
        val spelling = found.spellCheckQuery
        if (found.resultsCount > 0 || spelling.isNullOrEmpty()) return found
        return searchProducts(spelling, 0).copy(searchTerm = searchTerm, spellCheckQuery = spelling)
    }

    private suspend fun nextPage(previous: ProductSearchResultData): ProductSearchResultData {
        val term = previous.spellCheckQuery ?: searchTerm
        val page = searchProducts(term, previous.cartProducts.size)
        return previous.copy(resultsCount = page.resultsCount, cartProducts = previous.cartProducts + page.cartProducts)
    }

    /** The page of [term]'s products from [offset], each a cart product with the cart's quantities of it. */
    private suspend fun searchProducts(term: String, offset: Int): ProductSearchResultData =
        searchClient.searchProducts(term, offset, PAGE_SIZE, sortItem, categoryId).let { it.copy(cartProducts = productConverter.run(it.cartProducts)) }

    companion object {
        const val PAGE_SIZE = 24
        const val MIN_CHARACTERS_FOR_SUGGESTIONS = 3
    }
}
