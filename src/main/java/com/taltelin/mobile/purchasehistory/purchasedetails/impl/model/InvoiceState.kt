/*
 * Models the invoice that the purchase details can show: nothing, a receipt image, or a native
 * invoice with an optional refund receipt; both available cases set showLink to true.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.model

import com.taltelin.mobile.purchasehistory.ereceipt.Invoice
import com.taltelin.mobile.purchasehistory.ereceipt.RefundReceipt
import com.taltelin.mobile.purchasehistory.model.ReceiptImage

sealed class InvoiceState(val showLink: Boolean) {
    /**
     * Whether this is a native invoice that has a refund receipt
     */
    val hasRefunds: Boolean
        get() = if (this is NativeInvoiceAvailable) {
            // The is check smart-casts this, so refundReceipt can be read here; every other state
            // yields false.
            refundReceipt != null
        } else {
            false
        }

    object Unavailable : InvoiceState(false)

    data class Available(
        val receiptImage: ReceiptImage
    ) : InvoiceState(true)

    data class NativeInvoiceAvailable(
        val invoice: Invoice,
        val refundReceipt: RefundReceipt?
    ) : InvoiceState(true)
}
