/*
 * Closed set of components for complete-flow events, each case mapping to one ComponentName. The
 * class cases also carry flow-specific data such as fuel figures, payment totals or refill timing.
 * Because the base is sealed, a when over the cases can be exhaustive.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The complete flow component values of legacy usage analytics.
 */
sealed class CompleteFlowComponent(val value: ComponentName) {
    // Prints only the component name, not the extra data a case carries.
    override fun toString(): String = value.toString()

    // Takes its name from value0, so value0 "checkout" yields Custom("checkout"). The step
    // description is optional and is not part of the name.
    class DynamicComponentName(val value0: String, val completeFlowStepDescription: CompleteFlowStepDescription? = null) : CompleteFlowComponent(ComponentName.Custom(value0))

    object FreshFloridaOnBoarding : CompleteFlowComponent(ComponentName.FreshFloridaOnBoarding)

    object ProfileWidget : CompleteFlowComponent(ComponentName.ProfileWidget)

    // fuelInit and fuelAuth are Int, the four fuelDisc values are Double, fuelAmount and
    // fuelPumpAuthTotal are String, and only fuelSelMeth may be null.
    class TaltelinPayFuel(val fuelInit: Int, val fuelAuth: Int, val fuelDisc: Double, val fuelDiscDefault: Double, val fuelDiscMaxAmt: Double, val fuelDiscAuth: Double, val fuelAmount: String, val fuelPumpAuthTotal: String, val fuelSelMeth: Any? = null) : CompleteFlowComponent(ComponentName.TaltelinPayFuel)

    class RequestExchange(val legacyResultsData: Any? = null) : CompleteFlowComponent(ComponentName.RequestExchange)

    object Onboarding : CompleteFlowComponent(ComponentName.Onboarding)

    // Requires a step description, unlike DynamicComponentName, where it is optional.
    class PayOnline(val completeFlowStepDescription: CompleteFlowStepDescription, val value1: Boolean, val estimatedTotalPayment: Double) : CompleteFlowComponent(ComponentName.PayOnline)

    class GuestRefill(val isAsap: Boolean, val value1: Any? = null) : CompleteFlowComponent(ComponentName.GuestRefill)
}
