package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The empathy object value builder values of legacy usage analytics.
 */
sealed class EmpathyObjectValueBuilder(val value: String) {
    override fun toString(): String = value.toString()

    object Query : EmpathyObjectValueBuilder("query")
}
