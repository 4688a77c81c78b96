package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The internal search product values of legacy usage analytics.
 */
sealed class InternalSearchProduct(val value: String) {
    override fun toString(): String = value.toString()
}
