/*
 * Names the component a flow starts from. Singleton objects cover fixed components, and classes
 * wrap a ComponentName while also storing a StartFlowStepDescription. The classes are not data
 * classes, so two instances built with equal arguments are unequal under equals. This also makes
 * two StartFlowScenario records holding them unequal.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The start flow component values of legacy usage analytics.
 */
sealed class StartFlowComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    // dynamicFlowName becomes the ComponentName.Custom text. startFlowStepDescription is only
    // stored and may be null.
    class DynamicComponentName(val dynamicFlowName: String, val startFlowStepDescription: StartFlowStepDescription? = null) : StartFlowComponent(ComponentName.Custom(dynamicFlowName))

    object ProfileWidget : StartFlowComponent(ComponentName.ProfileWidget)

    class FreshFloridaOnBoarding(val startFlowStepDescription: StartFlowStepDescription) : StartFlowComponent(ComponentName.FreshFloridaOnBoarding)

    object OrderDetails : StartFlowComponent(ComponentName.OrderDetails)

    object Onboarding : StartFlowComponent(ComponentName.Onboarding)

    object GuestSignIn : StartFlowComponent(ComponentName.Custom("guest sign in"))

    // Stores its step as description, not as startFlowStepDescription like its siblings.
    class CreateAccount(val description: StartFlowStepDescription) : StartFlowComponent(ComponentName.CreateAccount)

    class StatusTracker(val startFlowStepDescription: StartFlowStepDescription) : StartFlowComponent(ComponentName.StatusTracker)

    class Delivery(val startFlowStepDescription: StartFlowStepDescription) : StartFlowComponent(ComponentName.Delivery)

    class GuestRefill(value: Any? = null) : StartFlowComponent(ComponentName.GuestRefill)
}
