/*
 * Response describing a link's state flags, with patientFirstName, message, refillGroups and an
 * optional sessionExpired. patientFirstName and message have no defaults, so decoding fails when
 * either is missing.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RxTrackerStatusForLinkResult(
    @Json(name = "valid") val linkValid: Boolean = false,
    @Json(name = "expired") val linkExpired: Boolean = false,
    @Json(name = "locked") val linkLocked: Boolean = false,
    val dobRequired: Boolean = false,
    val pickedUp: Boolean = false,
    @Json(name = "returned") val returnedToStock: Boolean = false,
    val patientFirstName: String,
    val message: String,
    @Json(name = "refillGroups") val refillGroups: MutableList<RefillsGroup>? = mutableListOf(),
    val sessionExpired: Boolean? = null
)
