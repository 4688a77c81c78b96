package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add to list filter values of legacy usage analytics.
 */
sealed class AddToListFilter(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotFromFilter : AddToListFilter("is not from filter")

    class IsFromFilter(val value0: String, val value1: String) : AddToListFilter("is from filter")
}
