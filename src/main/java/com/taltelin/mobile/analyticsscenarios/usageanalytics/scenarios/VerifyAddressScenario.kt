/*
 * Records an address check as a Scenario. The pickup, ship and display flags are required
 * Booleans, delivery eligibility takes a VerifyAddressDeliveryEligible value, and pageName is
 * untyped and optional.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "verify address".
 */
data class VerifyAddressScenario(
    @JvmField val pageName: Any? = null,
    @JvmField val component: VerifyAddressComponent,
    @JvmField val isDeliveryEligible: VerifyAddressDeliveryEligible,
    @JvmField val isPickupEligible: Boolean,
    @JvmField val isShipEligible: Boolean,
    @JvmField val displayMessage: Boolean
) : Scenario {
    // Not compared by the generated equals.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
