/*
 * Models the JSON reply for a substitutions order as three nested data classes. The root holds an
 * optional data object, which holds an optional substitutionsService object carrying the order's
 * details. Because both wrappers are nullable, callers must unwrap data and then
 * substitutionsService before reading any order field. Each @Json name ties a property to its JSON
 * key.
 */
package com.taltelin.mobile.substitutions.models.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SubstitutionsOrderResponse(@Json(name = "data") val data: Data?) {

    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class Data(@Json(name = "substitutionsService") val substitutionsService: Substitution?)

    /**
     * Most fields default to an empty string, false or an empty list when no value is passed.
     * reservationInfo has no default, so every construction must supply it, even if only as null.
     */
    @JsonClass(generateAdapter = true)
    @StabilityInferred(parameters = 0)
    data class Substitution(
        @Json(name = "orderId") val orderId: String = "",
        @Json(name = "isSubstitutionWindowExpired") val isSubstitutionWindowExpired: Boolean = false,
        @Json(name = "isPickupWindowExpired") val isPickupWindowExpired: Boolean = false,
        @Json(name = "address") val address: String = "",
        @Json(name = "city") val city: String = "",
        @Json(name = "state") val state: String = "",
        @Json(name = "vanityName") val vanityName: String = "",
        @Json(name = "supportPhoneNumber") val supportPhoneNumber: String = "",
        @Json(name = "isSubmitted") val isSubmitted: Boolean = false,
        @Json(name = "reservationInfo") val reservationInfo: ReservationInfo?,
        @Json(name = "actionableItems") val actionableItems: List<ActionableItem> = emptyList(),
        @Json(name = "nonActionableItems") val nonActionableItems: List<NonActionableItem> = emptyList(),
        @Json(name = "facilityName") val facilityName: String = "",
        @Json(name = "allUpcsFromOrder") val allUpcsFromOrder: List<String> = emptyList(),
        @Json(name = "message") val message: String = ""
    ) {
        companion object
    }

    companion object
}
