/*
 * Gson maps the JSON key cards into payments; the other three properties use their own names as
 * keys.
 */
package com.taltelin.mobile.krogerpay.data

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    val addUrl: String,
    val editUrl: String,
    val ttl: Int,
    @SerializedName("cards") val payments: List<Payment>
)
