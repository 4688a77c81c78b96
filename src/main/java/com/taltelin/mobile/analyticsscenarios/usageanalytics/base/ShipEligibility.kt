package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The ship eligibility values of legacy usage analytics.
 */
sealed class ShipEligibility(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotEligible : ShipEligibility("is not eligible")

    object IsEligible : ShipEligibility("is eligible")
}
