/*
 * Each method sends one fixed EReceiptEvents object to the injected Telemeter. The methods take no
 * arguments and keep no state of their own, so they can be called in any order.
 */
package com.taltelin.mobile.purchasehistory.ereceipt.analytics

import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Class with methods to record eReceipt view related analytics events
 */
class EReceiptAnalytics @Inject constructor(private val telemeter: Telemeter) {
    fun receiptImagePageLoaded() {
        telemeter.record(EReceiptEvents.PageLoaded)
    }

    fun receiptImageShared() {
        telemeter.record(EReceiptEvents.ShareReceipt)
    }

    /**
     * Records the event that carries both a scenario facet and a page-view facet.
     */
    fun refundReceiptViewed() {
        telemeter.record(EReceiptEvents.RefundReceipt)
    }
}
