package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to cart search values of legacy usage analytics.
 */
sealed class AddToCartSearch(val value: String) {
    override fun toString(): String = value.toString()

    class IsFromSearch(val searchTerm: String?, val productSearchId: String?) : AddToCartSearch("is from search")
    object IsNotFromSearch : AddToCartSearch("is not from search")
}
