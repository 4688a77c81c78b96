/*
 * Declares the Retrofit endpoints of the product search service and the shapes their JSON answers
 * are read into. Every endpoint takes the banner as a query parameter and returns a Call typed
 * with its answer and with ErrorResponse for failures. SearchClient creates the implementation,
 * runs each call on its IO dispatcher and unwraps the data field. Every answer field is nullable,
 * so the client falls back on an empty list, zero or null for whatever the service leaves out.
 */
package com.taltelin.mobile.search.repository.service

import com.taltelin.mobile.commons.data.model.VisualNavFilters
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.search.model.Category
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The product search service: products for a term, the terms to suggest while the shopper types,
 * and the visual navigation filters of the searches that have them.
 */
interface SearchApi {
    /**
     * The paging parameters count products, not pages. Retrofit drops a query parameter whose
     * value is null, so without categoryId the search is not narrowed to a category.
     */
    @GET("/mobileatlas/v1/search/v1/products")
    fun searchProducts(
        @Query("banner") banner: String,
        @Query("filter.term") term: String,
        @Query("page.offset") offset: Int,
        @Query("page.size") size: Int,
        @Query("sort") sort: String,
        @Query("filter.category") categoryId: String? = null,
    ): Call<SearchProductsResponse, ErrorResponse>

    @GET("/mobileatlas/v1/search/v1/categories")
    fun categories(@Query("banner") banner: String): Call<CategoriesResponse, ErrorResponse>

    @GET("/mobileatlas/v1/search/v1/suggestions")
    fun suggestions(
        @Query("banner") banner: String,
        @Query("filter.term") term: String,
    ): Call<SuggestionsResponse, ErrorResponse>

    /**
     * The service lists the terms as strings, and SearchClient joins them with commas.
     */
    @GET("/mobileatlas/v1/search/v1/visual-nav/queries")
    fun visualNavQueries(@Query("banner") banner: String): Call<VisualNavQueriesResponse, ErrorResponse>

    /**
     * This answer is read straight into VisualNavFilters, with no data wrapper.
     */
    @GET("/mobileatlas/v1/search/v1/visual-nav/filters")
    fun visualNavFilters(
        @Query("banner") banner: String,
        @Query("filter.query") query: String,
    ): Call<VisualNavFilters, ErrorResponse>
}

data class SearchProductsResponse(val data: SearchProductsData?)

/**
 * totalCount counts every match, while products holds only the requested page.
 */
data class SearchProductsData(
    val productSearchId: String?,
    val totalCount: Int?,
    val spellCheckQuery: String?,
    val products: List<EnrichedProduct>?,
)

data class SuggestionsResponse(val data: SuggestionsData?)

data class SuggestionsData(val suggestions: List<Suggestion>?)

/**
 * SearchClient drops a suggestion whose term is null or empty and reads a missing type as 2, a
 * suggestion.
 */
data class Suggestion(val term: String?, val type: Int?)

data class CategoriesResponse(val data: List<Category>?)

data class VisualNavQueriesResponse(val data: List<String>?)
