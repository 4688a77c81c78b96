package com.taltelin.mobile.purchasehistory.pendingorder.model

import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/**
 * A pending (in-progress) order as the pending order widget and carousel show it.
 *
 * @param pendingOrderState where the order stands.
 * @param duration the order window's display text.
 * @param primaryText the hand-off location's display text, if any.
 */
data class PendingOrderData(
    private val pendingOrderState: PendingOrderState,
    val purchaseType: PurchaseType,
    private val duration: String,
    private val primaryText: String?,
    private val purchaseDetails: PurchaseDetails,
    val orderSummary: OrderSummary
) : OrderViewData {
    val state: PendingOrderState get() = pendingOrderState
    val orderWindowDisplayDateTime: String get() = duration
    val displayLocation: String? get() = primaryText
    val details: PurchaseDetails get() = purchaseDetails
}
