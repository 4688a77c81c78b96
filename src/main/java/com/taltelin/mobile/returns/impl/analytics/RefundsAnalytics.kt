/*
 * Turns screen loads and user actions in the refund flow into telemetry. Each method builds one
 * event and passes it to the injected Telemeter's record, and no state is kept between calls. Most
 * methods record a fixed event object from RefundsEvents. submitRefundRequest builds a
 * CompleteFlow from the submitted items and the server's per-item results.
 * navigateToPurchaseDetails and errorDuringSubmission build generic StartNavigateEvent and
 * ServiceError events directly. Callers decide when each method fires, so events are recorded in
 * the order of the calls.
 */
package com.taltelin.mobile.returns.impl.analytics

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.returns.impl.network.StartReturnDto
import com.taltelin.mobile.returns.impl.view.result.RefundFeedback
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

internal class RefundsAnalytics @Inject constructor(
    private val telemeter: Telemeter
) {

    /**
     * Only errorDuringSubmission uses this, so the service error carries the same RequestExchange
     * component that the refund events report.
     */
    private val componentName = ComponentName.RequestExchange

    fun selectScreenLoaded() {
        telemeter.record(RefundsEvents.SelectScreenLoaded)
    }

    fun navigateToReview() {
        telemeter.record(RefundsEvents.ContinueFlow)
    }

    fun reviewScreenLoaded() {
        telemeter.record(RefundsEvents.ReviewScreenLoaded)
    }

    /**
     * The CompleteFlow event reports only items whose upc matches a result's gtin, so both lists
     * should come from the same submission.
     */
    fun submitRefundRequest(
        itemsBeingRefunded: List<ReturnableItem>,
        results: List<StartReturnDto.SuccessItem>,
        storeNumber: String?,
        purchaseType: PurchaseType
    ) {
        telemeter.record(
            RefundsEvents.CompleteFlow(
                itemsBeingRefunded,
                results,
                storeNumber,
                purchaseType
            )
        )
    }

    fun resultsScreenLoaded() {
        telemeter.record(RefundsEvents.ResultScreenLoaded)
    }

    fun navigateToPurchaseDetails() {
        telemeter.record(
            StartNavigateEvent(
                AppPageName.RefundSummary,
                "request exchange",
                RefundsUsageContext.BackToPurchaseDetails,
            )
        )
    }

    fun noReasonSelected() {
        telemeter.record(
            RefundsEvents.NoReasonSelected
        )
    }

    fun navigateToCustomerSupport() {
        telemeter.record(
            RefundsEvents.NavigateToCustomerSupport
        )
    }

    /**
     * A code that is null or not numeric, such as "timeout", is sent as a null response code,
     * while "500" is sent as 500.
     */
    fun errorDuringSubmission(endpoint: String, code: String?) {
        telemeter.record(
            CustomerFacingServiceErrorEvent.ServiceError(
                errorCategory = ErrorCategory.Exchange,
                componentName = componentName,
                pageName = AppPageName.RefundReview,
                errorMessage = RefundsErrorDescription.ErrorDuringSubmission,
                endpoint = endpoint,
                responseCode = code?.toIntOrNull(),
            )
        )
    }

    fun submitFeedback(feedback: RefundFeedback) {
        telemeter.record(RefundsEvents.SubmitFeedback(feedback))
    }

    fun navigateToSurveyLink() {
        telemeter.record(RefundsEvents.NavigateToSurveyLink)
    }
}
