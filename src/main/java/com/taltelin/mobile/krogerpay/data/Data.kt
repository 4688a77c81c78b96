/*
 * Wraps a single PaymentALayer under the field payment, nothing else.
 */
package com.taltelin.mobile.krogerpay.data

data class Data(
    val payment: PaymentALayer,
)
