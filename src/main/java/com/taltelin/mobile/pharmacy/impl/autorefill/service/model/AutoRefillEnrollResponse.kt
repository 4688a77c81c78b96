/*
 * Result of an enrollment call, holding a success flag and an optional error message.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoRefillEnrollResponse(
    val errorMessage: String?,
    val isSuccessful: Boolean
)
