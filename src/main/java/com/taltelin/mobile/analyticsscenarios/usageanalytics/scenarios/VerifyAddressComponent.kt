/*
 * Restricts an address verification's component to predefined ComponentName entries, with one
 * singleton member.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The verify address component values of legacy usage analytics.
 */
sealed class VerifyAddressComponent(val value: ComponentName) {
    // Returns the wrapped ComponentName's text.
    override fun toString(): String = value.toString()

    object CheckoutStep1 : VerifyAddressComponent(ComponentName.CheckoutStep1)
}
