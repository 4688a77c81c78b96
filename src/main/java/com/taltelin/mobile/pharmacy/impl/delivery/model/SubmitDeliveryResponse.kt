/*
 * Response to a delivery submission, reporting success under the JSON key isSuccessful.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitDeliveryResponse(
    @Json(name = "isSuccessful")
    val isSuccess: Boolean,
)
