/*
 * Holds only a PaymentPage, under the field named payment.
 */
package com.taltelin.mobile.krogerpay.data

data class Meta(
    val payment: PaymentPage
)
