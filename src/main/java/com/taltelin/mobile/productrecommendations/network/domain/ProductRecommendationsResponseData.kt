/*
 * Recommendations payload, where the services list may be null rather than empty.
 */
package com.taltelin.mobile.productrecommendations.network.domain

data class ProductRecommendationsResponseData(
    val financialServices: List<FinancialServices>?
)
