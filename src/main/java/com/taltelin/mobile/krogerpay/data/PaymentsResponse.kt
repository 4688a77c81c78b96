/*
 * Pairs a Data body with a Meta block in one immutable value.
 */
package com.taltelin.mobile.krogerpay.data

data class PaymentsResponse(
    val data: Data,
    val meta: Meta
)
