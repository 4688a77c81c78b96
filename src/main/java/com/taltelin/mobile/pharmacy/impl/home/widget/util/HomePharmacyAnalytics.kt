/*
 * Records analytics events for the home-screen pharmacy widget. Each public method builds one
 * PharmacyWidgetEvent and passes it to the injected Telemeter. Each event describes the same
 * action twice: once as a BehavioralAnalyticsFacet and once as a
 * BehavioralAnalyticsFacet.Scenario. Sign-in and add-transfer events are singletons with fixed
 * values. Enrollment and navigation events are data classes that carry caller-supplied strings.
 * The class keeps no state between calls, so the methods can be called in any order.
 */
package com.taltelin.mobile.pharmacy.impl.home.widget.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.AddascriptStart
import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet

import javax.inject.Inject

/**
 * The Telemeter is the only dependency and the only field, and every public method ends in a
 * single record call on it.
 */
class HomePharmacyAnalytics @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * Being sealed, every kind of widget event is declared inside this class, and all of them
     * share the same description text.
     */
    sealed class PharmacyWidgetEvent : Event {
        override val description: String
            get() = "Home Pharmacy Widget Analytics"

        object SignInFromHomeEvent : PharmacyWidgetEvent() {
            /**
             * The getter builds a new two-facet list on each access. Both facets place the action
             * on the Home page with the pharmacy widget as the source, and the first marks the
             * data as protected health information.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        SignInStart(
                            componentSource = ComponentName.PharmacyWidget.value,
                            pageName = AppPageName.Home,
                            dataClassification = SignInStart.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        SignInStartScenario(
                            pageName = AnalyticsPageName.HomePages.Home,
                            componentName = ComponentName.PharmacyWidget
                        )
                    }
                )
        }

        /**
         * Reports the start of adding or transferring a prescription, with the patient type fixed
         * to Existing in both facets.
         */
        object AddTransferStartEvent : PharmacyWidgetEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        AddascriptStart(
                            componentName = AddascriptStart.ComponentName.PharmacyWidget,
                            patientType = AddascriptStart.PatientType.Existing,
                            currentPageName = AppPageName.Home,
                            dataClassification = AddascriptStart.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        AddAScriptStartScenario(
                            pageName = AnalyticsPageName.HomePages.Home,
                            componentName = AddAScriptStartComponent.PharmacyWidget,
                            patientType = AnalyticsObject.PatientType.Existing
                        )
                    }
                )
        }

        /**
         * Unlike the sign-in and add-transfer events, this event names MyPrescriptions as the
         * component. Its destination is used twice: as the StartNavigate destination and inside
         * IsLeavingApp, so the scenario records that the user is leaving the app.
         */
        data class PharmacyEnrollmentEvent(
            val destination: String,
            val usageContext: String
        ) : PharmacyWidgetEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            componentName = ComponentName.MyPrescriptions.value,
                            usageContext = usageContext,
                            destination = destination,
                            pageName = AppPageName.Home,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.HomePages.Home,
                            componentName = ComponentName.MyPrescriptions,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsLeavingApp(destination)
                        )
                    }
                )
        }

        /**
         * Matches PharmacyEnrollmentEvent but has no destination, and the scenario uses
         * IsNotLeavingApp, so navigation is recorded as staying inside the app.
         */
        data class FeatureNavigationEvent(val usageContext: String) : PharmacyWidgetEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            componentName = ComponentName.MyPrescriptions.value,
                            usageContext = usageContext,
                            pageName = AppPageName.Home,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.HomePages.Home,
                            componentName = ComponentName.MyPrescriptions,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }
    }

    fun signInPharmacyAnalytics() {
        telemeter.record(PharmacyWidgetEvent.SignInFromHomeEvent)
    }

    fun addTransferStartAnalytics() {
        telemeter.record(PharmacyWidgetEvent.AddTransferStartEvent)
    }

    /**
     * The link becomes the event destination and the button label becomes the usage context; for
     * example, a label of "Enroll" is sent as usage context "Enroll" and wrapped in
     * UsageContext.Custom.
     */
    fun enrollPharmacyAnalytics(link: String, buttonText: String) {
        telemeter.record(
            PharmacyWidgetEvent.PharmacyEnrollmentEvent(
                destination = link,
                usageContext = buttonText
            )
        )
    }

    /**
     * Forwards the caller's text unchanged, unlike the two methods below, which supply fixed
     * values.
     */
    fun managePrescriptionsAnalytics(usageContext: String) {
        startNavigateAnalytics(usageContext)
    }

    /**
     * Sends the fixed usage context "view refills" through the shared navigation path.
     */
    fun viewRefillsAnalytics() {
        startNavigateAnalytics(VIEW_REFILLS)
    }

    /**
     * Sends the fixed usage context "find a pharmacy" through the shared navigation path.
     */
    fun findPharmacyAnalytics() {
        startNavigateAnalytics(FIND_PHARMACY)
    }

    /**
     * All three in-app navigation methods pass through here, so each of them records a
     * FeatureNavigationEvent that differs only in its usage-context text.
     */
    private fun startNavigateAnalytics(usageContext: String) {
        telemeter.record(
            PharmacyWidgetEvent.FeatureNavigationEvent(
                usageContext = usageContext
            )
        )
    }

    companion object {
        /** Usage context values sent with navigation analytics events. */
        private const val VIEW_REFILLS = "view refills"
        private const val FIND_PHARMACY = "find a pharmacy"
    }
}
