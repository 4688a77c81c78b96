package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add payment method component name values of legacy usage analytics.
 */
sealed class AddPaymentMethodComponentName(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object MyWallet : AddPaymentMethodComponentName(ComponentName.Custom("my wallet"))
}
