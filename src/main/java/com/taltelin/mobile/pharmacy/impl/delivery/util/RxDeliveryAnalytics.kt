package com.taltelin.mobile.pharmacy.impl.delivery.util

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.CustomerFacingServiceErrorError
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.scenarios.ContinueFlow
import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import javax.inject.Inject

/**
 * This class holds no state beyond the telemeter. Each fire method builds one event from its
 * arguments and records it once, with no checks or transformation of its own.
 */
class RxDeliveryAnalytics @Inject constructor(private val telemeter: Telemeter) {
    /**
     * Records the page view of the given page
     *
     * @param pageName The page viewed
     */
    fun fireInitApp(pageName: AppPageName) {
        // The page name is used for both the page view and the init app scenario of this single
        // event.
        telemeter.record(event = RxDeliveryAnalyticsEvents.InitPageEvent(pageName))
    }

    /**
     * Records the continue flow of step 1 to either the choose address page or step 2
     *
     * @param noOfRx The number of prescriptions being delivered.
     */
    fun fireContinueFlowFromStep1ToChooseAddressOrStep2(noOfRx: Int) {
        // The count is passed through unvalidated. Any Int, including zero, is recorded.
        telemeter.record(
            event = RxDeliveryAnalyticsEvents.ContinueFlowFromStep1ToChooseAddressOrStep2Event(
                noOfRx = noOfRx
            )
        )
    }

    /**
     * Records the continue flow from the choose address page to step 2
     *
     * @param noOfRx The number of prescriptions being delivered.
     * @param index Optional index value recorded with the event.
     */
    fun fireContinueFlowFromChooseAddressToStep2(noOfRx: Int, index: Int?) {
        // The index may be null. It is forwarded as is and only reaches customVar4 of the
        // definition facet.
        telemeter.record(
            event = RxDeliveryAnalyticsEvents.ContinueFlowFromChooseAddressToStep2Event(
                noOfRx = noOfRx,
                index = index
            )
        )
    }

    /**
     * Records the continue flow of step 2 to step 3
     *
     * @param noOfRx The number of prescriptions being delivered.
     * @param index Optional index value recorded with the event.
     */
    fun fireContinueFlowFromStep2ToStep3(noOfRx: Int, index: Int?) {
        // The index may be null. It is forwarded as is and only reaches customVar4 of the
        // definition facet.
        telemeter.record(
            event = RxDeliveryAnalyticsEvents.ContinueFlowFromStep2ToStep3Event(
                noOfRx = noOfRx,
                index = index
            )
        )
    }

    /**
     * Records the click to call when the user clicks a phone number
     *
     * @param phoneNumber Destination phone number
     */
    fun fireClickToCall(phoneNumber: String) {
        // The number is recorded exactly as given, with no formatting or trimming.
        telemeter.record(
            event = RxDeliveryAnalyticsEvents.ClickPhoneNumberEvent(
                phoneNumber = phoneNumber
            )
        )
    }

    /**
     * Records the complete delivery flow event
     */
    fun fireCompleteDeliveryFlow() {
        // Parameterless events are singleton objects, so the same instance is recorded on every
        // call.
        telemeter.record(event = RxDeliveryAnalyticsEvents.CompleteDeliveryFlowEvent)
    }

    /**
     * Records the start navigate when the user clicks the Edit button for editing payment card.
     */
    fun fireChangePaymentCardStartNavigate() {
        // This is a singleton event. Every call records the same payment card start navigate
        // event.
        telemeter.record(event = RxDeliveryAnalyticsEvents.ChangePaymentStartNavigateEvent)
    }

    /**
     * Records the start navigate when the user clicks the Edit button for editing phone number.
     */
    fun fireAddPhoneNumberStartNavigate() {
        // This is a singleton event. Every call records the same phone number start navigate
        // event.
        telemeter.record(event = RxDeliveryAnalyticsEvents.AddPhoneNumberStartNavigateEvent)
    }

    /**
     * Records the start navigate when the user clicks the View prescriptions button to view rx
     * eligible for delivery.
     *
     * @param isFromReview Indicates if it records the start navigate from the review delivery
     * screen. Otherwise, defaults off the confirmation screen.
     */
    fun fireViewPrescriptionsStartNavigate(isFromReview: Boolean = true) {
        telemeter.record(
            event = RxDeliveryAnalyticsEvents.ViewPrescriptionsStartNavigateEvent(
                isFromReview = isFromReview
            )
        )
    }

