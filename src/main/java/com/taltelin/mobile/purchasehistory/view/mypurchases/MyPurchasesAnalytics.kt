/*
 * Records My Purchases telemetry through an injected Telemeter: a page-view event when the orders
 * page loads, and start-navigate events when the user leaves an order for one of its follow-up
 * flows. Each navigate method takes a zero-based list position and records position + 1 as the
 * item index.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

class MyPurchasesAnalytics @Inject constructor(private val telemeter: Telemeter) {
    fun ordersPageLoaded() {
        telemeter.record(
            PageViewEvent(
                pageName = AppPageName.Mypurchases,
            ),
        )
    }

    /**
     * Example: tapping the first order (position 0) records itemIndex 1. The usage context here
     * comes from UsageContext.ModifyOrder, while check-in and on-my-way pass string literals.
     */
    fun navigateToModify(position: Int) {
        telemeter.record(
            StartNavigateEvent(
                pageName = AppPageName.Mypurchases,
                componentName = "my purchases",
                usageContext = UsageContext.ModifyOrder.value,
                itemIndex = position + 1,
            ),
        )
    }

    fun navigateToCheckIn(position: Int) {
        telemeter.record(
            StartNavigateEvent(
                pageName = AppPageName.Mypurchases,
                componentName = "my purchases",
                usageContext = "check in",
                itemIndex = position + 1,
            ),
        )
    }

    fun navigateToOnMyWay(position: Int) {
        telemeter.record(
            StartNavigateEvent(
                pageName = AppPageName.Mypurchases,
                componentName = "my purchases",
                usageContext = "be there in 15!",
                itemIndex = position + 1,
            ),
        )
    }

    /**
     * Substitution review events come from MyPurchasesAnalyticsEvent; the +1 is applied here, so
     * the event receives a one-based index.
     */
    fun navigateToSubstitutionsA(position: Int) {
        telemeter.record(
            MyPurchasesAnalyticsEvent.NavigateToSubsReviewA(position + 1),
        )
    }

    /**
     * Same as variant A but records the B usage-context string.
     */
    fun navigateToSubstitutionsB(position: Int) {
        telemeter.record(
            MyPurchasesAnalyticsEvent.NavigateToSubsReviewB(position + 1),
        )
    }
}
