package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonClass

/**
 * Wrapper class for use with Moshi to build a "List" with a JSON string variable outside the
 * array.
 */
@JsonClass(generateAdapter = true)
data class DeliveryOptionsRequestWrapper(
    val facilityId: String,
    val deliveryOptionRequest: List<DeliveryOptionRequest>
)
