package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The magi kpm values of legacy usage analytics.
 */
sealed class MAGIKpm(val value: String) {
    override fun toString(): String = value.toString()

    class True(val monetization: List<MonetizationValueBuilder>? = null) : MAGIKpm("true")
}
