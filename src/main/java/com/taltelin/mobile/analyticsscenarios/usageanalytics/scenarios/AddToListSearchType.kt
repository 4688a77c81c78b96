package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to list search type values of legacy usage analytics.
 */
sealed class AddToListSearchType(val value: String) {
    override fun toString(): String = value.toString()

    class List(val searchString: String, val selectedFilters: Any? = null) : AddToListSearchType("list")

    class Predictive(val value0: String, val value1: Any? = null) : AddToListSearchType("predictive")
}
