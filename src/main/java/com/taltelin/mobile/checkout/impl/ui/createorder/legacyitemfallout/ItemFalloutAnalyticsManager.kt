/*
 * Records telemetry for item fallout: a page view, a remove-and-continue action, an
 * item-availability update and an alert display. Every event is tagged with the checkout type from
 * the injected Checkout. Item counts are read from the ClickListCheckout order list at the moment
 * of each call. The methods keep no state between calls, so they can be called in any order.
 */
package com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.createorder.legacyitemfallout.analytics.LegacyItemFalloutAnalyticsEvent
import com.taltelin.mobile.checkout.impl.ui.scheduleorder.analytics.SchedulingAnalyticEvents
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Analytics manager for item fallout.
 */
class ItemFalloutAnalyticsManager @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) {

    /**
     * AnalyticCheckoutTransforms turns the checkout type into the page name; the private
     * getAppPageName below is not used here.
     */
    fun sendInitAppScenario() {
        val appPage = AnalyticCheckoutTransforms.falloutPageName(checkout.checkoutType)
        telemeter.record(PageViewEvent(appPage))
    }

    fun sendRemoveAndContinueEvent(
        unresolvedItemWrapperList: List<UnresolvedItemWrapper>,
        basketId: String
    ) {
        // This is the order list size at the time of the call, reported as the initial count
        // alongside the unresolved items.
        val itemCount = clickListCheckout.orderItemList.size

        telemeter.record(
            LegacyItemFalloutAnalyticsEvent.RemoveAndContinueEventLegacy(
                basketId = basketId,
                initialNumberOfItems = itemCount,
                checkoutType = checkout.checkoutType,
                unresolvedItemWrapperList = unresolvedItemWrapperList
            )
        )
    }

    fun fireThirdPartyFalloutEvent(
        unresolvedItemWrapperList: List<UnresolvedItemWrapper>,
        basketId: String
    ) {
        // Only the cart items from the wrappers reach the analytics wrapper.
        val cartItemList = unresolvedItemWrapperList.map { it.cartItem }
        // The second argument is the total ordered count and the third is total minus unresolved.
        // For example, 10 ordered items with 3 unresolved gives 10 and 7, with no clamping
        // applied.
        val falloutAnalyticsWrapper = QuoteItemHelper.QuoteItemsAnalyticsWrapper(
            cartItemList,
            clickListCheckout.orderItemList.size,
            clickListCheckout.orderItemList.size - unresolvedItemWrapperList.size
        )

        telemeter.record(
            SchedulingAnalyticEvents.UpdateItemAvailabilityEvent(
                pageName = getAppPageName(),
                quoteItemAnalyticsWrapper = falloutAnalyticsWrapper,
                basketId = basketId,
                checkoutType = checkout.checkoutType
            )
        )
    }

    /**
     * This when is an expression, so it must cover every CheckoutType. A new checkout type won't
     * compile until it gets a page name here.
     */
    private fun getAppPageName(): AppPageName = when (checkout.checkoutType) {
            CheckoutType.PICKUP -> AppPageName.CheckoutPickupItemFallout
            CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryItemFallout
            CheckoutType.SHIP -> AppPageName.CheckoutShipItemFallout
        }

    /**
     * The message is recorded exactly as passed, together with the current checkout type.
     */
    fun fireDisplayAlertScenario(message: String) {
        telemeter.record(
            LegacyItemFalloutAnalyticsEvent.DisplayAlertEventLegacy(
                checkoutType = checkout.checkoutType,
                message = message
            )
        )
    }
}
