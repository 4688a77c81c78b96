/*
 * Holds one add-payment-method event with a required AddPaymentMethodComponentName and an untyped
 * payment method that defaults to null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "add payment method".
 */
data class AddPaymentMethodScenario(
    @JvmField val componentName: AddPaymentMethodComponentName,
    @JvmField val paymentMethod: Any? = null
) : Scenario {
    // Fixed at 1.0.0 and left out of equals and hashCode.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
