/*
 * Top-level response wrapper whose single data field carries the recommendations payload.
 */
package com.taltelin.mobile.productrecommendations.network.domain

data class ProductRecommendationsResponse(
    val data: ProductRecommendationsResponseData
)
