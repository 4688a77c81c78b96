/*
 * One prescription entry decoded by Moshi's generated adapter: the five defaulted fields may be
 * missing from the JSON, while rxNumber, facilityNum and humanReadableMessages must be present and
 * non-null.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrescriptionsItem(
    val rxNumber: String,
    val promiseDateTime: String?,
    val eligibleForRefill: Boolean = false,
    val isCallDoctor: Boolean = false,
    val callDoctor: Boolean = false,
    val refillStatus: String = "",
    val refillable: Boolean = false,
    val facilityNum: String,
    val refillsRemaining: Int?,
    val humanReadableMessages: List<HumanReadableMessagesItem>
)
