/*
 * Holds expiry strings, a name, a payment token and an Int position.
 */
package com.taltelin.mobile.krogerpay.data

data class TaltelinPay(
    val expirationMonth: String,
    val expirationYear: String,
    val name: String,
    val paymentToken: String,
    val position: Int
)
