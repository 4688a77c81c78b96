/*
 * Records page-view and navigate-back telemetry for the order review screens. Both public methods
 * resolve the page through getAppPageName and record nothing when no page applies.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.analytics

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Manages any analytics tracked while the user is working on item substitutions.
 */
internal class SubstitutionsAnalyticsManager @Inject constructor(
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {
    /**
     * Returns null, with no event recorded, when the checkout type is unset or unmapped; otherwise
     * it returns Unit after recording.
     */
    fun fireSubScreenLoadedEvent(): Unit? =
        getAppPageName()?.let { pageName ->
            telemeter.record(PageViewEvent(pageName = pageName))
        }

    /**
     * Sends a start-navigate event with a fixed component label and the usage context constant,
     * using the same page lookup as the screen-loaded event.
     */
    fun fireNavigateBackOnError(): Unit? =
        getAppPageName()?.let { pageName ->
            telemeter.record(
                StartNavigateEvent(
                    pageName = pageName,
                    componentName = "order creation failure",
                    usageContext = CREATE_ORDER_FAILURE_USAGE_CONTEXT
                )
            )
        }

    private fun getAppPageName(): AppPageName? {
        // Reads nullableCheckoutType, so a checkout whose type is not set yet gives null instead
        // of a page.
        return when (checkout.nullableCheckoutType) {
            CheckoutType.SHIP -> AppPageName.CheckoutShipReview
            CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryReview
            CheckoutType.PICKUP -> AppPageName.CheckoutPickupReview
            else -> null
        }
    }

    companion object {
        const val CREATE_ORDER_FAILURE_USAGE_CONTEXT = "return to previous page"
    }
}
