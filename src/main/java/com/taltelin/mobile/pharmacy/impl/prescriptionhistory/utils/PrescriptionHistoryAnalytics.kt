/*
 * Turns user actions on the prescription-history screens into telemetry events. Each public method
 * wraps its arguments in one case of the nested sealed event type and passes it to
 * Telemeter.record. Each event case builds two facets. One is a BehavioralAnalyticsFacet holding a
 * raw scenario with a string component name, an AppPageName and a protected-health-information
 * classification. The other is a BehavioralAnalyticsFacet.Scenario holding the typed scenario,
 * which uses analytics page and component objects. The class keeps no state besides the injected
 * telemeter, so its methods can be called in any order.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.ToggleIt
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ToggleItScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Prescription History Analytics are contained within here
 */
class PrescriptionHistoryAnalytics @Inject constructor(
    val telemeter: Telemeter
) {

    /**
     * Fire Init App Scenario to record the initial app page.
     *
     * @param pageName the loaded page's app page name
     */
    fun fireInitAppScenario(
        pageName: AppPageName
    ) {
        // Records the page view for the given page; the event turns the same AppPageName into an
        // analytics page name for the typed scenario.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.InitAppPageEvent(pageName)
        )
    }

    /**
     * Fire Start navigate event when the patient clicks on the switch patient control.
     *
     * @param usageContext the usage context, where the user has clicked the switch patient
     */
    fun startNavigateScenarioForSwitchPatient(
        usageContext: String
    ) {
        // Passes a null index because no list item is involved when switching patient; this is
        // what separates the switch event from the select event below, which share the same event
        // type.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.PatientSelectionEvent(
                usageContext,
                null
            )
        )
    }

    /**
     * Fire Start navigate event when the patient click on any patient in PatientList
     * view to select a patient.
     *
     * @param index the selected patient's list item index
     * @param usageContext the usage context, where the user has clicked the patient on the
     * patientList
     */
    fun startNavigateScenarioForSelectPatient(
        index: Int,
        usageContext: String
    ) {
        // Uses the same event type as the switch-patient method but with the tapped row's index,
        // so the raw scenario gets it as a Long and the typed scenario as an Int.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.PatientSelectionEvent(
                usageContext,
                index
            )
        )
    }

    /**
     * Fire Click to call scenario when the user click on the PPS phone number to call.
     *
     * @param phoneNumber the PPS phone number
     */
    fun fireClickToCallScenarioForCallPPS(
        phoneNumber: String
    ) {
        // The phone number goes unchanged into both the raw ClickToCall data and the typed
        // ClickToCallScenario.
        telemeter.record(PrescriptionHistoryAnalyticEvent.CallPPSEvent(phoneNumber))
    }

    /**
     * Fire Start navigate for tracking when the user click on the tracking link on a transaction.
     *
     * @param destination the selected list item destination
     * @param usageContext the usage context, where the user has clicked the tracking link
     */
    fun fireStartNavigateForTracking(
        destination: String,
        usageContext: String
    ) {
        // Of all the events recorded here, only this one marks the navigation as leaving the app,
        // carrying the destination into StartNavigateExitApp.IsLeavingApp.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.StartNavigateTrackingEvent(
                destination,
                usageContext
            )
        )
    }

    /**
     * Fire Start navigate for fill details when the user click on a transaction row in
     * RxHistory view.
     *
     * @param index the selected item's list item index
     * @param usageContext the usage context, where the user has clicked the row
     */
    fun fireStartNavigateForFillDetails(
        index: Int,
        usageContext: String
    ) {
        // Records the same ViewPrescriptionDetailsEvent as fireStartNavigateForPrescriptionDetail,
        // so the two calls cannot be told apart in the recorded data.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.ViewPrescriptionDetailsEvent(
                index,
                usageContext
            )
        )
    }

    /**
     * Fire Start navigate for prescription details when the user click on a transaction row in
     * RxHistory view.
     *
     * @param index the selected item's list item index
     * @param usageContext the usage context, where the user has clicked the row
     */
    fun fireStartNavigateForPrescriptionDetail(
        index: Int,
        usageContext: String
    ) {
        // Builds exactly the same event as fireStartNavigateForFillDetails from the same index and
        // usage context.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.ViewPrescriptionDetailsEvent(
                index,
                usageContext
            )
        )
    }

    /**
     * Fire Start navigate for refill history when the user click on a transaction row.
     *
     * @param index the selected refill history item's list item index
     * @param usageContext the usage context, where the user has clicked the refill history
     */
    fun fireStartNavigateForRefillHistory(
        index: Int,
        usageContext: String
    ) {
        // Unlike the row taps on the history list, this event is reported against the
        // prescription-details component and the transaction-details page.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.RefillHistoryNavigateEvent(
                index,
                usageContext
            )
        )
    }

    /**
     * Fire ToggleIt when the user toggles between Rx History and Digital Receipts headers.
     *
     * @param index the currently selected tab
     */
    fun fireToggleItForHistoryOrDigitalReceipts(
        index: Int
    ) {
        // The index picks both the reported position and, through getSelectedCategory, the view
        // name; for example, index 1 reports "prescriptions" and index 0 reports "digital
        // receipts".
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.ToggleRxHistoryOrDigitalReceiptsEvent(
                index
            )
        )
    }

    /**
     * Fire Start navigate for Digital Receipt details when the user click on receipt item
     * row on Digital Receipts view.
     *
     * @param index the selected receipt row number in the list of receipts.
     */
    fun fireStartNavigateForDigitalReceiptDetails(
        index: Int
    ) {
        // Takes no usage context from the caller; the event uses the fixed USAGE_CONTEXT and
        // component constants below instead.
        telemeter.record(
            PrescriptionHistoryAnalyticEvent.ViewDigitalReceiptDetailsEvent(
                index
            )
        )
    }

    /**
     * These constants are private to the outer class, and Kotlin still lets the nested event
     * classes read them; only ViewDigitalReceiptDetailsEvent uses them.
     */
    companion object {
        /**
         * Sent as the usage context for digital-receipt detail navigation, both as a raw string
         * and wrapped in UsageContext.Custom.
         */
        private const val USAGE_CONTEXT = "taltelin pharmacy"
        /**
         * Sent as the component name for digital-receipt navigation, wrapped in
         * ComponentName.Custom for the typed scenario because it is not one of the predefined
         * components used by the other events.
         */
        private const val RX_HISTORY_DIGITAL_RECEIPTS_COMPONENT =
            "prescription history digital receipts"
    }

    /**
     * Sealed, so every case of event this class can record is defined here, and each case must
     * supply its own facets.
     */
    sealed class PrescriptionHistoryAnalyticEvent : Event {
        /**
         * Every case shares this fixed description; only the case type and its facets tell the
         * events apart.
         */
        override val description: String
            get() = "Prescription History Analytics"

        /**
         * Being a data class, two page events with the same pageName are equal.
         */
        data class InitAppPageEvent(
            val pageName: AppPageName,
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * A getter, so a new list with new lambdas is built on each read. The scenario objects
             * themselves are built only when a consumer calls these lambdas, not when the event is
             * created.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            PageView(
                                pageName = pageName,
                                dataClassification = PageView.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                    BehavioralAnalyticsFacet.Scenario(
                        scenario = {
                            InitAppScenario(
                                pageName = pageName.getAnalyticsPageName()
                            )
                        }
                    )
                )
        }

        /**
         * itemIndex is nullable: null means the switch-patient control was tapped, and a value
         * means a row in the patient list was chosen.
         */
        data class PatientSelectionEvent(
            val usageContext: String,
            val itemIndex: Int?
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * The safe call keeps a null index null in the raw data instead of converting it, and
             * the typed scenario receives the nullable Int as is. Both scenarios report the
             * prescription-history page and component, and mark that the user stays in the app.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            StartNavigate(
                                componentName = ComponentName.PrescriptionHistory.value,
                                usageContext = usageContext,
                                itemIndex = itemIndex?.toLong(),
                                pageName = AppPageName.MyprescriptionsPrescriptionHistory,
                                dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                    BehavioralAnalyticsFacet.Scenario(
                        scenario = {
                            StartNavigateScenario(
                                pageName = AnalyticsPageName.Rx.PrescriptionHistory,
                                usageContext = UsageContext.Custom(usageContext),
                                componentName = ComponentName.PrescriptionHistory,
                                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                                itemIndex = itemIndex
                            )
                        }
                    )
                )
        }

        /**
         * Only the phone number varies between instances; the component and page are always
         * prescription history.
         */
        data class CallPPSEvent(
            val phoneNumber: String
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * Neither scenario carries a usage context or item index, only component, page and
             * phone number.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            ClickToCall(
                                componentName = ComponentName.PrescriptionHistory.value,
                                pageName = AppPageName.MyprescriptionsPrescriptionHistory,
                                phoneNumber = phoneNumber,
                                dataClassification = ClickToCall.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                    BehavioralAnalyticsFacet.Scenario(
                        scenario = {
                            ClickToCallScenario(
                                componentName = ComponentName.PrescriptionHistory,
                                pageName = AnalyticsPageName.Rx.PrescriptionHistory,
                                phoneNumber = phoneNumber
                            )
                        }
                    )
                )
        }

        /**
         * Carries a destination instead of an item index, because this navigation goes to a
         * tracking link rather than to a list row.
         */
        data class StartNavigateTrackingEvent(
            val destination: String,
            val usageContext: String
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * The destination appears twice: as a plain field in the raw StartNavigate data, and
             * inside IsLeavingApp in the typed scenario.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            StartNavigate(
                                componentName = ComponentName.PrescriptionHistory.value,
                                usageContext = usageContext,
                                destination = destination,
                                pageName = AppPageName.MyprescriptionsPrescriptionHistory,
                                dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                    BehavioralAnalyticsFacet.Scenario(
                        scenario = {
                            StartNavigateScenario(
                                pageName = AnalyticsPageName.Rx.PrescriptionHistory,
                                usageContext = UsageContext.Custom(usageContext),
                                componentName = ComponentName.PrescriptionHistory,
                                exitApp = StartNavigateExitApp.IsLeavingApp(destination)
                            )
                        }
                    )
                )
        }

        /**
         * Shared by the fill-details and prescription-detail methods, so both report the
         * prescription-history component and page with the row index.
         */
        data class ViewPrescriptionDetailsEvent(
            val itemIndex: Int,
            val usageContext: String
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * The index is widened to Long for the raw StartNavigate data and passed unchanged as
             * an Int to the typed scenario.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            StartNavigate(
                                componentName = ComponentName.PrescriptionHistory.value,
                                usageContext = usageContext,
                                itemIndex = itemIndex.toLong(),
                                pageName = AppPageName.MyprescriptionsPrescriptionHistory,
                                dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                    BehavioralAnalyticsFacet.Scenario(
                        scenario = {
                            StartNavigateScenario(
                                pageName = AnalyticsPageName.Rx.PrescriptionHistory,
                                usageContext = UsageContext.Custom(usageContext),
                                componentName = ComponentName.PrescriptionHistory,
                                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                                itemIndex = itemIndex
                            )
                        }
                    )
                )
        }

        /**
         * Built from the same fields as ViewPrescriptionDetailsEvent, but reported under different
         * component and page values.
         */
        data class RefillHistoryNavigateEvent(
            val itemIndex: Int,
            val usageContext: String
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * Uses the PrescriptionDetails component with the transaction-details app page, and
             * the matching PrescriptionHistoryDetails analytics page in the typed scenario.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            StartNavigate(
                                componentName = ComponentName.PrescriptionDetails.value,
                                usageContext = usageContext,
                                itemIndex = itemIndex.toLong(),
                                pageName = AppPageName.MyprescriptionsHistoryTransactionDetails,
                                dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                    BehavioralAnalyticsFacet.Scenario(
                        scenario = {
                            StartNavigateScenario(
                                pageName = AnalyticsPageName.Rx.PrescriptionHistoryDetails,
                                usageContext = UsageContext.Custom(usageContext),
                                componentName = ComponentName.PrescriptionDetails,
                                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                                itemIndex = itemIndex
                            )
                        }
                    )
                )
        }

        /**
         * Only index is a constructor parameter, so equality and copy depend on it alone;
         * selectedCategory is derived from it and stays consistent.
         */
        data class ToggleRxHistoryOrDigitalReceiptsEvent(
            val index: Int
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * Worked out once, when the event is constructed, and then reused by both facet
             * lambdas on every read of facets.
             */
            val selectedCategory = getSelectedCategory(index)

            /**
             * Both scenarios always report the toggled state as Open, whichever tab was chosen;
             * only the position and view name vary with the index.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            ToggleIt(
                                componentName = ComponentName.PrescriptionHistory.value,
                                position = index.toLong(),
                                viewName = selectedCategory,
                                toggledState = ToggleIt.ToggledState.Open,
                                dataClassification = ToggleIt.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                BehavioralAnalyticsFacet.Scenario(
                    scenario = {
                        ToggleItScenario(
                            componentName = ComponentName.PrescriptionHistory,
                            viewName = selectedCategory,
                            state = AnalyticsObject.ToggledState.Open,
                            index = index
                        )
                    }
                )
            )

            /**
             * Holds the category names and mapping in one place for this event only; they are
             * private and are not used by the other events.
             */
            companion object {
                // The view name reported for every index other than 1.
                private const val CATEGORY_DIGITAL_RECEIPTS = "digital receipts"
                // The view name reported only when the index is exactly 1.
                private const val CATEGORY_PRESCRIPTIONS = "prescriptions"

                // Checks only for index 1, so 0, 2 or a negative index all map to "digital
                // receipts"; for example, index 2 reports "digital receipts" with position 2.
                private fun getSelectedCategory(index: Int): String =
                    if (index == 1) CATEGORY_PRESCRIPTIONS else CATEGORY_DIGITAL_RECEIPTS
            }
        }

        /**
         * Carries only the receipt row index; usage context and component come from the outer
         * companion constants.
         */
        data class ViewDigitalReceiptDetailsEvent(
            val itemIndex: Int
        ) : PrescriptionHistoryAnalyticEvent() {
            /**
             * The raw data uses the digital-receipts AppPageName directly, and the typed scenario
             * converts that same page with getAnalyticsPageName rather than naming a predefined
             * analytics page.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet(
                        scenarioData = {
                            StartNavigate(
                                componentName = RX_HISTORY_DIGITAL_RECEIPTS_COMPONENT,
                                usageContext = USAGE_CONTEXT,
                                itemIndex = itemIndex.toLong(),
                                pageName = AppPageName.MyprescriptionsPrescriptionHistoryDigitalReceipts,
                                dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                            )
                        }
                    ),
                    BehavioralAnalyticsFacet.Scenario(
                        scenario = {
                            StartNavigateScenario(
                                pageName = AppPageName.MyprescriptionsPrescriptionHistoryDigitalReceipts.getAnalyticsPageName(),
                                usageContext = UsageContext.Custom(USAGE_CONTEXT),
                                componentName = ComponentName.Custom(RX_HISTORY_DIGITAL_RECEIPTS_COMPONENT),
                                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                                itemIndex = itemIndex
                            )
                        }
                    )
                )
        }
    }
}
