/*
 * Describes a web sign-in reply. isLinked, accountLocked and accountTemporarilyUnlocked must be
 * present, while every other field may be null. The properties isLocked and sessionToken are
 * mapped from the JSON keys locked and sessionId.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSignInResponse(
    val invalid: Boolean?,
    @Json(name = "locked") val isLocked: Boolean?,
    val isLinked: Boolean,
    val message: String?,
    @Json(name = "sessionId") val sessionToken: String?,
    val accountLocked: Boolean,
    val accountTemporarilyUnlocked: Boolean,
    val loginTime: String?,
    val email: String?
)
