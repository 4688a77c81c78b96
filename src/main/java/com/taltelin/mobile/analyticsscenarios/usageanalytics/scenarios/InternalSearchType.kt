package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The internal search type values of legacy usage analytics.
 */
sealed class InternalSearchType(val value: String) {
    override fun toString(): String = value.toString()

    object List : InternalSearchType("list")

    object Natural : InternalSearchType("natural")
}
