/*
 * Defines two analytics events for the modality chooser on the home page: one for starting
 * navigation and one for showing an alert. Each event holds a list of two facets that report the
 * same action. One is a BehavioralAnalyticsFacet built from plain string values, and the other is
 * a BehavioralAnalyticsFacet.Scenario built from typed scenario values.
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

sealed class DefaultedModalityEvent : Event {

    data class StartNavigateModality(val usageContext: String) : DefaultedModalityEvent() {
        /**
         * The list is built once per instance, so both facets carry the usageContext the event was
         * created with.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // This facet takes usageContext as a raw string and the component as its string
                // value. It marks the data as highly private linked personal information.
                StartNavigate(
                    componentName = ComponentName.ModalityChooseHowModal.value,
                    usageContext = usageContext,
                    pageName = AppPageName.Home,
                    dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation,
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The same usageContext is wrapped in UsageContext.Custom here, and exitApp
                // records that the navigation stays inside the app.
                StartNavigateScenario(
                    pageName = AnalyticsPageName.HomePages.Home,
                    componentName = ComponentName.ModalityChooseHowModal,
                    usageContext = UsageContext.Custom(usageContext),
                    exitApp = StartNavigateExitApp.IsNotLeavingApp
                )
            }
        )
    }

    data class DisplayModalityAlert(val message: String) : DefaultedModalityEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                // The first three arguments are positional: the message, then the Modality alert
                // type and the component name as string values.
                DisplayAlert(
                    message,
                    AnalyticsObject.AlertType.Modality.value,
                    ComponentName.ModalityChooseHowModal.value,
                    pageName = AppPageName.Home,
                    dataClassification = DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation,
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                // The message is wrapped in DisplayAlertMessage.Message, while the alert type and
                // component are passed as typed values rather than strings.
                DisplayAlertScenario(
                    componentName = ComponentName.ModalityChooseHowModal,
                    pageName = AnalyticsPageName.HomePages.Home,
                    alertMessage = DisplayAlertMessage.Message(
                        message
                    ),
                    alertType = AnalyticsObject.AlertType.Modality
                )
            }
        )
    }
}
