/*
 * Defines every telemetry event of the refund flow as an Event whose facets list carries the same
 * report in two shapes. One is a BehavioralAnalyticsFacet.Scenario built from the legacy scenario
 * classes, and the other is a BehavioralAnalyticsFacet built from the newer
 * com.taltelin.analytics.scenarios classes. Both facets of an event describe the same action,
 * though the newer shape sometimes carries fewer fields, so a change to one facet usually needs
 * the matching change in the other. Fixed events are singleton objects. CompleteFlow and
 * SubmitFeedback are data classes because they carry data from a single submission.
 * RefundsAnalytics creates these events and passes them to the Telemeter.
 */
package com.taltelin.mobile.returns.impl.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.CompleteFlow.DeliveryService
import com.taltelin.analytics.scenarios.CompleteFlow.FulfillmentMethod
import com.taltelin.analytics.scenarios.PageView
import com.taltelin.analytics.scenarios.StartNavigate
import com.taltelin.analytics.scenarios.SubmitFeedback.ToolValue
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitFeedbackComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitFeedbackScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.returns.impl.network.StartReturnDto
import com.taltelin.mobile.returns.impl.view.result.RefundFeedback
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * Defines the analytics events that can be tracked for refunds.
 */
@Suppress("MaxLineLength")
internal object RefundsEvents {

    /**
     * Maps the rating to the legacy facet's value. Any value other than ThumbsUp is reported as
     * ThumbsDown, so a new RefundFeedback value would silently count as negative.
     */
    private fun getFeedback(feedback: RefundFeedback): AnalyticsObject.Feedback {
        return if (RefundFeedback.ThumbsUp == feedback) AnalyticsObject.Feedback.ThumbsUp else AnalyticsObject.Feedback.ThumbsDown
    }

    /**
     * Uses the same mapping as getFeedback but produces the newer facet's ToolValue. Keep the two
     * in step so both facets report the same rating.
     */
    private fun getToolValue(toolValue: RefundFeedback): ToolValue {
        return if (RefundFeedback.ThumbsUp == toolValue) ToolValue.ThumbsUp else ToolValue.ThumbsDown
    }