    /**
     * Records the start navigate when the user clicks the Back to menu button.
     */
    fun fireBackToMenuStartNavigate() {
        // This is a singleton event, recorded against the confirmation page.
        telemeter.record(event = RxDeliveryAnalyticsEvents.BackToMenuStartNavigateEvent)
    }

    /**
     * Records the start navigate when the user clicks the Leave feedback on delivery button on
     * confirmation page.
     */
    fun fireLoadDeliveryFeedbackPageStartNavigate() {
        // This is a singleton event, recorded against the confirmation page.
        telemeter.record(event = RxDeliveryAnalyticsEvents.LoadDeliveryFeedbackPageStartNavigateEvent)
    }

    /**
     * Record the customerfacing service error event when the submit delivery request fails
     *
     * @param errorMessage The detail error message to be passed in.
     * @param responseCode The error response code from server.
     */
    fun fireSubmitDeliveryOrderServiceFailure(errorMessage: String, responseCode: Int) {
        // The message and code are copied into both facets of the event. They are not reformatted
        // here beyond turning the code into a String for the scenario.
        telemeter.record(
            event = RxDeliveryAnalyticsEvents.SubmitDeliveryOrderFailureEvent(
                errorMessage = errorMessage,
                responseCode = responseCode
            )
        )
    }

    /**
     * Record the customerfacing service error event when the delivery options request fails
     *
     * @param errorMessage The detail error message to be passed in.
     * @param responseCode The error response code from server.
     */
    fun fireDeliveryOptionsServiceFailure(errorMessage: String, responseCode: Int) {
        // The message and code are copied into both facets of the event. They are not reformatted
        // here beyond turning the code into a String for the scenario.
        telemeter.record(
            event = RxDeliveryAnalyticsEvents.DeliveryOptionsFailureEvent(
                errorMessage = errorMessage, responseCode = responseCode
            )
        )
    }

    /**
     * Every subclass carries the same description, so events can only be told apart by their type
     * and facets. Each subclass returns exactly two facets that describe one user action: a
     * BehavioralAnalyticsFacet built from the analytics definition, and a
     * BehavioralAnalyticsFacet.Scenario built from the usage scenario. When a page, component or
     * description changes in one facet, change it in the other too, or the two streams will report
     * the same action under different names.
     */
    sealed class RxDeliveryAnalyticsEvents : Event {
        /**
         * This value is a fixed string shared by all events in the sealed hierarchy.
         */
        override val description: String
            get() = "Rx Delivery Analytics"

        /**
         * The records InitApp events as well firing the pages view for the given page
         */
        data class InitPageEvent(
            val pageName: AppPageName
        ) : RxDeliveryAnalyticsEvents() {

            /**
             * This is a getter, so every read builds a new list and new facet objects from the
             * event's fields. The values are fixed at construction, so repeated reads describe the
             * same action.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Every facet in this file is tagged ProtectedHealthInformation, including
                        // those that carry only page names or counts. New events in this flow
                        // should use the same classification.
                        PageView(
                            pageName = pageName,
                            dataClassification = PageView.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        // PageView takes the AppPageName itself, while the scenario takes its
                        // getAnalyticsPageName() form. Both come from the same pageName, so the
                        // two facets stay aligned.
                        InitAppScenario(
                            pageName = pageName.getAnalyticsPageName()
                        )
                    }
                )
        }

        /**
         * The records ContinueFlow events as well firing the ContinueFlowFromStep1ToChooseAddressOrStep2 for the given page
         */
        data class ContinueFlowFromStep1ToChooseAddressOrStep2Event(
            val noOfRx: Int
        ) : RxDeliveryAnalyticsEvents() {

            /**
             * The facet list is rebuilt on each read. It holds the step 1 page in both facets.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // This is an intermediate step, so flowCompleted is false. The page,
                        // component and description must match the scenario facet built below.
                        ContinueFlow(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions,
                            component = COMPONENT,
                            flowCompleted = false,
                            flowStepDescription = STEP_1_FLOW_DESCRIPTION,
                            customVar6 = noOfRx.toLong(),
                            dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        ContinueFlowScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions.getAnalyticsPageName(),
                            componentName = ContinueFlowComponentName.DynamicComponentName(
                                componentName = COMPONENT,
                                flowDescription = FlowStepDescription.CustomFlowStepDescription(
                                    description = STEP_1_FLOW_DESCRIPTION
                                )
                            ),
                            isHelp = false,
                            noOfRx = noOfRx
                        )
                    }
                )
        }

        /**
         * The records ContinueFlow events as well firing the ContinueFlowFromChooseAddressToStep2 for the given page
         */
        data class ContinueFlowFromChooseAddressToStep2Event(
            val noOfRx: Int,
            val index: Int?
        ) : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The choose address step is described with
                        // DELIVERY_OPTION_FLOW_DESCRIPTION, not a numbered step description.
                        ContinueFlow(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryChooseAddress,
                            component = COMPONENT,
                            customVar4 = index?.toLong(),
                            flowCompleted = false,
                            customVar6 = noOfRx.toLong(),
                            flowStepDescription = DELIVERY_OPTION_FLOW_DESCRIPTION,
                            dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        ContinueFlowScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryChooseAddress.getAnalyticsPageName(),
                            componentName = ContinueFlowComponentName.DynamicComponentName(
                                componentName = COMPONENT,
                                flowDescription = FlowStepDescription.CustomFlowStepDescription(
                                    description = DELIVERY_OPTION_FLOW_DESCRIPTION
                                )
                            ),
                            isHelp = false,
                            noOfRx = noOfRx
                        )
                    }
                )
        }

