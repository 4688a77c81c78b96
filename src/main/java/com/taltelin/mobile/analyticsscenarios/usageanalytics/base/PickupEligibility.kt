package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The pickup eligibility values of legacy usage analytics.
 */
sealed class PickupEligibility(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotEligible : PickupEligibility("is not eligible")

    object IsEligible : PickupEligibility("is eligible")
}
