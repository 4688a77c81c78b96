package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonClass

/**
 * Response model for Guest Refill Plugin
 * @param errorMessage
 * @param errorCode
 * @param details
 * @param successful
 */
@JsonClass(generateAdapter = true)
data class GFSubmitResponse(
    val errorMessage: String?,
    val errorCode: String?,
    val details: Details?,
    val successful: Boolean,
)
