/*
 * Turns guest refill milestones into telemetry events. Each public fire method builds one case of
 * the nested sealed event type from its arguments and passes it to the injected Telemeter; that
 * record call is all the method does. Each event case returns a shared description and a list of
 * two facets: a behavioral analytics record built from the plain analytics scenarios, and a
 * Scenario entry built from the usage analytics scenario types. The class keeps no state beyond
 * the telemeter, so calls are independent and nothing here checks their order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.extensions.orElse
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Custom analytics for Guest Refill.
 */
class GuestRefillAnalytics @Inject constructor(private val telemeter: Telemeter) {

    /**
     * Fire InitApp and Page View events.
     */
    fun fireInitScenario(pageName: AppPageName) {
        // The same page name feeds both the page view record and the init app scenario, so one
        // call yields both entries.
        telemeter.record(GuestRefillAnalyticEvent.InitAppEvent(pageName))
    }

    /**
     * Fire navigation event for navigating to Pharmacy Locator
     */
    fun firePharmacyLocatorNavigationScenario(usageContext: String) {
        // The raw usage context string passes through unchanged. The event fixes the page and
        // component to guest refill values, so only the context varies between calls.
        telemeter.record(GuestRefillAnalyticEvent.PharmacyLocatorNavigateEvent(usageContext))
    }

    /**
     * Fire start guest refill flow scenario
     */
    fun fireStartFlow() {
        // The start event is a singleton object, so every call records the same instance.
        telemeter.record(GuestRefillAnalyticEvent.StartGuestRefillFlowEvent)
    }

    /**
     * Fire continued guest refill flow scenario
     */
    fun fireContinueFlow(numberOfRx: Int) {
        // numberOfRx is carried unchanged into the event, where it becomes a Long custom variable
        // in one facet and stays an Int in the scenario.
        telemeter.record(GuestRefillAnalyticEvent.ContinueGuestRefillFlowEvent(numberOfRx))
    }

    /**
     * Fire complete guest refill flow scenario
     */
    fun fireCompleteFlow(numberOfRx: Int, isAsap: Boolean) {
        // isAsap is read only by the scenario entry's component, so the plain complete flow record
        // is identical for every call.
        telemeter.record(GuestRefillAnalyticEvent.CompleteGuestRefillFlowEvent(numberOfRx, isAsap))
    }

    /**
     * Fire user constraint error event
     */
    fun fireUserConstraintError(
        errorMessage: String,
        pageName: AppPageName,
        responseCode: Int?
    ) {
        // responseCode may be null, and whether it is null decides whether an endpoint is
        // reported, as traced at the event's facets.
        telemeter.record(
            GuestRefillAnalyticEvent.GuestRefillUserConstraintErrorEvent(
                errorMessage,
                pageName,
                responseCode
            )
        )
    }

    /**
     * Because the class is sealed, every event recorded here is one of the six cases below, and
     * each case supplies its own facets.
     */
    sealed class GuestRefillAnalyticEvent : Event {
        /**
         * Computed on each read, the description is the same constant text for every case.
         */
        override val description: String
            get() = "Guest Refill Analytics"

        data class InitAppEvent(val pageName: AppPageName) :
            GuestRefillAnalyticEvent() {
            /**
             * Because facets is a getter rather than a stored list, each read builds new facet
             * objects from the event's fields.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Passes the caller's AppPageName directly, while the scenario below needs
                        // the analytics page name derived from it.
                        PageView(
                            pageName,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // analyticsPageName converts the same page, so both entries describe one
                        // page.
                        InitAppScenario(pageName.analyticsPageName)
                    }
                )
        }

        data class PharmacyLocatorNavigateEvent(val usageContext: String) :
            GuestRefillAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Component is the string value of the guest refill component name and the
                        // page is fixed to the guest refill prescriptions page, so usageContext is
                        // the only part the caller supplies.
                        StartNavigate(
                            ComponentName.GuestRefill.value,
                            usageContext,
                            pageName = AppPageName.MyprescriptionsGuestrefill,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // Here the same context is wrapped as UsageContext.Custom, and the
                        // navigation is marked as staying inside the app.
                        StartNavigateScenario(
                            AnalyticsPageName.Rx.GuestRefill,
                            ComponentName.GuestRefill,
                            UsageContext.Custom(usageContext),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * Declared as an object rather than a data class because it has no fields; its facet list
         * is still rebuilt on each read.
         */
        object StartGuestRefillFlowEvent :
            GuestRefillAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // stepName and the scenario component below use the same step description,
                        // one as its string value and one as the entry itself.
                        StartFlow(
                            ComponentName.GuestRefill.value,
                            stepName = StartFlowStepDescription.GuestRefillAndPrescriptionInformationEntry.value,
                            appPageName = AppPageName.MyprescriptionsGuestrefill,
                            dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The trailing literal true is passed positionally; StartFlowScenario
                        // defines what it means.
                        StartFlowScenario(
                            AnalyticsPageName.Rx.GuestRefill,
                            StartFlowComponent.GuestRefill(
                                StartFlowStepDescription
                                    .GuestRefillAndPrescriptionInformationEntry
                            ),
                            true
                        )
                    }
                )
        }

