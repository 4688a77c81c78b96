/*
 * Holds pharmacy store details parsed by a Moshi-generated adapter, renaming several JSON keys and
 * defaulting the retail and delivery flags to false when absent. Computed getters each pick one
 * name, phone number and time zone from overlapping optional fields, so callers need not choose
 * between the duplicates.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class PharmacyStoreDetailsResponse(
    val facilityId: String,
    val facilityType: String? = null,
    val pharmacyType: String? = null,
    val legalName: String? = null,
    val pharmacyLegalName: String? = null,
    val vanityName: String? = null,
    val brand: String? = null,
    val phone: PhoneNumber? = null,
    val phoneNumber: PhoneNumber?,
    val address: StoreAddressResponse,
    val onlineOrderingEnabled: Boolean,
    val onlinePaymentsEnabled: Boolean,
    @Json(name = "pharmacyTimeZone")
    val timeZone: String?,
    val timeZoneId: String? = null,
    @Json(name = "pharmacySchedule")
    val schedule: PharmacySchedule? = null,
    @Json(name = "retail")
    val isRetail: Boolean = false,
    @Json(name = "delivery")
    val isDeliveryEnabled: Boolean = false
) {
    /**
     * Resolves the best available pharmacy display name from the current response fields.
     *
     * Preference order:
     * 1. [vanityName]
     * 2. [legalName]
     * 3. [pharmacyLegalName]
     */
    val pharmacyName: String?
        get() = when {
            // Blank strings count as missing, so a vanity name of only spaces falls through to the
            // legal name.
            !vanityName.isNullOrBlank() -> vanityName
            !legalName.isNullOrBlank() -> legalName
            !pharmacyLegalName.isNullOrBlank() -> pharmacyLegalName
            else -> null
        }
    /**
     * Prefers phone; unlike the name and time zone getters, this checks only for null, not for
     * blank content.
     */
    val pharmacyPhoneNumber: PhoneNumber?
        get() = phone ?: phoneNumber
    val pharmacyTimeZone: String?
        get() = when {
            // timeZone comes from the pharmacyTimeZone key; if it is null or blank, timeZoneId is
            // used instead.
            !timeZone.isNullOrBlank() -> timeZone
            !timeZoneId.isNullOrBlank() -> timeZoneId
            else -> null
        }
}
