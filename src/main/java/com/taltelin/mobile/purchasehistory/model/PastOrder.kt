package com.taltelin.mobile.purchasehistory.model

/** A completed or canceled order in the purchase history list. */
data class PastOrder(val orderSummary: OrderSummary) : OrderViewData
