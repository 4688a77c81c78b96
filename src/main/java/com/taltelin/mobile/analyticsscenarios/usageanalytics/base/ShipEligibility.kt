package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product can be had by ship, and at what price.
 */
sealed class ShipEligibility(val value: String) {
    override fun toString(): String = value

    class IsEligible(val shipPrice: Double?) : ShipEligibility("true")

    object IsNotEligible : ShipEligibility("false")
}