    /**
     * Reports a submitted refund request. The derived fields below are computed from the
     * constructor values once, when the event is created. Equality of this data class depends only
     * on the four constructor values.
     */
    data class CompleteFlow(
        val itemsBeingRefunded: List<ReturnableItem>,
        val results: List<StartReturnDto.SuccessItem>,
        val storeNumber: String?,
        val purchaseType: PurchaseType
    ) : Event {
        /**
         * Both facets report the flow as completed on RefundReview, which is also the page
         * errorDuringSubmission uses for failed submissions.
         */
        private val pageName = AppPageName.RefundReview

        /**
         * Pairs each server result with the refunded item whose upc equals the result's gtin. find
         * takes the first such item, so all results for a duplicated upc resolve to that first
         * item, and mapNotNull drops results that match no item. For example, items with upcs A
         * and B and results for A (eligible) and C give one product: A, marked Applied.
         */
        private val legacyResultsData = results
            .mapNotNull { result ->
                val item =
                    itemsBeingRefunded.find { it.upc == result.gtin }

                item?.let { returnableItem ->
                    returnableItem.toLegacyCompleteFlowProduct(result.eligible)
                }
            }

        /**
         * Uses the same matching as legacyResultsData but produces the newer CompleteFlowProduct
         * type. Both lists need the same match rule, or the facets would disagree on which
         * products were refunded.
         */
        private val resultsData = results
            .mapNotNull { result ->
                val item =
                    itemsBeingRefunded.find { it.upc == result.gtin }

                item?.let { returnableItem ->
                    returnableItem.toCompleteFlowProduct(result.eligible)
                }
            }

        private val legacyFulfillmentMethod: CompleteFlowFulfillmentMethod? = when (purchaseType) {
            PurchaseType.Pickup -> CompleteFlowFulfillmentMethod.Pickup
            PurchaseType.Delivery, PurchaseType.Instacart -> CompleteFlowFulfillmentMethod.Delivery
            else -> null
        }

        /**
         * Instacart orders are reported with the Delivery method, the same as Delivery orders. Any
         * purchase type other than the three listed gives null.
         */
        private val fulfillmentMethod: FulfillmentMethod? = when (purchaseType) {
            PurchaseType.Pickup -> FulfillmentMethod.Pickup
            PurchaseType.Delivery, PurchaseType.Instacart -> FulfillmentMethod.Delivery
            else -> null
        }

        private val legacyDeliveryService: AnalyticsObject.DeliveryService? = when (purchaseType) {
            PurchaseType.Pickup -> AnalyticsObject.DeliveryService.Store
            PurchaseType.Delivery -> AnalyticsObject.DeliveryService.HomeDelivery
            PurchaseType.Instacart -> AnalyticsObject.DeliveryService.Instacart
            else -> null
        }

        /**
         * Unlike fulfillmentMethod, this keeps Instacart orders apart from Delivery orders, so the
         * newer facet can tell pickup, Delivery and Instacart apart.
         */
        private val deliveryService: DeliveryService? = when (purchaseType) {
            PurchaseType.Pickup -> DeliveryService.Pickup
            PurchaseType.Delivery -> DeliveryService.TaltelinDelivery
            PurchaseType.Instacart -> DeliveryService.Instacartdelivery
            else -> null
        }

        /**
         * The legacy facet takes its products from legacyResultsData and the newer one from
         * resultsData. As a result, a result that matched no item is missing from both facets.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    CompleteFlowScenario(
                        pageName.getAnalyticsPageName(),
                        CompleteFlowComponent.RequestExchange(legacyResultsData),
                        false,
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    com.taltelin.analytics.scenarios.CompleteFlow(
                        ComponentName.RequestExchange.value,
                        pageName,
                        false,
                        products = resultsData,
                        fulfillmentMethod = fulfillmentMethod,
                        deliveryService = deliveryService,
                        dataClassification = com.taltelin.analytics.scenarios.CompleteFlow.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                }
            ),
        )
    }

    /**
     * Recorded by RefundsAnalytics.navigateToReview. The legacy facet names RefundRequestExchange
     * as the page, while the newer facet carries only the component.
     */
    object ContinueFlow : Event {
        private val pageName = AppPageName.RefundRequestExchange

        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    ContinueFlowScenario(
                        pageName.getAnalyticsPageName(),
                        ContinueFlowComponentName.RequestExchange,
                        false,
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    com.taltelin.analytics.scenarios.ContinueFlow(
                        componentName = ComponentName.RequestExchange.value,
                        dataClassification = com.taltelin.analytics.scenarios.ContinueFlow.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                }
            ),
        )
    }

