package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The fulfillment method selected values of legacy usage analytics.
 */
sealed class FulfillmentMethodSelected(val value: String) {
    override fun toString(): String = value.toString()

    class IsDelivery(val arg0: Any? = null, val arg1: Any? = null, val arg2: Any? = null, val arg3: Any? = null, val arg4: Any? = null, val arg5: Any? = null) : FulfillmentMethodSelected("is delivery")

    class IsPickup(val arg0: Any? = null, val arg1: Any? = null, val arg2: Any? = null, val arg3: Any? = null, val arg4: Any? = null, val arg5: Double) : FulfillmentMethodSelected("is pickup")
}
