package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The pickup service values of legacy usage analytics.
 */
sealed class PickupService(val value: String) {
    override fun toString(): String = value.toString()

    object Ocado : PickupService("ocado")

    object Store : PickupService("store")
}
