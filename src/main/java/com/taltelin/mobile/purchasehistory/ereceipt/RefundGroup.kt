/*
 * Bundles refund payments and refunded items under a single date string.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas

data class RefundGroup(
    val date: String,
    val payments: List<PurchaseHistoryAtlas.RefundPaymentDetails>,
    val items: List<EReceiptItemDetails>
)
