package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product can be had by delivery, and at what price.
 */
sealed class DeliveryEligibility(val value: String) {
    override fun toString(): String = value

    class IsEligible(val deliveryPrice: Double?) : DeliveryEligibility("true")

    object IsNotEligible : DeliveryEligibility("false")
}