        /**
         * The records ContinueFlow events as well firing the ContinueFlowFromStep2ToStep3 for the given page
         */
        data class ContinueFlowFromStep2ToStep3Event(
            val noOfRx: Int,
            val index: Int?
        ) : RxDeliveryAnalyticsEvents() {

            /**
             * The facet list is rebuilt on each read. It holds the choose a day page in both
             * facets.
             */
            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        ContinueFlow(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryChooseADay,
                            component = COMPONENT,
                            flowCompleted = false,
                            flowStepDescription = STEP_2_FLOW_DESCRIPTION,
                            customVar4 = index?.toLong(),
                            customVar6 = noOfRx.toLong(),
                            dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        ContinueFlowScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryChooseADay.getAnalyticsPageName(),
                            componentName = ContinueFlowComponentName.DynamicComponentName(
                                componentName = COMPONENT,
                                flowDescription = FlowStepDescription.CustomFlowStepDescription(
                                    description = STEP_2_FLOW_DESCRIPTION
                                )
                            ),
                            isHelp = false,
                            noOfRx = noOfRx
                        )
                    }
                )
        }

        /**
         * The records ClickToCall events as well firing the ClickToCall for the given page
         */
        data class ClickPhoneNumberEvent(
            val phoneNumber: String
        ) : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The definition facet takes the component as its string value, while the
                        // scenario takes the ComponentName itself. The phone number is passed
                        // through unchanged to both.
                        ClickToCall(
                            phoneNumber = phoneNumber,
                            componentName = ComponentName.Payment.value,
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary,
                            dataClassification = ClickToCall.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        ClickToCallScenario(
                            componentName = ComponentName.Payment,
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary.getAnalyticsPageName(),
                            phoneNumber = phoneNumber
                        )
                    }
                )
        }

        /**
         * The records ContinueFlow events as well firing the CompleteDeliveryFlow for the given page
         */
        object CompleteDeliveryFlowEvent : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // This is the only event that sets flowCompleted to true. The step events
                        // above all pass false. No description or prescription count is sent, and
                        // the scenario below uses a component name without a flow description.
                        ContinueFlow(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation,
                            component = COMPONENT,
                            flowCompleted = true,
                            dataClassification = ContinueFlow.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        ContinueFlowScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation.getAnalyticsPageName(),
                            componentName = ContinueFlowComponentName.DynamicComponentName(
                                componentName = COMPONENT
                            ),
                            isHelp = false
                        )
                    }
                )
        }

        /**
         * The records StartNavigate events as well firing the ChangePaymentStartNavigate for the given page
         */
        object ChangePaymentStartNavigateEvent : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // Both facets record the current page as the delivery details summary, and
                        // the scenario marks the navigation as staying inside the app.
                        StartNavigate(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary,
                            usageContext = CHANGE_PAYMENT_USAGE_CONTEXT,
                            componentName = PAYMENT_COMPONENT,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary.getAnalyticsPageName(),
                            componentName = ComponentName.Payment,
                            usageContext = UsageContext.Custom(value = CHANGE_PAYMENT_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * The records StartNavigate events as well firing the AddPhoneNumberStartNavigate for the given page
         */
        object AddPhoneNumberStartNavigateEvent : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // This uses the same page and component as the payment card event. Only
                        // the usage context tells the two apart.
                        StartNavigate(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary,
                            usageContext = ADD_PHONE_USAGE_CONTEXT,
                            componentName = PAYMENT_COMPONENT,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary.getAnalyticsPageName(),
                            componentName = ComponentName.Payment,
                            usageContext = UsageContext.Custom(value = ADD_PHONE_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * The records StartNavigate events as well firing the ViewPrescriptionsStartNavigate for the given page
         *
         * @param isFromReview Indicates if it records the start navigate from the review delivery screen. Otherwise, defaults off the
         * confirmation screen.
         */
        data class ViewPrescriptionsStartNavigateEvent(
            val isFromReview: Boolean
        ) : RxDeliveryAnalyticsEvents() {

            /**
             * Both values are worked out once, at construction, from isFromReview alone, and the
             * helpers read only companion constants, so the order of these two lines does not
             * matter. Because they are declared in the body, not the constructor, data class
             * equality, hashing and toString depend only on isFromReview.
             */
            val component: String = getComponentName(isFromReview = isFromReview)
            val page: AppPageName = getPageName(isFromReview = isFromReview)

            /**
             * The review screen maps to the delivery details summary page. Any other value maps to
             * its confirmation page.
             */
            private fun getPageName(isFromReview: Boolean): AppPageName {
                return if (isFromReview) {
                    AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary
                } else {
                    AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation
                }
            }

            /**
             * The review screen maps to the payment component. Any other value maps to the
             * confirmation component.
             */
            private fun getComponentName(isFromReview: Boolean): String {
                return if (isFromReview) {
                    PAYMENT_COMPONENT
                } else {
                    CONFIRMATION_COMPONENT
                }
            }

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        StartNavigate(
                            pageName = page,
                            usageContext = VIEW_PRESCRIPTIONS_USAGE_CONTEXT,
                            componentName = component,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = page.getAnalyticsPageName(),
                            componentName = ComponentName.Custom(value = component),
                            usageContext = UsageContext.Custom(value = VIEW_PRESCRIPTIONS_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * The records StartNavigate events as well firing the BackToMenuStartNavigate for the given page
         */
        object BackToMenuStartNavigateEvent : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The definition facet uses the COMPONENT string, while the scenario below
                        // uses ComponentName.Delivery.
                        StartNavigate(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation,
                            usageContext = BACK_TO_MENU_USAGE_CONTEXT,
                            componentName = COMPONENT,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation.getAnalyticsPageName(),
                            componentName = ComponentName.Delivery,
                            usageContext = UsageContext.Custom(value = BACK_TO_MENU_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * The records StartNavigate events as well firing the LoadDeliveryFeedbackPageStartNavigate for the given page
         */
        object LoadDeliveryFeedbackPageStartNavigateEvent : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The definition facet uses the COMPONENT string, while the scenario below
                        // uses ComponentName.Delivery.
                        StartNavigate(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation,
                            usageContext = DELIVERY_FEEDBACK_USAGE_CONTEXT,
                            componentName = COMPONENT,
                            dataClassification = StartNavigate.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        StartNavigateScenario(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation.getAnalyticsPageName(),
                            componentName = ComponentName.Delivery,
                            usageContext = UsageContext.Custom(value = DELIVERY_FEEDBACK_USAGE_CONTEXT),
                            exitApp = StartNavigateExitApp.IsNotLeavingApp
                        )
                    }
                )
        }

        /**
         * The records CustomerFacingServiceError events as well firing the SubmitDeliveryOrderServiceFailure for the given errors and page
         */
        data class SubmitDeliveryOrderFailureEvent(
            val errorMessage: String,
            val responseCode: Int
        ) : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The failure is recorded against the delivery details summary page with
                        // the payment component, and SUBMIT_DELIVERY_END_PONT is the endpoint in
                        // both facets.
                        CustomerFacingServiceError(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary,
                            errors = listOf(
                                CustomerFacingServiceErrorError(
                                    errorDescription = errorMessage,
                                    errorCategory = ERROR_CATEGORY,
                                    endpoint = SUBMIT_DELIVERY_END_PONT,
                                    errorCode = responseCode.toLong()
                                )
                            ),
                            componentName = PAYMENT_COMPONENT,
                            dataClassification = CustomerFacingServiceError.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        CustomerFacingServiceErrorScenario(
                            componentName = ComponentName.Custom(value = PAYMENT_COMPONENT),
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary.getAnalyticsPageName(),
                            errors = listOf(
                                ErrorObject.CustomerFacingError(
                                    errorCategory = AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                                    errorDescription = errorMessage,
                                    endpoint = SUBMIT_DELIVERY_END_PONT,
                                    responseCode = responseCode.toString()
                                )
                            )
                        )
                    }
                )
        }

        /**
         * The records CustomerFacingServiceError events as well firing the DeliveryOptionsServiceFailure for the given errors and page
         */
        data class DeliveryOptionsFailureEvent(
            val errorMessage: String,
            val responseCode: Int
        ) : RxDeliveryAnalyticsEvents() {

            override val facets: List<Facet>
                get() = listOf(
                    BehavioralAnalyticsFacet {
                        // The failure is recorded against the select prescriptions page with the
                        // delivery component, and DELIVERY_OPTIONS_END_PONT is the endpoint in
                        // both facets.
                        CustomerFacingServiceError(
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions,
                            errors = listOf(
                                CustomerFacingServiceErrorError(
                                    errorDescription = errorMessage,
                                    errorCategory = ERROR_CATEGORY,
                                    endpoint = DELIVERY_OPTIONS_END_PONT,
                                    errorCode = responseCode.toLong()
                                )
                            ),
                            componentName = COMPONENT,
                            dataClassification = CustomerFacingServiceError.DataClassification.ProtectedHealthInformation
                        )
                    },
                    BehavioralAnalyticsFacet.Scenario {
                        CustomerFacingServiceErrorScenario(
                            componentName = ComponentName.Custom(value = COMPONENT),
                            pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliverySelectPrescriptions.getAnalyticsPageName(),
                            errors = listOf(
                                ErrorObject.CustomerFacingError(
                                    errorCategory = AnalyticsObject.ErrorCategory.PharmacyAndWellness,
                                    errorDescription = errorMessage,
                                    endpoint = DELIVERY_OPTIONS_END_PONT,
                                    responseCode = responseCode.toString()
                                )
                            )
                        )
                    }
                )
        }
    }

    /**
     * These constants are private, yet the nested event classes can read them because they are
     * declared inside this class. They are the shared source for the component names, descriptions
     * and endpoints used in both facets.
     */
    companion object {
        private const val COMPONENT = "Delivery"
        private const val CONFIRMATION_COMPONENT = "Delivery Confirmation"
        private const val PAYMENT_COMPONENT = "Payment"

        // This is the analytics flow description for step 1.
        private const val STEP_1_FLOW_DESCRIPTION = "step 1 select prescriptions"

        // This is the analytics flow description for step 2.
        private const val STEP_2_FLOW_DESCRIPTION = "step 2 choose a day"

        // This is the analytics flow description for step 3.
        private const val STEP_3_FLOW_DESCRIPTION = "submit rx delivery"

        /**
         * This is used as the flow description for the choose address step.
         */
        private const val DELIVERY_OPTION_FLOW_DESCRIPTION = "Schedule deliveries one at a time"

        // This is the usage context used when updating payment card.
        private const val CHANGE_PAYMENT_USAGE_CONTEXT = "change payment method"

        // This is the usage context used when changing phone number.
        private const val ADD_PHONE_USAGE_CONTEXT = "add mobile phone"

        // This is the usage context used when navigate to view prescriptions.
        private const val VIEW_PRESCRIPTIONS_USAGE_CONTEXT = "view prescriptions"

        // This is the usage context used when navigate back to menu.
        private const val BACK_TO_MENU_USAGE_CONTEXT = "Back To Menu"

        // This is the usage context used when loading delivery feedback page.
        private const val DELIVERY_FEEDBACK_USAGE_CONTEXT = "leave a comment to help us improve"

        // This is the error category reported with customer facing errors.
        private const val ERROR_CATEGORY = "pharmacy and wellness"

        // This is the endpoint to submit rx delivery request.
        private const val SUBMIT_DELIVERY_END_PONT = "/mobilepharmacy/orders/deliverysubmit/"

        // This is the endpoint to get delivery options.
        private const val DELIVERY_OPTIONS_END_PONT =
            "/mobilepharmacy/orders/deliveryoptions/"
    }
}
