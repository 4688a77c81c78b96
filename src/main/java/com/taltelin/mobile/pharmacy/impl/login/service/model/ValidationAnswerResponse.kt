/*
 * Holds the result of an answer check: whether the answer was valid and whether the account is
 * locked.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationAnswerResponse(
    val isValid: Boolean,
    @Json(name = "accountIsLocked") val isLocked: Boolean,
)
