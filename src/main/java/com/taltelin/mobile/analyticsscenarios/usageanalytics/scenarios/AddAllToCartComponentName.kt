package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add all to cart component name values of legacy usage analytics.
 */
sealed class AddAllToCartComponentName(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object ListDetails : AddAllToCartComponentName(ComponentName.ListDetails)

    object OrderDetails : AddAllToCartComponentName(ComponentName.OrderDetails)
}
