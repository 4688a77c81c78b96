/*
 * Describes an age-verification alert shown at checkout step one as a telemetry event. The same
 * message and checkout type feed two behavioral analytics facets that differ in page-name
 * transform and payload shape.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * As a data class, equality and hashing use only message and checkoutType; facets sits outside the
 * constructor, so it plays no part in them.
 */
data class DisplayAlertEvent(
    val message: String,
    val checkoutType: CheckoutType
) : Event {
    /**
     * Built once, when the event is constructed. The list holds two facets: a scenario facet, and
     * one that also tags the alert text as highly private linked personal information.
     */
    override val facets: List<Facet> = listOf(
        BehavioralAnalyticsFacet.Scenario {
            // Uses the legacy page-name transform, while the second facet uses the
            // continue-checkout page name.
            DisplayAlertScenario(
                screenName = ComponentName.CheckoutStep1,
                pageName = AnalyticCheckoutTransforms.legacyCheckoutAnalyticsPageName(checkoutType),
                buttonText = DisplayAlertMessage.Message(message),
                alertType = AnalyticsObject.AlertType.AgeVerification
            )
        },
        BehavioralAnalyticsFacet(
            scenarioData = {
                DisplayAlert(
                    displayAlertMessage = message,
                    displayAlertType = AnalyticsObject.AlertType.AgeVerification.value,
                    componentName = ComponentName.CheckoutStep1.value,
                    pageName = AnalyticCheckoutTransforms.toAnalyticsContinueCheckoutPageName(checkoutType),
                    dataClassification = DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    )

    /**
     * Keeps the Event interface's default description unchanged.
     */
    override val description: String
        get() = super.description
}
