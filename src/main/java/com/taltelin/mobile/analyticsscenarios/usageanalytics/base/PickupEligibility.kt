package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product can be had by pickup, and at what price.
 */
sealed class PickupEligibility(val value: String) {
    override fun toString(): String = value

    class IsEligible(val pickupPrice: Double?) : PickupEligibility("true")

    object IsNotEligible : PickupEligibility("false")
}
