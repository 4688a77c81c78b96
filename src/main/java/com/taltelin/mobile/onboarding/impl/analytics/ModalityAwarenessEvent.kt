/*
 * Builds the analytics events for the modality awareness modal on the home page. Each event
 * supplies a `facets` list with two entries built from the same inputs. The first is a
 * `BehavioralAnalyticsFacet` payload that takes plain string values. The second is a
 * `BehavioralAnalyticsFacet.Scenario` that takes the typed equivalents. Both entries name the same
 * component, page and message, so a change to one usually needs the same change in the other.
 */
package com.taltelin.mobile.onboarding.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Being sealed, the event types are a closed set, so a `when` over `ModalityAwarenessEvent` can be
 * exhaustive without an `else` branch.
 */
sealed class ModalityAwarenessEvent : Event {

    /**
     * As an `object`, its `facets` list is built once and the same instance is reused every time
     * the alert is reported.
     */
    object DisplayAwarenessAlert : ModalityAwarenessEvent() {
        override val facets: List<Facet> = listOf(
                BehavioralAnalyticsFacet {
                    // This payload takes raw strings through `.value`, while the scenario below
                    // takes the typed `ComponentName` and `AlertType` values. Both must keep
                    // pointing at the same modal and the Home page.
                    DisplayAlert(
                            displayAlertMessage = ALERT_MESSAGE,
                            displayAlertType = AnalyticsObject.AlertType.Modality.value,
                            componentName = ComponentName.ModalityAwarenessModal.value,
                            pageName = AppPageName.Home,
                            dataClassification = DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    DisplayAlertScenario(
                            componentName = ComponentName.ModalityAwarenessModal,
                            pageName = AnalyticsPageName.HomePages.Home,
                            alertMessage = DisplayAlertMessage.Message(ALERT_MESSAGE),
                            alertType = AnalyticsObject.AlertType.Modality
                    )
                }
        )
    }

    /**
     * The free-text `usageContext` fills both `usageContext` and `myAction` in both facets. For
     * example, "dismiss" produces usageContext = "dismiss" and myAction = "dismiss" in each. As a
     * data class, two instances with equal text compare equal.
     */
    data class StartNavigateAwareness(
        val usageContext: String
    ) : ModalityAwarenessEvent() {
        override val facets: List<Facet> = listOf(

                BehavioralAnalyticsFacet {
                    StartNavigate(
                            componentName = ComponentName.ModalityAwarenessModal.value,
                            usageContext = usageContext,
                            myAction = usageContext,
                            pageName = AppPageName.Home,
                            dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                },
                BehavioralAnalyticsFacet.Scenario {
                    // The arbitrary string is wrapped in `UsageContext.Custom` to fit the typed
                    // fields, and `exitApp` is fixed, so this event always reports navigation that
                    // stays in the app.
                    StartNavigateScenario(
                            pageName = AnalyticsPageName.HomePages.Home,
                            componentName = ComponentName.ModalityAwarenessModal,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp,
                            myAction = UsageContext.Custom(usageContext)
                    )
                }
        )
    }

    companion object {
        /**
         * Both `DisplayAwarenessAlert` facets read this constant, which keeps the message text
         * identical in the two payloads.
         */
        const val ALERT_MESSAGE = "modality awareness"
    }
}
