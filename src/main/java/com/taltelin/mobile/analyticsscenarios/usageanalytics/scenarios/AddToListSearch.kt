package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to list search values of legacy usage analytics.
 */
sealed class AddToListSearch(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotFromSearch : AddToListSearch("is not from search")

    class IsFromSearch(val searchType: AddToListSearchType) : AddToListSearch("is from search")
}
