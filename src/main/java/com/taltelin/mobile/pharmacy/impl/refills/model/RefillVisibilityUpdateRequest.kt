package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

/**
 * Request object for updating whether an Rx is shown in the refill list.
 *
 * @property facilityId id for the active pharmacy.
 * @property rxNumber pharmacy assigned ID for the Rx.
 * @property isHidden boolean representation for if the given rx
 * item should be hidden from the user's refill list
 */
@JsonClass(generateAdapter = true)
data class RefillVisibilityUpdateRequest(
    val facilityId: String,
    val rxNumber: String,
    val isHidden: Boolean
)
