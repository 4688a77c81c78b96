/*
 * Closed set of checkout-step components, one per fulfillment path. Each case names itself with a
 * fixed Custom text and requires a basketId.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The continue checkout component values of legacy usage analytics.
 */
sealed class ContinueCheckoutComponent(val value: ComponentName) {
    // Prints only the step name; basketId and the other values are not included.
    override fun toString(): String = value.toString()

    class Step1Pickup(val value0: Any? = null, val basketId: String, val value2: Any? = null, val value3: Any? = null, val value4: Any? = null) : ContinueCheckoutComponent(ComponentName.Custom("step 1 pickup"))

    // value3 is a required Boolean here, unlike the optional values around it.
    class Step1Delivery(val value0: Any? = null, val basketId: String, val value2: Any? = null, val value3: Boolean) : ContinueCheckoutComponent(ComponentName.Custom("step 1 delivery"))

    class Step1Ship(val basketId: String) : ContinueCheckoutComponent(ComponentName.Custom("step 1 ship"))
}
