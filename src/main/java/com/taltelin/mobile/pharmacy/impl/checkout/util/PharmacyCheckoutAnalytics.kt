/*
 * Turns pharmacy checkout steps into telemetry by building one event from a sealed hierarchy and
 * passing it to the injected Telemeter. Each event carries the same description text and a list of
 * two facets. One facet is a behavioral record: a page view, a continue-flow, a complete-flow or a
 * start-navigate entry, always marked as protected health information. The other is the matching
 * scenario record. The class keeps no state between calls, so callers decide when and in what
 * order steps are reported.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.scenarios.CompleteFlow
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.analyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * Apart from the telemeter it holds no fields, and each public method records exactly one event.
 */
class PharmacyCheckoutAnalytics @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * The same pageName feeds both facets: the PageView gets it as is, and the scenario gets it
     * converted through analyticsPageName.
     */
    fun fireInitPageName(pageName: AppPageName) {
        telemeter.record(PharmacyCheckoutAnalyticEvents.InitPageEvent(pageName))
    }

    /**
     * Records the singleton event for leaving the pharmacy-location step for the prescription
     * step.
     */
    fun fireLocationToPrescriptionContinueFlow() {
        telemeter.record(PharmacyCheckoutAnalyticEvents.ContinueFlowFromLocationToPrescription)
    }

    /**
     * Records ContinueFlowFromPrescriptionToReview, which describes the step from the prescription
     * page onward.
     */
    fun firePrescriptionToPaymentContinueFlow() {
        telemeter.record(PharmacyCheckoutAnalyticEvents.ContinueFlowFromPrescriptionToReview)
    }

    /**
     * Both values go into the event unchanged. For 3 prescriptions and 42.5, customVar6 becomes
     * 3L, noOfRx becomes 3 and 42.5 goes only into the scenario's component.
     */
    fun fireCompleteFlow(numberOfRx: Int, estimatedTotalPayment: Double) {
        telemeter.record(
            PharmacyCheckoutAnalyticEvents.PayOnlineCompleteFlow(
                numberOfRx, estimatedTotalPayment
            )
        )
    }

    fun fireViewPrescriptionScenario() {
        telemeter.record(PharmacyCheckoutAnalyticEvents.ViewPrescriptionScenario)
    }

    /**
     * Differs from the change method only by the usage context string, "add" instead of "change",
     * which reaches both facets.
     */
    fun fireAddCardWalletNavigation() {
        telemeter.record(PharmacyCheckoutAnalyticEvents.WalletNavigationEvent(AddUsageContext))
    }

    fun fireChangeCardWalletNavigation() {
        telemeter.record(PharmacyCheckoutAnalyticEvents.WalletNavigationEvent(ChangeUsageContext))
    }

    /**
     * The caller's string is forwarded to both facets without checks, so an empty or arbitrary
     * value is recorded as given.
     */
    fun fireSubmitPaymentNavigation(usageContext: String) {
        telemeter.record(PharmacyCheckoutAnalyticEvents.SubmitPaymentNavigation(usageContext))
    }

    /**
     * Subclasses inherit the fixed description and must supply facets, and the sealed type limits
     * the events to the ones nested here.
     */
    sealed class PharmacyCheckoutAnalyticEvents : Event {
        override val description: String
            get() = "Pharmacy Pay Online Analytics"

        data class InitPageEvent(
            val pageName: AppPageName
        ): PharmacyCheckoutAnalyticEvents() {
            /**
             * Because facets is a getter, every read builds a new list and new facet objects, and
             * each payload is built inside a lambda handed to the facet.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        PageView(
                            pageName,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // Unlike the other events, this scenario's page comes from the caller
                        // rather than from a fixed AnalyticsPageName.
                        InitAppScenario(pageName.analyticsPageName)
                    }
                )
        }

        /**
         * This event has no data, so it is a single object and the same instance is recorded on
         * every call.
         */
        object ContinueFlowFromLocationToPrescription : PharmacyCheckoutAnalyticEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The behavioral record takes plain string values from the enums, while
                        // the scenario below takes the typed objects. Both name the same flow step
                        // and must change together.
                        ContinueFlow(
                            componentName = ComponentName.PayOnline.value,
                            flowStepDescription = FlowStepDescription.SelectLocationToSelectPrescription.value,
                            pageName = AppPageName.MyprescriptionsPayOnlineSelectPharmacyLocation,
                            dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // usesModal is false here, and it is false in the other continue event
                        // too.
                        ContinueFlowScenario(
                            pageName = AnalyticsPageName.Rx.PayOnlineSelectLocation,
                            componentName = ContinueFlowComponentName.PayOnline(
                                FlowStepDescription.SelectLocationToSelectPrescription
                            ),
                            usesModal = false
                        )
                    }
                )
        }

        /**
         * Has the same shape as the location event, but starts from the prescription page and uses
         * the SelectPrescriptionToPayOnlineFor step.
         */
        object ContinueFlowFromPrescriptionToReview : PharmacyCheckoutAnalyticEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The AppPageName here and the AnalyticsPageName in the scenario both
                        // point at the prescription-selection page, and they are kept in step by
                        // hand.
                        ContinueFlow(
                            componentName = ComponentName.PayOnline.value,
                            flowStepDescription = FlowStepDescription.SelectPrescriptionToPayOnlineFor.value,
                            pageName = AppPageName.MyprescriptionsPayOnlineSelectPrescription,
                            dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        ContinueFlowScenario(
                            pageName = AnalyticsPageName.Rx.PayOnlineSelectPrescription,
                            componentName = ContinueFlowComponentName.PayOnline(
                                FlowStepDescription.SelectPrescriptionToPayOnlineFor
                            ),
                            usesModal = false
                        )
                    }
                )
        }

        /**
         * Declared as a data class because it carries the prescription count and payment estimate,
         * so two events with equal values compare as equal.
         */
        data class PayOnlineCompleteFlow(
            val numberOfRx: Int,
            val estimatedTotalPayment: Double
        ) : PharmacyCheckoutAnalyticEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // forceComplete is set to false, and the page is the review-payment page
                        // that the navigation events also use.
                        CompleteFlow(
                            flowStepDescription = CompleteFlowStepDescription.SelectPaymentOptionAndReviewSummary.value,
                            appPageName = AppPageName.MyprescriptionsPayOnlineReviewPayment,
                            forceComplete = false,
                            customVar6 = numberOfRx.toLong(),
                            dataClassification = CompleteFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The component gets the step description, a literal false and the payment
                        // estimate as positional arguments, so their order must match the
                        // constructor of CompleteFlowComponent.
                        CompleteFlowScenario(
                            pageName = AnalyticsPageName.Rx.PayOnlineReviewAndSubmit,
                            componentName = CompleteFlowComponent.PayOnline(
                                CompleteFlowStepDescription.SelectPaymentOptionAndReviewSummary,
                                false,
                                estimatedTotalPayment
                            ),
                            noOfRx = numberOfRx
                        )
                    }
                )
        }

        /**
         * The usage context is the fixed "view" constant, used raw in the behavioral facet and
         * wrapped in UsageContext.Custom for the scenario.
         */
        object ViewPrescriptionScenario : PharmacyCheckoutAnalyticEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            componentName = ComponentName.PayOnline.value,
                            usageContext = ViewUsageContext,
                            pageName = AppPageName.MyprescriptionsPayOnlineReviewPayment,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // IsNotLeavingApp is set here and in both other start-navigate events.
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PayOnlineReviewAndSubmit,
                            componentName = ComponentName.PayOnline,
                            usageContext = UsageContext.Custom(ViewUsageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * Add and change wallet navigation share this class and differ only in usageContext. The
         * page and component match ViewPrescriptionScenario.
         */
        data class WalletNavigationEvent(
            val usageContext: String
        ) : PharmacyCheckoutAnalyticEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            componentName = ComponentName.PayOnline.value,
                            usageContext = usageContext,
                            pageName = AppPageName.MyprescriptionsPayOnlineReviewPayment,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PayOnlineReviewAndSubmit,
                            componentName = ComponentName.PayOnline,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * Same shape as WalletNavigationEvent, except the component is PaymentAddedComplete
         * instead of PayOnline in both facets.
         */
        data class SubmitPaymentNavigation(
            val usageContext: String
        ) : PharmacyCheckoutAnalyticEvents() {
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The trailing comma after dataClassification is allowed by Kotlin and
                        // does not change the call.
                        StartNavigate(
                            componentName = ComponentName.PaymentAddedComplete.value,
                            usageContext = usageContext,
                            pageName = AppPageName.MyprescriptionsPayOnlineReviewPayment,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation,
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // The scenario reuses the review-and-submit page, so submit, view and
                        // wallet navigation are told apart only by component and usage context.
                        StartNavigateScenario(
                            pageName = AnalyticsPageName.Rx.PayOnlineReviewAndSubmit,
                            componentName = ComponentName.PaymentAddedComplete,
                            usageContext = UsageContext.Custom(usageContext),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }
    }

    /**
     * These constants are private but still visible to the nested event classes, because they sit
     * inside the same outer class. Changing a value changes the usage context text in both facets
     * of the events that use it.
     */
    companion object {
        private const val AddUsageContext = "add"
        private const val ChangeUsageContext = "change"
        private const val ViewUsageContext = "view"
    }
}
