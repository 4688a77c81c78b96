package com.taltelin.mobile.purchasehistory.carousel.impl

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Analytics related to the purchase history carousel component
 */
class PurchaseHistoryCarouselAnalytics @Inject constructor(
    private val telemeter: Telemeter
) {
    /**
     * Track navigate event for a user clicking into pickup check-in from Home.
     */
    fun sendNavigateToCheckIn() {
        telemeter.record(
            StartNavigateEvent(
                pageName = AppPageName.Home,
                componentName = "pickup check in",
                usageContext = CHECK_IN_USAGE_CONTEXT
            )
        )
    }

    /**
     * Track navigate event for a user clicking 'on my way' from the PendingOrder widget
     */
    fun sendNavigateToOnMyWay() {
        telemeter.record(
            StartNavigateEvent(
                pageName = AppPageName.Home,
                componentName = "pending order widget",
                usageContext = NO_MY_WAY_USAGE_CONTEXT
            )
        )
    }

    /**
     * Track navigate event for a user clicking add items a pickup or delivery order from Home
     *
     * @param purchaseType whether the PO is a pickup or delivery order
     */
    fun sendNavigateToModify(purchaseType: PurchaseType) {
        // Only the component name tells delivery from pickup here. The usage context is always
        // "add items".
        val componentName = if (purchaseType.isDelivery) {
            "modify order delivery"
        } else {
            "modify order pickup"
        }
        telemeter.record(
            StartNavigateEvent(
                pageName = AppPageName.Home,
                componentName = componentName,
                usageContext = ADD_ITEMS_USAGE_CONTEXT
            )
        )
    }

    /**
     * @param position UI position of carousel item
     */
    fun navigateToSubstitutionsA(position: Int) {
        // Converts the zero-based adapter position to the one-based value the event expects. For
        // example, the first card, 0, is reported as 1.
        telemeter.record(
            PurchaseHistoryCarouselAnalyticsEvent.NavigateToSubsReviewA(position + 1)
        )
    }

    /**
     * @param position UI position of carousel item
     */
    fun navigateToSubstitutionsB(position: Int) {
        telemeter.record(
            PurchaseHistoryCarouselAnalyticsEvent.NavigateToSubsReviewB(position + 1)
        )
    }

    companion object {
        /**
         * These strings are sent verbatim as usage contexts, so editing one changes the reported
         * analytics value.
         */
        const val CHECK_IN_USAGE_CONTEXT = "i'm here"
        const val NO_MY_WAY_USAGE_CONTEXT = "on my way"
        const val ADD_ITEMS_USAGE_CONTEXT = "add items"
    }
}
