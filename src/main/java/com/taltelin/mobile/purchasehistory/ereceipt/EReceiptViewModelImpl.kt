/*
 * Backs the e-receipt screen by holding the invoice, refund receipt and refund-selection flag as
 * plain mutable fields, which callers set before reading, and by building an eSpot request from
 * the current store on each call.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.data.LAFSelectors
import javax.inject.Inject

class EReceiptViewModelImpl @Inject constructor(
    private val lafSelectors: LAFSelectors,
) : EReceiptViewModel() {
    override var invoice: Invoice? = null
    override var refundReceipt: RefundReceipt? = null
        get() = field
        set(value) {
            field = value
        }

    override var selectRefundReceipt: Boolean = false

    override fun eSpotRequest(): ESpotRequest? {
        val storeId = lafSelectors.storeId()
        // Without a store id there is no request, so callers get null.
        return if (storeId != null) {
            ESpotRequest(
                storeId.division,
                storeId.store,
                mutableListOf(""),
                ESpotSource.StartMyCart,
                ESpotTarget.PurchaseDetails,
            )
        } else {
            null
        }
    }
}
