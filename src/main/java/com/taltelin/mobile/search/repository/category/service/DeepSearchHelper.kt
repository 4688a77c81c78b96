package com.taltelin.mobile.search.repository.category.service

import com.taltelin.mobile.search.model.DeepSearchRequest
import com.taltelin.mobile.search.model.DeepSearchResult
import com.taltelin.mobile.search.repository.service.SearchClient
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

/**
 * Runs a [DeepSearchRequest] against the product search service: the first page of [DeepSearchRequest.count]
 * products for its term (within its taxonomy when it has one), or the failure.
 */
class DeepSearchHelper @Inject constructor(private val searchClient: SearchClient) {

    suspend fun performSynchronousSearch(request: DeepSearchRequest): Either<Throwable, DeepSearchResult> =
        try {
            val page = searchClient.searchProducts(request.searchQuery, 0, request.count, categoryId = request.taxonomy)
            Either.Right(DeepSearchResult(DeepSearchResult.Results(page.cartProducts)))
        } catch (e: ApplicationException) {
            Either.Left(e)
        }
}
