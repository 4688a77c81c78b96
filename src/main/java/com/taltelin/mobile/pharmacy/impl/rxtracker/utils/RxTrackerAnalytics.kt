/*
 * Records analytics events for the prescription tracker screens: the guest status tracker, the
 * prescription status page and its delivery tab. Each public fire method builds one event from the
 * sealed RxTrackerAnalyticsEvents hierarchy and passes it to the injected Telemeter. Each event
 * exposes a facets getter that returns two facets for the same action: a legacy one built from
 * com.taltelin.analytics scenarios and a Scenario one built from the usageanalytics types. The
 * class keeps no mutable state, so the fire methods can be called in any order and any number of
 * times. Only the companion constants and getFlowDescription are shared between events.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartFlow
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.pharmacy.impl.rxtracker.newui.RxTrackerViewModel
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * RxTrackerAnalytics - class for recording analytics events for RxTracker flow and related functionality
 */
@StabilityInferred(parameters = 0)
class RxTrackerAnalytics @Inject constructor(
    val telemeter: Telemeter
) {

    /**
     * The constants are private to the enclosing class, but the nested event types can still read
     * them; they fill the string slots of the legacy facets.
     */
    companion object {
        /**
         * Used only by DOBErrorEvent, as the legacy endpoint field when no response code is known.
         */
        private const val NO_RELEVANT_VALUE = "no relevant value"
        /**
         * The legacy error category string; the Scenario facet uses
         * AnalyticsObject.ErrorCategory.GuestStatus for the same category.
         */
        private const val ERROR_CATEGORY = "guest status"

        /**
         * Each of these strings feeds both facets of a delivery or on-hold event: raw in the
         * legacy StartNavigate or StartFlow, and wrapped in UsageContext.Custom or
         * ComponentName.Custom in the Scenario facet, so both report the same text.
         */
        private const val ON_HOLD_USAGE_CONTEXT = "on hold"
        private const val DELIVERY_START_FLOW_STEP_DESC = "order Rx delivery"
        private const val DELIVERY_FEEDBACK_USAGE_CONTEXT = "leave a comment to help us improve"
        private const val RX_DELIVERY_ELIGIBILITY_USAGE_CONTEXT = "Rx Delivery Eligibility"
        private const val ON_HOLD_COMPONENT_NAME = "on hold prescriptions"
        private const val DELIVERY_COMPONENT = "Delivery"
        private const val RX_DELIVERY_TAB_USAGE_CONTEXT = "Rx Delivery"
        private const val IN_STORE_TAB_USAGE_CONTEXT = "In Store Tab"

        /**
         * Returns the step description both as its string value, used as the legacy stepName, and
         * as the description object, used by StartFlowComponent.StatusTracker. For example, true
         * yields PayOnline.value paired with PayOnline, and false yields the ReviewAndPayOnline
         * pair.
         */
        fun getFlowDescription(isFromPayNowButton: Boolean): Pair<String, StartFlowStepDescription> =
            if (isFromPayNowButton) {
                // Inside run, this is the description object, so value to this builds the pair
                // without naming the object twice.
                StartFlowStepDescription.PayOnline.run { value to this }
            } else {
                StartFlowStepDescription.ReviewAndPayOnline.run { value to this }
            }
    }

    /**
     * The alert type is not passed in; TrackerLinkAlertEvent reads it from linkState, so the
     * caller only supplies the shown message and the current link state.
     */
    fun fireDisplayAlertScenario(message: String, linkState: RxTrackerViewModel.TrackerLinkState) {
        telemeter.record(
            RxTrackerAnalyticsEvents.TrackerLinkAlertEvent(message = message, linkState = linkState)
        )
    }

    /**
     * GuestSignInStartEvent is a singleton, so every call records the same instance.
     */
    fun fireGuestSignInStart() {
        telemeter.record(RxTrackerAnalyticsEvents.GuestSignInStartEvent)
    }

    /**
     * Records the create-account flow start; unlike guest sign in, both facets mark this flow as
     * digital.
     */
    fun fireCreateAccount() {
        telemeter.record(RxTrackerAnalyticsEvents.CreateAccountEvent)
    }

    /**
     * linkText is used both as the legacy link name and as the custom usage context of the
     * Scenario facet.
     */
    fun firePharmacyMenuStartNavigate(linkText: String) {
        telemeter.record(RxTrackerAnalyticsEvents.NavigateToPharmacyMenuEvent(linkText))
    }

    /**
     * The three page-init methods differ only in the AppPageName they hand to
     * TrackerPageLoadEvent; that one value drives both facets.
     */
    fun fireGuestPageInit() {
        telemeter.record(RxTrackerAnalyticsEvents.TrackerPageLoadEvent(AppPageName.GuestStatusTracker))
    }

    /**
     * Logs the signed-in prescription status page view.
     */
    fun fireRxStatusPageInit() {
        telemeter.record(RxTrackerAnalyticsEvents.TrackerPageLoadEvent(AppPageName.MyprescriptionsViewPrescriptionStatus))
    }

    /**
     * Logs the delivery tab of the prescription status page as a page view of its own.
     */
    fun fireRxStatusDeliveryPageInit() {
        telemeter.record(RxTrackerAnalyticsEvents.TrackerPageLoadEvent(AppPageName.MyprescriptionsViewPrescriptionStatusRxDelivery))
    }

    /**
     * Recorded after a successful date-of-birth submit; failures go through fireDOBError instead.
     */
    fun fireSuccessDOBSubmit() {
        telemeter.record(event = RxTrackerAnalyticsEvents.SubmitDOBEvent)
    }

    /**
     * Pass a null responseCode when no server response exists; the event then reports no endpoint,
     * and -1 or null as the code.
     */
    fun fireDOBError(errorMessage: String, responseCode: Long?) {
        telemeter.record(RxTrackerAnalyticsEvents.DOBErrorEvent(errorMessage, responseCode))
    }

    /**
     * isFromPayNowButton selects between the PayOnline and ReviewAndPayOnline step descriptions
     * through getFlowDescription.
     */
    fun fireStartFlow(isFromPayNowButton: Boolean) {
        telemeter.record(RxTrackerAnalyticsEvents.StartCheckoutFlowEvent(isFromPayNowButton))
    }

    /**
     * Starts the delivery order flow, reported from the prescription status page under the
     * Delivery component.
     */
    fun fireStartFlowForRxDeliveryOrder() {
        telemeter.record(RxTrackerAnalyticsEvents.StartRxDeliveryOrderFlowEvent)
    }

    /**
     * This and the next three navigate methods record singleton events that differ only in their
     * usage-context string.
     */
    fun fireRxDeliveryEligibilityStartNavigate() {
        telemeter.record(RxTrackerAnalyticsEvents.RxDeliveryEligibilityStartNavigateEvent)
    }

    /**
     * Records the navigation to the delivery feedback comment page.
     */
    fun fireDeliveryFeedbackPageStartNavigate() {
        telemeter.record(RxTrackerAnalyticsEvents.LoadDeliveryFeedbackPageStartNavigateEvent)
    }

    /**
     * The in-store and Rx delivery tab methods report tab switches as navigations from the
     * prescription status page.
     */
    fun fireInStoreTabStartNavigate() {
        telemeter.record(RxTrackerAnalyticsEvents.InStoreTabStartNavigateEvent)
    }

    /**
     * Records a switch to the Rx delivery tab.
     */
    fun fireRxDeliveryTabStartNavigate() {
        telemeter.record(RxTrackerAnalyticsEvents.RxDeliveryTabStartNavigateEvent)
    }

    /**
     * A null usageContext is allowed; the event substitutes ON_HOLD_USAGE_CONTEXT in both facets.
     */
    fun fireOnHoldStartNavigate(usageContext: String?) {
        telemeter.record(RxTrackerAnalyticsEvents.OnHoldStartNavigateEvent(usageContext))
    }

    /**
     * Every event carries two facets that describe the same action. One is built from
     * com.taltelin.analytics types and the other from the usageanalytics scenario types. A new event
     * should fill both with matching component, page and context.
     */
    @StabilityInferred(parameters = 0)
    sealed class RxTrackerAnalyticsEvents : Event {
        /**
         * Every subclass inherits this fixed description; only facets differ per event.
         */
        override val description: String
            get() = "Pharmacy RxTracker Analytics"

        /**
         * Carries the error text and an optional server response code into one user-constraint
         * error entry in each facet.
         */
        @StabilityInferred(parameters = 0)
        data class DOBErrorEvent(
            val errorMessage: String,
            val responseCode: Long? = null
        ) : RxTrackerAnalyticsEvents() {
            /**
             * facets is a getter, so the list and both facets are rebuilt on every access, not
             * cached.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The legacy facet needs non-null values, so a missing code becomes
                        // NO_RELEVANT_VALUE and -1L. For example, responseCode 404 gives the
                        // tracker link path and 404L, while null gives "no relevant value" and
                        // -1L.
                        UserConstraintError(
                            ComponentName.GuestStatusTracker.value,
                            listOf(
                                UserConstraintErrorError(
                                    errorMessage,
                                    ERROR_CATEGORY,
                                    if (responseCode != null) {
                                        "/mobilepharmacy/refills/rxtrackerlink/"
                                    } else {
                                        // Both facets branch on responseCode, so the endpoint
                                        // appears only when a code is known.
                                        NO_RELEVANT_VALUE
                                    },
                                    responseCode ?: -1L
                                )
                            ),
                            AppPageName.GuestStatusTracker,
                            UserConstraintError.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The Scenario form expresses the same absence with nulls: code 404
                        // becomes the path and "404", and a null code becomes null and null.
                        UserConstraintErrorScenario(
                            ComponentName.GuestStatusTracker,
                            AnalyticsPageName.Rx.GuestStatusTracker,
                            listOf(
                                ErrorObject.UserConstraint(
                                    AnalyticsObject.ErrorCategory.GuestStatus,
                                    errorMessage,
                                    if (responseCode != null) {
                                        "/mobilepharmacy/refills/rxtrackerlink/"
                                    } else {
                                        // Unlike the legacy facet, no placeholder string is used
                                        // here.
                                        null
                                    },
                                    responseCode?.toString()
                                )
                            )
                        )
                    }
                )
        }

        /**
         * A data class, so two load events with the same page name are equal.
         */
        @StabilityInferred(parameters = 0)
        data class TrackerPageLoadEvent(
            val pageName: AppPageName
        ) : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Every legacy facet in this hierarchy is tagged
                        // ProtectedHealthInformation; the Scenario facets carry no classification
                        // argument.
                        PageView(
                            pageName,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // getAnalyticsPageName converts the legacy page enum, so both facets name
                        // the same page without a second parameter.
                        InitAppScenario(pageName.getAnalyticsPageName())
                    }
                )
        }

        /**
         * Guest sign-in start is reported from the guest tracker component, with the homepage
         * sign-in page as the started flow.
         */
        @StabilityInferred(parameters = 0)
        object GuestSignInStartEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // isForDigital = false here matches the false third argument of the
                        // Scenario facet below; the two flags should change together.
                        StartFlow(
                            ComponentName.GuestStatusTracker.value,
                            isForDigital = false,
                            stepName = "guest sign in",
                            startedFlow = AppPageName.HomepageSignIn,
                            dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The third argument mirrors the legacy isForDigital flag.
                        StartFlowScenario(
                            AnalyticsPageName.Rx.GuestStatusTracker,
                            StartFlowComponent.GuestSignIn,
                            false
                        )
                    }
                )
        }

        /**
         * Same shape as GuestSignInStartEvent, but with the register page and a Begin step
         * description.
         */
        @StabilityInferred(parameters = 0)
        object CreateAccountEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // isForDigital = true matches the true passed to StartFlowScenario below.
                        StartFlow(
                            ComponentName.GuestStatusTracker.value,
                            isForDigital = true,
                            stepName = "create account",
                            startedFlow = AppPageName.HomepageRegister,
                            dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // CreateAccount needs a step description; Begin marks the start of the
                        // flow.
                        StartFlowScenario(
                            AnalyticsPageName.Rx.GuestStatusTracker,
                            StartFlowComponent.CreateAccount(description = StartFlowStepDescription.Begin),
                            true
                        )
                    }
                )
        }

        /**
         * The alert type comes from the link state rather than a parameter, so the message and the
         * type cannot be supplied out of step.
         */
        @StabilityInferred(parameters = 0)
        data class TrackerLinkAlertEvent(
            val message: String,
            val linkState: RxTrackerViewModel.TrackerLinkState
        ) : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Each facet reads its own alert-type property from linkState, since the
                        // two alert types are separate types.
                        DisplayAlert(
                            message,
                            linkState.analyticsAlertType,
                            ComponentName.GuestStatusTracker.value,
                            pageName = AppPageName.GuestStatusTracker,
                            dataClassification = DisplayAlert.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The raw message is wrapped in DisplayAlertMessage.Message for the
                        // Scenario form.
                        DisplayAlertScenario(
                            ComponentName.GuestStatusTracker,
                            AnalyticsPageName.Rx.GuestStatusTracker,
                            alertMessage = DisplayAlertMessage.Message(message),
                            alertType = linkState.legacyAnalyticsAlertType
                        )
                    }
                )
        }

        /**
         * A free-text link label drives both the legacy link name and the Scenario usage context.
         */
        @StabilityInferred(parameters = 0)
        data class NavigateToPharmacyMenuEvent(
            val linkText: String
        ) : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The guest tracker page and component are fixed here; only the label
                        // varies per call.
                        StartNavigate(
                            ComponentName.GuestStatusTracker.value,
                            linkText,
                            pageName = AppPageName.GuestStatusTracker,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // Navigating to the pharmacy menu is reported as staying inside the app.
                        StartNavigateScenario(
                            AnalyticsPageName.Rx.GuestStatusTracker,
                            ComponentName.GuestStatusTracker,
                            UsageContext.Custom(linkText),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * Reported as a StartFlow step whose started flow is the guest tracker page itself.
         */
        @StabilityInferred(parameters = 0)
        object SubmitDOBEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The step name string pairs with StartFlowStepDescription.DOBSuccessGuest
                        // in the Scenario facet.
                        StartFlow(
                            ComponentName.GuestStatusTracker.value,
                            isForDigital = false,
                            stepName = "submit dob success",
                            startedFlow = AppPageName.GuestStatusTracker,
                            dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // StatusTracker with DOBSuccessGuest is the Scenario counterpart of the
                        // legacy step name above.
                        StartFlowScenario(
                            AnalyticsPageName.Rx.GuestStatusTracker,
                            StartFlowComponent.StatusTracker(
                                StartFlowStepDescription.DOBSuccessGuest
                            ),
                            false
                        )
                    }
                )
        }

        /**
         * The only event reported from the Rx details page with the StatusTracker component rather
         * than the guest tracker.
         */
        @StabilityInferred(parameters = 0)
        data class StartCheckoutFlowEvent(val isFromPayNowButton: Boolean) : RxTrackerAnalyticsEvents() {

            /**
             * Computed once when the event is built; as a body property it is not part of the data
             * class equals, hashCode or toString, which depend only on isFromPayNowButton.
             */
            private val flowDescription = getFlowDescription(isFromPayNowButton)

            /**
             * Both facets read the same flowDescription pair, so the step name and the description
             * object always match.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartFlow(
                            ComponentName.StatusTracker.value,
                            isForDigital = false,
                            stepName = flowDescription.first,
                            startedFlow = AppPageName.MyprescriptionsRxDetails,
                            dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // flowDescription.second is the description object chosen by
                        // isFromPayNowButton.
                        StartFlowScenario(
                            AnalyticsPageName.Rx.RxDetails,
                            StartFlowComponent.StatusTracker(flowDescription.second),
                            false
                        )
                    }
                )
        }

        /**
         * Delivery events use the plain DELIVERY_COMPONENT string in the legacy facet and
         * ComponentName.Delivery in the Scenario facet.
         */
        @StabilityInferred(parameters = 0)
        object StartRxDeliveryOrderFlowEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // isForDigital = true matches the true passed to StartFlowScenario below.
                        StartFlow(
                            DELIVERY_COMPONENT,
                            isForDigital = true,
                            stepName = DELIVERY_START_FLOW_STEP_DESC,
                            startedFlow = AppPageName.MyprescriptionsViewPrescriptionStatus,
                            dataClassification = StartFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The page name is derived from the same AppPageName the legacy facet
                        // uses, so both report the prescription status page.
                        StartFlowScenario(
                            AppPageName.MyprescriptionsViewPrescriptionStatus.getAnalyticsPageName(),
                            StartFlowComponent.Delivery(StartFlowStepDescription.OrderDelivery),
                            true
                        )
                    }
                )
        }

        /**
         * The eligibility, feedback, in-store and Rx delivery tab events share one template: the
         * Delivery component on the prescription status page, differing only in the usage-context
         * constant.
         */
        @StabilityInferred(parameters = 0)
        object RxDeliveryEligibilityStartNavigateEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The second argument is the usage-context string; it is reused inside
                        // UsageContext.Custom below.
                        StartNavigate(
                            DELIVERY_COMPONENT,
                            RX_DELIVERY_ELIGIBILITY_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // Reported as staying inside the app, like every navigate event in this
                        // hierarchy.
                        StartNavigateScenario(
                            AppPageName.MyprescriptionsViewPrescriptionStatus.getAnalyticsPageName(),
                            ComponentName.Delivery,
                            UsageContext.Custom(RX_DELIVERY_ELIGIBILITY_USAGE_CONTEXT),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * Tracks the link to the delivery feedback page.
         */
        @StabilityInferred(parameters = 0)
        object LoadDeliveryFeedbackPageStartNavigateEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The feedback prompt text serves as the usage context in both facets.
                        StartNavigate(
                            DELIVERY_COMPONENT,
                            DELIVERY_FEEDBACK_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            AppPageName.MyprescriptionsViewPrescriptionStatus.getAnalyticsPageName(),
                            ComponentName.Delivery,
                            UsageContext.Custom(DELIVERY_FEEDBACK_USAGE_CONTEXT),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * Tracks a switch to the in-store tab.
         */
        @StabilityInferred(parameters = 0)
        object InStoreTabStartNavigateEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            DELIVERY_COMPONENT,
                            IN_STORE_TAB_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            AppPageName.MyprescriptionsViewPrescriptionStatus.getAnalyticsPageName(),
                            ComponentName.Delivery,
                            UsageContext.Custom(IN_STORE_TAB_USAGE_CONTEXT),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * Tracks a switch to the Rx delivery tab.
         */
        @StabilityInferred(parameters = 0)
        object RxDeliveryTabStartNavigateEvent : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            DELIVERY_COMPONENT,
                            RX_DELIVERY_TAB_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            AppPageName.MyprescriptionsViewPrescriptionStatus.getAnalyticsPageName(),
                            ComponentName.Delivery,
                            UsageContext.Custom(RX_DELIVERY_TAB_USAGE_CONTEXT),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * A data class because the usage context varies; a null context is replaced by
         * ON_HOLD_USAGE_CONTEXT.
         */
        @StabilityInferred(parameters = 0)
        data class OnHoldStartNavigateEvent(
            val usageContext: String?
        ) : RxTrackerAnalyticsEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The elvis fallback is repeated in both facets, so a null context yields
                        // "on hold" in each; a given context, say "view details", appears
                        // unchanged in both.
                        StartNavigate(
                            ON_HOLD_COMPONENT_NAME,
                            usageContext ?: ON_HOLD_USAGE_CONTEXT,
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatus,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The component is passed as ComponentName.Custom wrapping the same
                        // ON_HOLD_COMPONENT_NAME string the legacy facet uses.
                        StartNavigateScenario(
                            AppPageName.MyprescriptionsViewPrescriptionStatus.getAnalyticsPageName(),
                            ComponentName.Custom(ON_HOLD_COMPONENT_NAME),
                            UsageContext.Custom(usageContext ?: ON_HOLD_USAGE_CONTEXT),
                            StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }
    }
}
