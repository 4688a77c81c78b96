package com.taltelin.mobile.productrecommendations.network.manager

import com.taltelin.mobile.productrecommendations.network.domain.ProductRecommendationsResponseData

/**
 * The result of the Product Recommendations service call.
 */
sealed class ProductRecommendationsResult {

    /**
     * Success.
     */
    data class Success(val response: ProductRecommendationsResponseData) : ProductRecommendationsResult()

    /**
     * Error.
     */
    data class Error(val kind: ErrorKind, val httpStatus: String, val endpoint: String) : ProductRecommendationsResult()

    /**
     * Generic Error.
     */
    data class GenericError(
        val exception: String
    ) : ProductRecommendationsResult()
}
