package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The verify address delivery eligible values of legacy usage analytics.
 */
sealed class VerifyAddressDeliveryEligible(val value: String) {
    override fun toString(): String = value.toString()

    object IsNotAvailable : VerifyAddressDeliveryEligible("is not available")
}
