package com.taltelin.mobile.checkout.impl.domain

/**
 * A promotion applied to the checkout: its [name] (the code the shopper entered), what it gives
 * and the [amount] it takes off (negative), with the coupon that carries it.
 */
data class PromoCode(
    val description: String,
    val name: String,
    val amount: Double,
    val couponId: String
)
