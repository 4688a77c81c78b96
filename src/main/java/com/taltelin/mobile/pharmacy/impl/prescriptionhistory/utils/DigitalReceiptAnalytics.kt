/*
 * Records analytics and crash telemetry for the digital receipt print-preview screen of
 * prescription history, all through the injected Telemeter. Each public method records one Event
 * and returns nothing, and the code requires no call order. The two screen events are singleton
 * objects in a sealed Event hierarchy. Each one supplies two facets: a behavioral record (PageView
 * or StartNavigate) and a matching scenario (InitAppScenario or StartNavigateScenario), both tied
 * to the same print-preview page name.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * DigitalReceiptAnalytics.
 *
 * This class contains methods to log analytics events in prescription history page of the app.
 *
 * @property telemeter used to publish [Event] on prescription history page.
 *
 */
class DigitalReceiptAnalytics @Inject constructor(
    val telemeter: Telemeter
) {
    /**
     * logNonFatalCrash records [NonFatalCrashEvent.LogException] with [exception] and [description].
     *
     * @param description describes the crash.
     * @param exception represents [IllegalStateException] exception.
     */
    fun logNonFatalCrash(description: String, exception: IllegalStateException) {
        // A new event is built on every call, so each crash carries its own description and
        // exception; the screen events below are shared singletons instead.
        telemeter.record(
            event = NonFatalCrashEvent.LogException(
                message = description,
                exception = exception
            ),
        )
    }

    /**
     * fireInitAppForDigitalReceiptDetailsPage fires DigitalReceiptDetailsPageLoadEvent.
     *
     */
    fun fireInitAppForDigitalReceiptDetailsPage() {
        // Records the shared singleton, so every page load sends identical facets with no per-call
        // data.
        telemeter.record(DigitalReceiptsAnalyticsEvents.DigitalReceiptDetailsPageLoadEvent)
    }

    /**
     * fireStartNavigateForPrintButton fires PrintButtonClickedEvent event
     * when user click on print button.
     *
     */
    fun fireStartNavigateForPrintButton() {
        // Records the shared singleton in the same way as the page load, so every print tap sends
        // identical facets.
        telemeter.record(DigitalReceiptsAnalyticsEvents.PrintButtonClickedEvent)
    }

    /**
     * Digital Receipts Analytics Events
     */
    sealed class DigitalReceiptsAnalyticsEvents : Event {

        /**
         * Every subclass returns this same description, so the events in this hierarchy differ
         * only in their facets.
         */
        override val description: String
            get() = "Digital Receipts Analytics"

        /**
         * Digital Receipt PageLoad Event with InitApp.
         */
        object DigitalReceiptDetailsPageLoadEvent : DigitalReceiptsAnalyticsEvents() {
            /**
             * A getter rather than a stored value, so a new facet list is built each time facets
             * is read.
             */
            override val facets: List<Facet>
            get() = listOf(

                    BehavioralAnalyticsFacet {
                        // Marks the page view as protected health information, since the screen
                        // shows prescription receipt details.
                        PageView(
                            pageName = AppPageName.MyprescriptionsPrescriptionHistoryDigitalReceiptsPrintPreview,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The scenario takes the value from getAnalyticsPageName(), while PageView
                        // above takes the AppPageName itself; both come from the same page
                        // constant.
                        InitAppScenario(
                            pageName = AppPageName.MyprescriptionsPrescriptionHistoryDigitalReceiptsPrintPreview.getAnalyticsPageName()
                        )
                    }
                )
        }

        /**
         * Digital Receipt Print Button Event with StartNavigate.
         */
        object PrintButtonClickedEvent : DigitalReceiptsAnalyticsEvents() {
            override val facets: List<Facet>
            get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Passes the raw string constants, with the same page and data
                        // classification as the page-load event.
                        StartNavigate(
                            componentName = COMPONENT_RX_HISTORY_PRINT_PREVIEW,
                            usageContext = USAGE_CONTEXT_PRINT,
                            pageName = AppPageName.MyprescriptionsPrescriptionHistoryDigitalReceiptsPrintPreview,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // Wraps the same constants in UsageContext.Custom and
                        // ComponentName.Custom, so both facets carry matching text;
                        // IsNotLeavingApp records that the print tap stays inside the app.
                        StartNavigateScenario(
                            pageName = AppPageName.MyprescriptionsPrescriptionHistoryDigitalReceiptsPrintPreview.getAnalyticsPageName(),
                            usageContext = UsageContext.Custom(USAGE_CONTEXT_PRINT),
                            componentName = ComponentName.Custom(COMPONENT_RX_HISTORY_PRINT_PREVIEW),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }
    }

    /**
     * Both facets of PrintButtonClickedEvent read these constants, so editing one changes the
     * StartNavigate record and the scenario together.
     */
    companion object {
        private const val COMPONENT_RX_HISTORY_PRINT_PREVIEW = "prescription history print preview"
        private const val USAGE_CONTEXT_PRINT = "print"
    }
}
