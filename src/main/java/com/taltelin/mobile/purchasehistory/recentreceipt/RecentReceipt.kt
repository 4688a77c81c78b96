/*
 * Carries what a receipt card shows as OrderViewData: the purchase type, a ready-formatted date
 * string, the order summary and an optional location.
 */
package com.taltelin.mobile.purchasehistory.recentreceipt

import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.model.PurchaseType

data class RecentReceipt constructor(
    val purchaseType: PurchaseType,
    val displayDate: String,
    val orderSummary: OrderSummary,
    val displayLocation: String?
) : OrderViewData
