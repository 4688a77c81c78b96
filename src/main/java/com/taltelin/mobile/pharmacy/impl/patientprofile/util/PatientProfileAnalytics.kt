/*
 * Records patient-profile analytics by turning each user action into one event of a sealed type
 * and passing it to the injected Telemeter. Each fire method builds exactly one event and records
 * it. Each event's facets getter returns two facets: a behavioral PageView or StartNavigate
 * payload, and a matching scenario payload. A single record call therefore carries both forms of
 * the same action. The companion constants supply the fixed usage-context strings that events put
 * into those payloads.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * The telemeter is the only state. Every call records a new event, and nothing removes duplicates,
 * so firing the same action twice reports it twice.
 */
class PatientProfileAnalytics @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * The same page name feeds both facets. It is used as-is for the PageView and converted
     * through getAnalyticsPageName for the InitAppScenario.
     */
    fun fireInitPage(pageName: AppPageName) {
        telemeter.record(
            PatientProfileAnalyticEvent.PatientProfileInitPageEvent(pageName)
        )
    }

    /**
     * Nothing here validates the string, so an empty or free-form value is reported as given. The
     * event sends it raw to StartNavigate and wraps it in UsageContext.Custom for the scenario.
     */
    fun firePatientProfileNavigationScenario(usageContext: String) {
        telemeter.record(
            PatientProfileAnalyticEvent.PatientProfileNavigateEvent(usageContext)
        )
    }

    /**
     * The position becomes the event's itemIndex without a range check. For example, position 2 is
     * reported as 2L in StartNavigate and as 2 in the scenario, and a negative value passes
     * through unchanged.
     */
    fun fireEditAddressNavigationScenario(position: Int) {
        telemeter.record(
            PatientProfileAnalyticEvent.EditAddressNavigateEvent(position)
        )
    }

    /**
     * Saving an address carries no data, so the same singleton event is recorded on every call.
     */
    fun fireSaveAddressNavigationScenario() {
        telemeter.record(
            PatientProfileAnalyticEvent.SaveAddressEvent
        )
    }

    fun fireSaveNotificationsScenario() {
        telemeter.record(
            PatientProfileAnalyticEvent.SaveNotificationsEvent
        )
    }

    /**
     * Subclasses share this fixed description and differ only in their facets. The class is
     * sealed, so every event this class can record is declared inside it.
     */
    sealed class PatientProfileAnalyticEvent : Event {

        override val description: String
            get() = "Patient Profile Analytics"

        data class PatientProfileInitPageEvent(
            val pageName: AppPageName
        ) : PatientProfileAnalyticEvent() {

            /**
             * The getter runs on each read, so every access builds a fresh list rather than
             * returning a cached one.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The label-qualified reference makes the name resolve to this event's own
                        // field, even if the lambda's scope also offers a member called pageName.
                        PageView(
                            pageName = this@PatientProfileInitPageEvent.pageName,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        InitAppScenario(
                            pageName = pageName.getAnalyticsPageName()
                        )
                    }
                )
        }

        data class PatientProfileNavigateEvent(
            val usageContext: String
        ) : PatientProfileAnalyticEvent() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // StartNavigate takes plain values: the component's value string and an
                        // AppPageName. The scenario below takes the ComponentName itself and an
                        // AnalyticsPageName.Rx page. When changing the screen this event
                        // describes, both facets must be kept pointing at the same screen.
                        StartNavigate(
                            componentName = ComponentName.PatientProfile.value,
                            usageContext = usageContext,
                            pageName = AppPageName.MyprescriptionsPatientprofile,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation,
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PatientProfile,
                            componentName = ComponentName.PatientProfile,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        )
                    }
                )
        }

        data class EditAddressNavigateEvent(
            val itemIndex: Int
        ) : PatientProfileAnalyticEvent() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Only the index varies between calls, and the usage context is always the
                        // edit constant. itemIndex is widened to Long here but passed to the
                        // scenario as an Int.
                        StartNavigate(
                            componentName = ComponentName.AddressBook.value,
                            usageContext = EDIT_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsPatientprofileAddressBook,
                            itemIndex = itemIndex.toLong(),
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PatientProfileAddressBook,
                            componentName = ComponentName.AddressBook,
                            usageContext = UsageContext.Custom(EDIT_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp,
                            itemIndex = itemIndex
                        )
                    }
                )
        }

        /**
         * A singleton object is used because there is no per-call payload. The data-class equality
         * that the other events get therefore does not apply here.
         */
        object SaveAddressEvent : PatientProfileAnalyticEvent() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            componentName = ComponentName.EditAddress.value,
                            usageContext = SAVE_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsPatientprofileAddressBookEditAddresses,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation,
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PatientProfileAddressEdit,
                            componentName = ComponentName.EditAddress,
                            usageContext = UsageContext.Custom(SAVE_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * This mirrors SaveAddressEvent, but it names the notification-settings component and
         * pages while reusing the save usage context.
         */
        object SaveNotificationsEvent : PatientProfileAnalyticEvent() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            componentName = ComponentName.NotificationsSettings.value,
                            usageContext = SAVE_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsPatientprofileNotificationSettings,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation,
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PatientProfileNotificationSettings,
                            componentName = ComponentName.NotificationsSettings,
                            usageContext = UsageContext.Custom(SAVE_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }
    }

    /**
     * These strings are sent verbatim as usage contexts. Editing a value changes what is reported
     * under that context, not just a label in code.
     */
    companion object {
        const val EDIT_USAGE_CONTEXT = "edit"
        const val SAVE_USAGE_CONTEXT = "save"
        const val SCAN_USAGE_CONTEXT = "scan"
        const val CONTACT_NOTIFICATIONS_USAGE_CONTEXT = "contact and notifications"
        const val SWITCH_PATIENT_USAGE_CONTEXT = "switch patient"
    }
}
