/*
 * Wraps a list of order details, empty when the JSON omits it.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptUpMniOrderResponse(
    val orders: List<OptUpOrderDetailResponse> = emptyList(),
)