        /**
         * numberOfRx is the only field; for example, 3 prescriptions yields customVar6 = 3L in the
         * plain record and 3 in the scenario.
         */
        data class ContinueGuestRefillFlowEvent(val numberOfRx: Int) :
            GuestRefillAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Uses the submit page, unlike the start and navigate events, which use
                        // the guest refill page, while keeping the same step description.
                        ContinueFlow(
                            ComponentName.GuestRefill.value,
                            flowStepDescription = FlowStepDescription
                                .GuestRefillAndPrescriptionInformationEntry
                                .value,
                            pageName = AppPageName.MyprescriptionsGuestrefillSubmit,
                            customVar6 = numberOfRx.toLong(),
                            dataClassification =
                                ContinueFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The scenario page is Rx.SubmitGuestRefill, matching the submit page
                        // above; true and numberOfRx are passed positionally.
                        ContinueFlowScenario(
                            AnalyticsPageName.Rx.SubmitGuestRefill,
                            ContinueFlowComponentName.GuestRefill(
                                FlowStepDescription
                                    .GuestRefillAndPrescriptionInformationEntry
                            ),
                            true,
                            numberOfRx
                        )
                    }
                )
        }

        /**
         * isAsap becomes the first argument of the scenario component, while the plain record
         * below uses only a fixed step and the confirmation page.
         */
        data class CompleteGuestRefillFlowEvent(val numberOfRx: Int, val isAsap: Boolean) :
            GuestRefillAnalyticEvent() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Unlike the other plain records, this one takes no component name, only
                        // the step value and the confirmation page.
                        CompleteFlow(
                            CompleteFlowStepDescription.ConfirmationPrescriptionRefillDone.value,
                            AppPageName.MyprescriptionsGuestrefillConfirmation,
                            dataClassification =
                                CompleteFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // isAsap travels inside CompleteFlowComponent.GuestRefill along with the
                        // same step description used above.
                        CompleteFlowScenario(
                            AnalyticsPageName.Rx.Confirmation,
                            CompleteFlowComponent.GuestRefill(
                                isAsap,
                                CompleteFlowStepDescription
                                    .ConfirmationPrescriptionRefillDone
                            )
                        )
                    }
                )
        }

        /**
         * responseCode is nullable and drives both the endpoint and the reported code in each of
         * the two entries.
         */
        data class GuestRefillUserConstraintErrorEvent(
            val errorMessage: String,
            val pageName: AppPageName,
            val responseCode: Int?
        ) : GuestRefillAnalyticEvent() {

            /**
             * All six plain records in this class are tagged ProtectedHealthInformation, and this
             * one follows the same pattern.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The let block ignores the code's value, so any non-null code gives the
                        // same endpoint. For responseCode = 500 the error carries endpoint
                        // "/mobilepharmacy/orders/submit-easyfill" and code 500L. For null it
                        // carries NO_RELEVANT_VALUE as the endpoint and the result of orElse with
                        // -1 as the fallback.
                        UserConstraintError(
                            ComponentName.GuestRefill.value,
                            listOf(
                                UserConstraintErrorError(
                                    errorMessage,
                                    AnalyticsObject.ErrorCategory.PharmacyAndWellness.value,
                                    responseCode?.let {
                                        "/mobilepharmacy/orders/submit-easyfill"
                                    } ?: NO_RELEVANT_VALUE,
                                    responseCode.orElse(
                                        -1
                                    ).toLong()
                                )
                            ),
                            pageName,
                            UserConstraintError.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The scenario keeps nulls instead of placeholders: for 500 it gets the
                        // same endpoint and the string "500", and for null both endpoint and
                        // responseCode are null.
                        UserConstraintErrorScenario(
                            componentName = ComponentName.GuestRefill,
                            pageName = pageName.analyticsPageName,
                            errors = listOf(
                                ErrorObject.UserConstraint(
                                    errorCategory = AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                                    errorDescription = errorMessage,
                                    endpoint = responseCode?.let {
                                        "/mobilepharmacy/orders/submit-easyfill"
                                    },
                                    responseCode = responseCode?.toString()
                                )
                            )
                        )
                    }
                )

            companion object {
                // Endpoint text used only by the plain error record, and only when responseCode is
                // null.
                private const val NO_RELEVANT_VALUE = "no relevant value"
            }
        }
    }
}
