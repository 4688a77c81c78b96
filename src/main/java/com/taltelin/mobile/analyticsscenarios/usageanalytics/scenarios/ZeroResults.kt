package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The zero results values of legacy usage analytics.
 */
sealed class ZeroResults(val value: String) {
    override fun toString(): String = value.toString()
}
