/*
 * Balance-check request body carrying only the payment method to query.
 */
package com.taltelin.mobile.walletservice.domain

data class CheckBalanceRequest(
    val paymentMethod: PaymentMethodRequest
)