    /**
     * Recorded by RefundsAnalytics.noReasonSelected. Both facets report a user constraint error in
     * the Exchange category with errorDescription. The endpoint is NO_RELEVANT_VALUE in both
     * facets, and the error code is null in the legacy facet but -1 in the newer one.
     */
    object NoReasonSelected : Event {
        const val NO_RELEVANT_VALUE = "no relevant value"
        private val pageName = AppPageName.RefundRequestExchange
        const val errorDescription: String = "no return reason selected"

        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    UserConstraintErrorScenario(
                        componentName = ComponentName.RequestExchange,
                        pageName = pageName.getAnalyticsPageName(),
                        errors = listOf(
                            ErrorObject.UserConstraint(
                                AnalyticsObject.ErrorCategory.Exchange,
                                errorDescription,
                                NO_RELEVANT_VALUE,
                                null,
                            )
                        )
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    UserConstraintError(
                        componentName = ComponentName.RequestExchange.value,
                        errors = listOf(
                            UserConstraintErrorError(
                                errorCategory = AnalyticsObject.ErrorCategory.Exchange.value,
                                errorDescription = errorDescription,
                                endpoint = NO_RELEVANT_VALUE,
                                errorCode = -1L
                            )
                        ),
                        pageName = pageName,
                        dataClassification = UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                }
            ),
        )
    }

    /**
     * The three screen-load events share one shape: an InitAppScenario with the analytics page
     * name and a PageView with the AppPageName. This one reports RefundRequestExchange, the page
     * that ContinueFlow and NoReasonSelected also name.
     */
    object SelectScreenLoaded : Event {
        private val pageName = AppPageName.RefundRequestExchange

        override val facets = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = { InitAppScenario(pageName = pageName.getAnalyticsPageName()) }
            ), BehavioralAnalyticsFacet(
                scenarioData = {
                    PageView(
                        pageName = pageName,
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
        )
    }

    /**
     * Same shape as SelectScreenLoaded, for the RefundReview page that CompleteFlow also reports.
     */
    object ReviewScreenLoaded : Event {
        private val pageName = AppPageName.RefundReview
        override val facets = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = { InitAppScenario(pageName = pageName.getAnalyticsPageName()) }
            ), BehavioralAnalyticsFacet(
                scenarioData = {
                    PageView(
                        pageName = pageName,
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
        )
    }

    /**
     * Same shape again, for the RefundSummary page, where the navigation and feedback events below
     * are also reported.
     */
    object ResultScreenLoaded : Event {
        private val pageName = AppPageName.RefundSummary

        override val facets = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = { InitAppScenario(pageName = pageName.getAnalyticsPageName()) }
            ), BehavioralAnalyticsFacet(
                scenarioData = {
                    PageView(
                        pageName = pageName,
                        dataClassification = PageView.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
        )
    }

    /**
     * Both facets name RequestExchange on RefundSummary. The legacy facet takes its context from
     * RefundsUsageContext.contactUsLegacyContext, while the newer facet repeats the "contact us"
     * text as a literal, so any change to RefundsUsageContext.ContactUs must also be copied here.
     */
    object NavigateToCustomerSupport : Event {
        override val description: String = "User navigated to Customer Support"
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    StartNavigateScenario(
                        componentName = ComponentName.RequestExchange,
                        usageContext = RefundsUsageContext.contactUsLegacyContext,
                        pageName = AppPageName.RefundSummary.getAnalyticsPageName(),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp, // user is not leaving app
                    )
                }
            ), BehavioralAnalyticsFacet(
                scenarioData = {
                    StartNavigate(
                        componentName = ComponentName.RequestExchange.value,
                        usageContext = "contact us",
                        pageName = AppPageName.RefundSummary,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
        )
    }

    /**
     * Unlike NavigateToCustomerSupport, this event uses the RefundRequestSubmitted component. Both
     * facets read the same usageContext constant, so their texts cannot drift apart.
     */
    object NavigateToSurveyLink : Event {
        override val description: String = "User selected 'leave a comment'"
        const val usageContext = "leave a comment to help us improve"
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    StartNavigateScenario(
                        componentName = ComponentName.RefundRequestSubmitted,
                        usageContext = UsageContext.Custom(usageContext),
                        pageName = AppPageName.RefundSummary.getAnalyticsPageName(),
                        exitApp = StartNavigateExitApp.IsNotLeavingApp, // user is not leaving app
                    )
                }
            ), BehavioralAnalyticsFacet(
                scenarioData = {
                    StartNavigate(
                        componentName = ComponentName.RefundRequestSubmitted.value,
                        usageContext = usageContext,
                        pageName = AppPageName.RefundSummary,
                        dataClassification = StartNavigate.DataClassification.HighlyPrivateLinkedPersonalInformation
                    )
                }
            )
        )
    }

    /**
     * Carries the rating the user gave. getFeedback and getToolValue turn it into each facet's own
     * thumbs value, and the legacy facet sends no message tags.
     */
    data class SubmitFeedback(val feedback: RefundFeedback) : Event {
        override val description: String = "User selected 'leave a comment'"
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario(
                scenario = {
                    SubmitFeedbackScenario(
                        page = AppPageName.RefundSummary.getAnalyticsPageName(),
                        messageTags = emptyList(),
                        feedback = getFeedback(feedback),
                        componentName = SubmitFeedbackComponentName.RefundRequestSubmitted,
                    )
                }
            ),
            BehavioralAnalyticsFacet(
                scenarioData = {
                    com.taltelin.analytics.scenarios.SubmitFeedback(
                        toolValue = getToolValue(feedback),
                        dataClassification = com.taltelin.analytics.scenarios.SubmitFeedback.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    )
                }
            )
        )
    }
}
