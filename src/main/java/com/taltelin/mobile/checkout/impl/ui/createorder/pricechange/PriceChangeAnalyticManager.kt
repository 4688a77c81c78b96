package com.taltelin.mobile.checkout.impl.ui.createorder.pricechange

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.events.PageViewEvent
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.CheckoutPriceChangeViewModel.CheckoutPriceChangeItem
import com.taltelin.mobile.checkout.impl.ui.createorder.pricechange.analytics.PriceChangeAnalyticEvents
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/** Class to fire Price Change Analytics */
class PriceChangeAnalyticManager @Inject constructor(
    private val telemeter: Telemeter
) {
    /**
     * Analytic for landing on the price change screen
     */
    fun firePriceChangeScreenLoads() {
        // Recorded each time initViewModel runs, not once per screen instance.
        telemeter.record(PageViewEvent(AppPageName.CheckoutPriceChange))
    }

    /**
     * Analytic for the accept and continue click on the price change screen
     */
    fun fireAcceptAndContinue(items: List<CheckoutPriceChangeItem>) {
        // The full item list goes with the event, including items whose price fell.
        telemeter.record(PriceChangeAnalyticEvents.AcceptAndContinueEvent(items))
    }
}
