package com.taltelin.mobile.membership.enrollment.model.enrollment

/**
 * Details of a successful membership checkout.
 */
data class CheckoutSuccess(
    val startDate: String,
    val endDate: String,
    val orderId: String,
    val duration: String,
    val durationNatural: String,
    val name: String,
    val benefits: List<BoostPerkItem>,
    val price: String?
)
