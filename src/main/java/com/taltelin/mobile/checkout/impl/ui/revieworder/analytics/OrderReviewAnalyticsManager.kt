/*
 * Records telemetry for the checkout review screen: a page view, start-navigate events tagged
 * "checkout step 3", and service errors from a balance check. Every method first resolves a page
 * name from the checkout's nullable checkout type through getAppPageName. When that type is null
 * nothing is recorded, and the methods returning Unit? return null instead of the recorder's
 * result. A balance check produces an error event only for an Unknown result that carries both an
 * HTTP status and an endpoint.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.analytics

import com.taltelin.analytics.scenarios.CustomerFacingServiceError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.CustomerFacingServiceErrorEvent
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.walletservice.manager.CheckBalanceResults
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Reads checkout state on each call rather than caching it, so the page name follows the checkout
 * type at the moment an event fires.
 */
class OrderReviewAnalyticsManager @Inject constructor(
    private val checkout: Checkout,
    private val telemeter: Telemeter
) {

    /**
     * Fires analytics page view event for review screen
     */
    fun firePageViewEvent(): Unit? =
        getAppPageName()?.let { appPageName ->
            telemeter.record(PageViewEvent(appPageName))
        }

    // ===== Start Navigate Events ===== //

    fun fireViewItemsEvent(linkText: String): Unit? =
        getAppPageName()?.let { appPageName ->
            telemeter.record(
                StartNavigateEvent(
                    appPageName,
                    "checkout step 3",
                    linkText
                )
            )
        }

    /**
     * Uses the fixed link text "tip amount" rather than a caller-supplied one.
     */
    fun fireTipAmountSelectedEvent(): Unit? =
        getAppPageName()?.let { appPageName ->
            telemeter.record(
                StartNavigateEvent(
                    appPageName,
                    "checkout step 3",
                    "tip amount"
                )
            )
        }

    fun fireChangeCardSelectedEvent(linkText: String): Unit? =
        getAppPageName()?.let { appPageName ->
            telemeter.record(
                StartNavigateEvent(
                    appPageName,
                    "checkout step 3",
                    "Payment method"
                )
            )
        }

    /**
     * Fire start navigate event
     */
    fun fireStartNavigate(usageContext: String): Unit? =
        getAppPageName()?.let { appPageName ->
            telemeter.record(
                StartNavigateEvent(
                    appPageName,
                    "checkout step 3",
                    usageContext
                )
            )
        }

    // ===== Error Events ===== //

    fun fireErrorAnalyticsForCheckBalance(
        balanceResults: CheckBalanceResults,
        customerFacingError: String
    ) {
        // This when is used as an expression with no else branch, so the four branches cover every
        // CheckBalanceResults case; three of them deliberately yield no event.
        val errorEvent: CustomerFacingServiceErrorEvent.ServiceError? = when (balanceResults) {
            is CheckBalanceResults.InvalidPin -> null
            is CheckBalanceResults.LimitExceed -> null
            is CheckBalanceResults.Success -> null
            is CheckBalanceResults.Unknown -> {
                // If either the status or the endpoint is missing, the result is treated as
                // unreportable and nothing is recorded.
                if (balanceResults.httpstatus != null && balanceResults.endpoint != null) {
                    // Even with both fields present, a null checkout type leaves the event null
                    // and skips recording.
                    getAppPageName()?.let { appPageName ->
                        CustomerFacingServiceErrorEvent.ServiceError(
                            ComponentName.CheckoutStep3,
                            appPageName,
                            customerFacingError,
                            ErrorCategory.Checkout,
                            balanceResults.endpoint!!,
                            balanceResults.httpstatus!!,
                            CustomerFacingServiceError.DataClassification.HighlyPrivateLinkedPersonalInformation
                        )
                    }
                } else null
            }
        }
        // Records only when an event was built, so successes, invalid PINs and exceeded limits
        // stay silent.
        errorEvent?.let { telemeter.record(it) }
    }

    private fun getAppPageName(): AppPageName? {
        // Maps each of the three checkout types to its own review page, for example SHIP to
        // CheckoutShipReview; null disables all events from this class.
        return when (checkout.nullableCheckoutType) {
            CheckoutType.PICKUP -> AppPageName.CheckoutPickupReview
            CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryReview
            CheckoutType.SHIP -> AppPageName.CheckoutShipReview
            null -> null
        }
    }
}
