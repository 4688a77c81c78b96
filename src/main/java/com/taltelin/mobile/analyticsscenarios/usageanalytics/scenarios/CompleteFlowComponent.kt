package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The complete flow component values of legacy usage analytics.
 */
sealed class CompleteFlowComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    class DynamicComponentName(val arg0: String, val arg1: CompleteFlowStepDescription? = null) : CompleteFlowComponent(ComponentName.Custom("dynamic component name"))

    object FreshFloridaOnBoarding : CompleteFlowComponent(ComponentName.FreshFloridaOnBoarding)

    object ProfileWidget : CompleteFlowComponent(ComponentName.ProfileWidget)

    class TaltelinPayFuel(val fuelInit: Int, val fuelAuth: Int, val fuelDisc: Any? = null, val fuelDiscDefault: Any? = null, val fuelDiscMaxAmt: Any? = null, val fuelDiscAuth: Any? = null, val fuelAmount: Any? = null, val fuelPumpAuthTotal: Any? = null, val fuelSelMeth: Any? = null) : CompleteFlowComponent(ComponentName.TaltelinPayFuel)

    class RequestExchange(value: Any? = null) : CompleteFlowComponent(ComponentName.RequestExchange)

    object Onboarding : CompleteFlowComponent(ComponentName.Onboarding)

    class PayOnline(val arg0: CompleteFlowStepDescription, val arg1: Boolean, val arg2: Any? = null) : CompleteFlowComponent(ComponentName.PayOnline)

    class GuestRefill(val arg0: Any? = null, val arg1: Any? = null) : CompleteFlowComponent(ComponentName.GuestRefill)
}
