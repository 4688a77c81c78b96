package com.taltelin.mobile.search.repository

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.search.model.DeepSearchRequest
import com.taltelin.mobile.search.model.ProductSearchResultData
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

/**
 * Product searches that a page starts itself, such as an espot's "shop these products".
 */
class SearchRepository @Inject constructor(private val searchClient: SearchClient) {

    /**
     * The page of [size] products from [offset] that the product search service finds for
     * [searchTerm], or the failure.
     */
    suspend fun performEspotSearch(
        searchTerm: String,
        parameters: Map<String, String>,
        offset: Int,
        size: Int,
        basketType: BasketType,
        deepSearchRequest: DeepSearchRequest,
    ): Either<Throwable, ProductSearchResultData> =
        try {
            Either.Right(searchClient.searchProducts(searchTerm, offset, size))
        } catch (e: ApplicationException) {
            Either.Left(e)
        }
}
