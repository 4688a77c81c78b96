/*
 * Carries an error body made of a message, a code and an HTTP status. Every field defaults to
 * null, so any of them may be absent from the JSON.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class PharmacyErrorResponse(
  val errorMessage: String? = null,
  val errorCode: String? = null,
  val httpStatus: Int? = null
)
