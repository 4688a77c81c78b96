/*
 * Closed set of components for continue-flow events, each mapping to one ComponentName. Only
 * DynamicComponentName and PayOnline keep a FlowStepDescription.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The continue flow component name values of legacy usage analytics.
 */
sealed class ContinueFlowComponentName(val value: ComponentName) {
    // Prints the wrapped name's text.
    override fun toString(): String = value.toString()

    class ProfileWidget(value: Any? = null) : ContinueFlowComponentName(ComponentName.ProfileWidget)

    object FreshFloridaOnBoarding : ContinueFlowComponentName(ComponentName.FreshFloridaOnBoarding)

    // The name is componentName when that is non-null and value otherwise, converted with
    // toString. componentName "a" gives Custom("a"), while both null give Custom("null").
    class DynamicComponentName(value: Any? = null, val componentName: Any? = null, val flowDescription: FlowStepDescription? = null) : ContinueFlowComponentName(ComponentName.Custom((componentName ?: value).toString()))

    object RequestExchange : ContinueFlowComponentName(ComponentName.RequestExchange)

    object Onboarding : ContinueFlowComponentName(ComponentName.Onboarding)

    class PayOnline(val flowStepDescription: FlowStepDescription) : ContinueFlowComponentName(ComponentName.PayOnline)

    class GuestRefill(value: Any? = null) : ContinueFlowComponentName(ComponentName.GuestRefill)
}
