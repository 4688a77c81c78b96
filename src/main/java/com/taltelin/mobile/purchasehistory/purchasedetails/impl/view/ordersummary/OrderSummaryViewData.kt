package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary

import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseType

/**
 * View data for order summary
 */
data class OrderSummaryViewData(
    val allPaymentDetails: List<PurchaseHistoryAtlas.PaymentDetails>,
    val loyaltyCardLastFour: String?,
    val orderNumber: String?,
    val costSummary: PurchaseHistoryAtlas.CostSummary,
    val status: OrderStatus,
    val purchaseType: PurchaseType,
    val orderDate: String,
    val hasRefunds: Boolean
)
