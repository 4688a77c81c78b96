/*
 * Holds a patient profile parsed from JSON by Moshi, with @Json mapping wire keys such as
 * "patientNumber" or "mobile" onto clearer property names. The default address comes as flat
 * top-level keys like "city" and "zip", kept apart from the addresses list.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses a generated adapter here. Non-null properties without defaults must be present in the
 * JSON, or parsing throws JsonDataException. Nullable ones accept a missing key or an explicit
 * null.
 */
@JsonClass(generateAdapter = true)
data class PatientProfileResponse(
    @Json(name = "patientNumber") val patientId: String,
    val firstName: String,
    val lastName: String,
    val gender: String,
    val homePhone: PhoneNumber?,
    @Json(name = "mobile") val mobilePhone: PhoneNumber?,
    @Json(name = "email") val emailId: String?,
    val dob: String,
    val relationshipType: PersonInfoRelationship,
    val loyaltyCardNumber: String?,
    val insuranceInfo: List<String>?,
    val allergies: List<String>?,
    @Json(name = "billings") val billingInfoList: List<BillingInformation>?,
    val notificationSettings: NotificationSettings,
    val enrolledForAutoRefill: Boolean,
    val notifyByEmail: Boolean,
    val notifyByVoice: Boolean,
    val notifyByText: Boolean,
    val isMailOrder: Boolean,
    val isPrimary: Boolean,
    val addresses: List<Address>?,
    @Json(name = "addressLineOne") val defaultAddressLine1: String?,
    @Json(name = "addressLineTwo") val defaultAddressLine2: String?,
    @Json(name = "city") val defaultCity: String?,
    @Json(name = "state") val defaultState: String?,
    @Json(name = "zip") val defaultZip: String?,
    @Json(name = "country") val defaultCountry: String?,
    @Json(name = "addressId") val defaultAddressId: String?,
    val userName: String,
    val eprnAccountNumber: String
)
