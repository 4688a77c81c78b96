package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The continue checkout component values of legacy usage analytics.
 */
sealed class ContinueCheckoutComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    class Step1Pickup(val arg0: Any? = null, val arg1: Any? = null, val arg2: Any? = null, val arg3: Any? = null, val arg4: Any? = null) : ContinueCheckoutComponent(ComponentName.Custom("step 1 pickup"))

    class Step1Delivery(val arg0: Any? = null, val arg1: Any? = null, val arg2: Any? = null, val arg3: Boolean) : ContinueCheckoutComponent(ComponentName.Custom("step 1 delivery"))

    class Step1Ship(value: Any? = null) : ContinueCheckoutComponent(ComponentName.Custom("step 1 ship"))
}
