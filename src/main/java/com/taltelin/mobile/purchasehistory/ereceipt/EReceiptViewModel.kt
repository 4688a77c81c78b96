/*
 * Abstract state for e-receipt screens: an invoice, an optional refund receipt and an ESpot
 * request.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.espot.model.ESpotRequest

/**
 * Base view model class for e-receipts.
 */
abstract class EReceiptViewModel : ViewModel() {
    abstract var invoice: Invoice?
    abstract var refundReceipt: RefundReceipt?
    abstract var selectRefundReceipt: Boolean
    /**
     * Computed on every read, so it follows refundReceipt without extra bookkeeping.
     */
    val showTabs: Boolean
        get() = refundReceipt != null
    abstract fun eSpotRequest(): ESpotRequest?
}
