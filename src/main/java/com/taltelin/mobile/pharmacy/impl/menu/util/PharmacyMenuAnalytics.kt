/*
 * Turns actions on the pharmacy prescriptions menu into telemetry events: page loads, sign-in and
 * enrollment starts, navigation taps, add-a-script starts and service failures. Callers inject
 * PharmacyMenuAnalytics and call one of its fire methods. Each method builds one event object and
 * passes it to the injected Telemeter, and holds no state between calls. Every event in the nested
 * sealed hierarchy exposes two facets describing the same action: a BehavioralAnalyticsFacet with
 * a definitions model tagged as protected health information, and a
 * BehavioralAnalyticsFacet.Scenario with the matching scenario model.
 */
package com.taltelin.mobile.pharmacy.impl.menu.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.definitions.PageViewRx
import com.taltelin.analytics.scenarios.AddascriptStart
import com.taltelin.analytics.scenarios.CreateAccountStart
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAScriptStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.pharmacy.impl.footer.util.PharmacyFooterAnalyticEvent
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Has no fields except the telemeter, so calls can come in any order and any number of times; each
 * call records exactly one event.
 */
class PharmacyMenuAnalytics @Inject constructor(
    private val telemeter: Telemeter,
) {

    /**
     * Records the plain page view for the menu, with no prescription counts; the authorized load
     * with counts goes through fireAnalyticsForSuccessfulAuthorizedMenuInitPageEvent instead.
     */
    fun fireInitAnalytics() {
        telemeter.record(PharmacyMenuAnalyticsEvent.InitMenuEvent)
    }

    fun firePharmacyEnrollAnalytics() {
        telemeter.record(PharmacyMenuAnalyticsEvent.PharmacyEnrollmentEvent)
    }

    fun fireSignInAnalytics() {
        telemeter.record(PharmacyMenuAnalyticsEvent.SignInStartEvent)
    }

    /**
     * A null position is allowed and is passed through unchanged, so no item index is recorded for
     * taps that have no list position.
     */
    fun fireStartNavigationScenario(usageContext: String, position: Int?) {
        telemeter.record(PharmacyMenuAnalyticsEvent.FeatureNavigationEvent(usageContext, position))
    }

    /**
     * Same shape as fireStartNavigationScenario, but the destination marks the tap as leaving the
     * app in both facets.
     */
    fun fireStartNavigationLeavingApp(usageContext: String, position: Int?, destination: String){
        telemeter.record(PharmacyMenuAnalyticsEvent.AddAPatientLeavingAppEvent(usageContext, position, destination))
    }

    /**
     * The patient type is passed unchanged into the event, which maps it to the definitions-layer
     * enum itself.
     */
    fun fireAddScript(patientType: AnalyticsObject.PatientType) {
        telemeter.record(PharmacyMenuAnalyticsEvent.LoadAddTransferPrescriptionEvent(patientType))
    }

    @Suppress("UndocumentedPublicFunction")
    fun fireFooterStartNavigateScenario(usageContext: String, destination: String?) {
        // Records an event type declared outside PharmacyMenuAnalyticsEvent, so its facets are not
        // built by the classes below; destination may be null here, unlike in
        // fireStartNavigationLeavingApp.
        telemeter.record(PharmacyFooterAnalyticEvent.FooterNavigateEvent(usageContext, destination))
    }

    /**
     * Records under the fixed "status tracker error" component rather than
     * ComponentName.StatusTracker, which is what
     * fireStartNavigateForMenuRxStatusAndStatusDetailButton uses.
     */
    fun fireStartNavigateButtonClick(usageContext: String) {
        telemeter.record(PharmacyMenuAnalyticsEvent.ButtonClickEvent(usageContext))
    }

    fun fireStartNavigateForMenuRxStatusAndStatusDetailButton(usageContext: String) {
        telemeter.record(PharmacyMenuAnalyticsEvent.ViewStatusDetailsButtonAndStatusClickEvent(usageContext))
    }

    /**
     * The response code is the only varying input; the endpoint, category and description are
     * fixed inside ServiceFailureEvent.
     */
    fun fireCustomerFacingServiceErrorAnalytics(responseCode: Int){
        telemeter.record(PharmacyMenuAnalyticsEvent.ServiceFailureEvent(responseCode))
    }

    /**
     * Each count may be null; the page view facet keeps nulls, while the scenario facet turns them
     * into zero.
     */
    fun fireAnalyticsForSuccessfulAuthorizedMenuInitPageEvent(
        ready: Int?,
        inProgress: Int?,
        onHold: Int?,
        delivery: Int?
    ) {
        telemeter.record(
            PharmacyMenuAnalyticsEvent.LoadAuthorizedMenuPageWithRxDataEvent(
                ready,
                inProgress,
                onHold,
                delivery
            )
        )
    }

    /**
     * Subtypes without inputs are singleton objects and the rest are data classes, so two events
     * built from equal arguments compare equal. Because the class is sealed, a when over these
     * subtypes can cover every case.
     */
    sealed class PharmacyMenuAnalyticsEvent : Event {

        data class LoadAddTransferPrescriptionEvent(
            val patientType: AnalyticsObject.PatientType
        ) : PharmacyMenuAnalyticsEvent() {

            /**
             * Computed once, when the event is built. The when has no else branch, so it compiles
             * only while it covers every PatientType subtype; adding a subtype breaks the build
             * until a branch is added here.
             */
            private val patientTypeV1 = when (patientType) {
                is AnalyticsObject.PatientType.Guest -> AddascriptStart.PatientType.Guest
                is AnalyticsObject.PatientType.Existing -> AddascriptStart.PatientType.Existing
            }

            /**
             * The getter builds a new list on every read instead of caching it, so reading facets
             * twice gives two separate but equal lists.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The definitions facet gets the mapped patientTypeV1, while the scenario
                        // facet below takes the original AnalyticsObject value.
                        AddascriptStart(
                            AddascriptStart.ComponentName.MyPrescriptions,
                            patientTypeV1,
                            AppPageName.MyprescriptionsAddScript,
                            dataClassification = AddascriptStart.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The page here is the add-script page, not the menu page that the other
                        // menu events report.
                        AddAScriptStartScenario(
                            AnalyticsPageName.Rx.AddScript,
                            AddAScriptStartComponent.MyPrescriptions,
                            patientType
                        )
                    }
                )
        }

        object PharmacyEnrollmentEvent : PharmacyMenuAnalyticsEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Uses the CreateAccountStart-specific ComponentName enum; the scenario
                        // below uses the shared ComponentName type for the same component.
                        CreateAccountStart(
                            CreateAccountStart.ComponentName.MyPrescriptions,
                            AppPageName.Myprescriptions,
                            CreateAccountStart.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        CreateAccountStartScenario(
                            ComponentName.MyPrescriptions,
                            AnalyticsPageName.Rx.MyPrescriptions
                        )
                    }
                )
        }

        object SignInStartEvent : PharmacyMenuAnalyticsEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The definitions model takes the component as a raw string, hence .value,
                        // while the scenario model takes the typed ComponentName.
                        SignInStart(
                            ComponentName.MyPrescriptions.value,
                            AppPageName.Myprescriptions,
                            SignInStart.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        SignInStartScenario(
                            AnalyticsPageName.Rx.MyPrescriptions,
                            ComponentName.MyPrescriptions
                        )
                    }
                )
        }

        object InitMenuEvent : PharmacyMenuAnalyticsEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet{
                        // Same page view as LoadAuthorizedMenuPageWithRxDataEvent, but without the
                        // rx argument, so no prescription counts are attached.
                        PageView(
                            AppPageName.Myprescriptions,
                            dataClassification =  PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario{
                        InitAppScenario(
                            AnalyticsPageName.Rx.MyPrescriptions
                        )
                    }
                )
        }

        data class FeatureNavigationEvent(
            val usageContext: String,
            val position: Int?
        ) : PharmacyMenuAnalyticsEvent() {

            /**
             * Example: usageContext "refill", position 2 gives itemIndex 2L in the definitions
             * facet and 2 in the scenario; position null gives null in both.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet{
                        // No destination is passed here, which separates this in-app navigation
                        // from AddAPatientLeavingAppEvent.
                        StartNavigate(
                            componentName = ComponentName.MyPrescriptions.value,
                            usageContext = usageContext,
                            itemIndex = position?.toLong(),
                            pageName = AppPageName.Myprescriptions ,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario{
                        // Free-form usage text is wrapped in UsageContext.Custom, so any caller
                        // string is accepted without checking it against known contexts.
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.MyPrescriptions,
                            componentName = ComponentName.MyPrescriptions,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp,
                            itemIndex = position
                        )
                    }
                )
        }

        data class AddAPatientLeavingAppEvent(
            val usageContext: String,
            val position: Int?,
            val destination: String,
        ) : PharmacyMenuAnalyticsEvent() {

            /**
             * Carries the destination twice: as a plain field in the definitions facet and inside
             * IsLeavingApp in the scenario facet.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet{
                        StartNavigate(
                            componentName = ComponentName.MyPrescriptions.value,
                            usageContext = usageContext,
                            itemIndex = position?.toLong() ,
                            pageName = AppPageName.Myprescriptions ,
                            destination = destination,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario{
                        // IsLeavingApp(destination) here, against IsNotLeavingApp in
                        // FeatureNavigationEvent, is the only scenario-level difference between
                        // the two navigation events.
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.MyPrescriptions,
                            componentName = ComponentName.MyPrescriptions,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsLeavingApp(destination),
                            itemIndex = position
                        )
                    }
                )
        }

        data class ButtonClickEvent(
            val usageContext: String,
        ) : PharmacyMenuAnalyticsEvent() {

            /**
             * Neither facet sets an item index, so the button click is recorded without a
             * position.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet{
                        StartNavigate(
                            componentName = TRACKER_ERROR_COMPONENT,
                            usageContext = usageContext,
                            pageName = AppPageName.Myprescriptions ,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario{
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.MyPrescriptions,
                            componentName = ComponentName.Custom(TRACKER_ERROR_COMPONENT),
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp,
                        )
                    }
                )
        }

        data class ViewStatusDetailsButtonAndStatusClickEvent(
            val usageContext: String,
        ) : PharmacyMenuAnalyticsEvent() {

            /**
             * Unlike ButtonClickEvent, both facets use the predefined StatusTracker component, via
             * .value in the definitions model.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet{
                        StartNavigate(
                            componentName = ComponentName.StatusTracker.value,
                            usageContext = usageContext,
                            pageName = AppPageName.Myprescriptions ,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario{
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.MyPrescriptions,
                            componentName = ComponentName.StatusTracker,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        data class ServiceFailureEvent(
            val responseCode: Int
        ) : PharmacyMenuAnalyticsEvent() {

            /**
             * Example: responseCode 500 becomes errorCode 500L in the definitions facet and
             * responseCode "500" in the scenario facet, so both record the same code in the type
             * each model expects.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet{
                        CustomerFacingServiceError(
                            componentName = ComponentName.MyPrescriptions.value,
                            errors = listOf(
                                CustomerFacingServiceErrorError(
                                    errorDescription = ERROR_DESCRIPTION,
                                    errorCategory = ERROR_CATEGORY,
                                    endpoint = "/mobilepharmacy/refills/menu/",
                                    errorCode = responseCode.toLong()
                                )
                            ),
                            pageName = AppPageName.Myprescriptions ,
                            dataClassification = CustomerFacingServiceError.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario{
                        CustomerFacingServiceErrorScenario(
                            componentName = ComponentName.MyPrescriptions,
                            pageName = AnalyticsPageName.Rx.MyPrescriptions,
                            errors = listOf(
                                ErrorObject.CustomerFacingError(
                                    errorCategory = AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                                    errorDescription = ERROR_DESCRIPTION,
                                    endpoint = "/mobilepharmacy/refills/menu/",
                                    responseCode = responseCode.toString()
                                )
                            )
                        )
                    }
                )
        }

        data class LoadAuthorizedMenuPageWithRxDataEvent(
            val ready: Int?,
            val inProgress: Int?,
            val onHold: Int?,
            val delivery: Int?
        ) : PharmacyMenuAnalyticsEvent() {

            /**
             * Example: ready 3, inProgress null, onHold 1, delivery null gives PageViewRx(3L,
             * null, 1L, null) in the page view but RxData(3, 0, 1, 0) in the scenario, so the two
             * facets differ whenever a count is missing.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        PageView(
                            AppPageName.Myprescriptions,
                            rx = PageViewRx(
                                ready?.toLong(),
                                inProgress?.toLong(),
                                onHold?.toLong(),
                                delivery?.toLong()
                            ),
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The page name comes from AppPageName through the analyticsPageName
                        // extension rather than from AnalyticsPageName.Rx.MyPrescriptions as in
                        // InitMenuEvent.
                        InitAppScenario(
                            pageName = AppPageName.Myprescriptions.analyticsPageName,
                            rxData = AnalyticsObject.RxData(ready ?: 0, inProgress ?: 0, onHold ?: 0, delivery ?: 0)
                        )
                    }
                )
        }
    }

    /**
     * Private to the outer class but still visible to the nested event classes, which read these
     * as fixed text in their facets.
     */
    companion object {
        private const val TRACKER_ERROR_COMPONENT = "status tracker error"
        private const val ERROR_CATEGORY = "pharmacy and wellness"
        private const val ERROR_DESCRIPTION = "loading error please refresh"
    }
}
