/*
 * Restricts a submitted tip's component to predefined ComponentName entries, with one singleton
 * member.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The submit tip component values of legacy usage analytics.
 */
sealed class SubmitTipComponent(val value: ComponentName) {
    // Yields whatever the wrapped ComponentName's toString yields.
    override fun toString(): String = value.toString()

    object CheckoutStep3 : SubmitTipComponent(ComponentName.CheckoutStep3)
}
