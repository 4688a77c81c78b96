package com.taltelin.mobile.search.repository.service

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.commons.data.model.VisualNavFilters
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.search.model.Category
import com.taltelin.mobile.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.search.model.ProductSearchResultData
import com.taltelin.mobile.search.model.SearchItem
import com.taltelin.mobile.search.model.SortItem
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.ErrorResponse
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * Reads the product search service ([SearchApi]) for the app's banner.
 */
class SearchClient @Inject constructor(
    retrofit: Retrofit,
    private val banner: TaltelinBanner,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    private val api: SearchApi = retrofit.create(SearchApi::class.java)

    /**
     * The page of products for [searchTerm] that starts at [offset] and holds up to [size]
     * products, in the order of [sortItem], within the category [categoryId] when one is given. A
     * blank term finds nothing and is not sent, unless a category is browsed. A failed answer throws an
     * [ApplicationException].
     */
    suspend fun searchProducts(
        searchTerm: String,
        offset: Int,
        size: Int,
        sortItem: SortItem = SortItem.relevance,
        categoryId: String? = null,
    ): ProductSearchResultData {
        if (searchTerm.isBlank() && categoryId.isNullOrEmpty()) return ProductSearchResultData(searchTerm, null, 0, emptyList())
        val data = execute(api.searchProducts(banner.bannerKey, searchTerm.trim(), offset, size, sortItem.name, categoryId)).data
        return ProductSearchResultData(
            searchTerm = searchTerm,
            productSearchId = data?.productSearchId,
            resultsCount = data?.totalCount ?: 0,
            cartProducts = data?.products.orEmpty(),
            spellCheckQuery = data?.spellCheckQuery,
        )
    }

    /**
     * The terms to suggest for [searchTerm], in the service's order; for a blank term the service
     * gives what is trending.
     */
    suspend fun fetchSuggestions(searchTerm: String): EmpathyPredictiveSearchData {
        val suggestions = execute(api.suggestions(banner.bannerKey, searchTerm.trim())).data?.suggestions.orEmpty()
        return EmpathyPredictiveSearchData(
            searchTerm = searchTerm,
            suggestions = suggestions.filter { !it.term.isNullOrEmpty() }.mapIndexed { index, it ->
                SearchItem(it.term!!, it.type ?: SUGGESTION, index + 1)
            },
        )
    }

    /** The departments to browse, in the service's order. */
    suspend fun fetchCategories(): List<Category> = execute(api.categories(banner.bannerKey)).data.orEmpty()

    /** The searches that have visual navigation filters, as the service lists them; null on failure. */
    suspend fun fetchVisualNavQueries(): String? =
        runCatching { execute(api.visualNavQueries(banner.bannerKey)).data?.joinToString(",") }.getOrNull()

    /** The visual navigation filters of the search [query]; null when they can't be had. */
    suspend fun fetchVisualNavFilters(query: String): VisualNavFilters? =
        runCatching { execute(api.visualNavFilters(banner.bannerKey, query)) }.getOrNull()

    private suspend fun <T> execute(call: Call<T, ErrorResponse>): T = withContext(ioDispatcher) {
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw ApplicationException(e.message, e, null)
        }
        if (!response.isSuccessful) {
            throw ApplicationException("Search answered ${response.code()}", SEARCH_ENDPOINT, response.code().toString())
        }
        response.body()
    }

    private companion object {
        const val SUGGESTION = 2
        const val SEARCH_ENDPOINT = "/mobileatlas/v1/search/v1"
    }
}
