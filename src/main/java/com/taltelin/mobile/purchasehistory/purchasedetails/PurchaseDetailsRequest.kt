/*
 * Models the ways to request purchase details: a Kcp order, with or without store numbers, or a
 * receipt ID; the sealed root lets a when over Kcp and Receipt cover every request.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.ReceiptID

sealed class PurchaseDetailsRequest {
    /**
     * Shared base for both order variants, so orderID, purchaseType and orderStatus can be read
     * without checking which variant a request is.
     */
    abstract class Kcp : PurchaseDetailsRequest() {
        abstract val orderID: String
        abstract val purchaseType: PurchaseType
        abstract val orderStatus: OrderStatus
    }

    data class KcpWithStore(
        override val orderID: String,
        override val purchaseType: PurchaseType,
        override val orderStatus: OrderStatus,
        val divisionNumber: String,
        val storeNumber: String
    ) : Kcp()

    data class KcpOnly(
        override val orderID: String,
        override val purchaseType: PurchaseType,
        override val orderStatus: OrderStatus
    ) : Kcp()

    data class Receipt(val receiptID: ReceiptID) : PurchaseDetailsRequest()
}
