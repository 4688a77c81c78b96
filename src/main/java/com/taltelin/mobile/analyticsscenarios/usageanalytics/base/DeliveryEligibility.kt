package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The delivery eligibility values of legacy usage analytics.
 */
sealed class DeliveryEligibility(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotEligible : DeliveryEligibility("is not eligible")

    object IsEligible : DeliveryEligibility("is eligible")
}
