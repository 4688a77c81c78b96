/*
 * Carries the result of an auto-refill update: a required success flag and an optional error
 * message.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class UpdateAutoRefillsResponse(
    val errorMessage: String?,
    val isSuccessful: Boolean
)
