/*
 * Holds one order's substitution state: the pickup location and support contact, whether the
 * substitution and pickup windows have expired, whether it was submitted, and its items split into
 * actionable and non-actionable lists.
 */
package com.taltelin.mobile.substitutions.models

import com.taltelin.mobile.substitutions.models.dtos.ActionableItem
import com.taltelin.mobile.substitutions.models.dtos.NonActionableItem
import com.taltelin.mobile.substitutions.models.dtos.ReservationInfo

/**
 * As a data class, equals and copy cover every field, including both item lists and the upcDetails
 * map. reservationInfo is nullable.
 */
data class SubstitutionsOrder(
    val orderId: String,
    val isSubstitutionWindowExpired: Boolean,
    val isPickupWindowExpired: Boolean,
    val address: String,
    val city: String,
    val state: String,
    val vanityName: String,
    val supportPhoneNumber: String,
    val isSubmitted: Boolean,
    val reservationInfo: ReservationInfo?,
    val actionableItems: List<ActionableItem>,
    val nonActionableItems: List<NonActionableItem>,
    val facilityName: String,
    val upcDetails: Map<String, UpcDetail>
)
