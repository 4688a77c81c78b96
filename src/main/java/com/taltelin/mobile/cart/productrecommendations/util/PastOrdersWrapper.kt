package com.taltelin.mobile.cart.productrecommendations.util

/**
 * Wrapper which holds the loading, empty, error or products state of past orders.
 */
sealed class PastOrdersWrapper {

    object Loading : PastOrdersWrapper()

    object Empty : PastOrdersWrapper()

    /**
     * Endpoint and response code are nullable, so either may be unknown here.
     */
    data class Error(val endPoint: String?, val responseCode: String?, val networkIssue: Boolean) :
        PastOrdersWrapper()

    data class Items(val pastOrdersItemList: List<PastOrdersItem>) : PastOrdersWrapper()
}
