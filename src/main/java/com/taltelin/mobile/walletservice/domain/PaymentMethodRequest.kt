/*
 * Holds an encrypted PIN together with a paymentgram string.
 */
package com.taltelin.mobile.walletservice.domain

data class PaymentMethodRequest(
    val encryptedPin: String,
    val paymentgram: String,
)
