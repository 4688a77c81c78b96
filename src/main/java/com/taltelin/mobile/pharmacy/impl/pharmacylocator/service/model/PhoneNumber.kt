/*
 * Holds a phone number split into an area code and a local part, with an optional second number
 * nested under the JSON key "phone", and formats the outer pair for display.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PhoneNumber(
    val areaCode: String?,
    val phoneNumber: String?,
    @Json(name = "phone")
    val autoRefillPhone: PhoneNumber? = null
) {
    fun formatPhoneNumber(): String? {
        try {
            if (!areaCode.isNullOrBlank() && !phoneNumber.isNullOrBlank()) {
                // For areaCode "555" and phoneNumber "1234567", this gives "(555) 123-4567". The
                // nested autoRefillPhone is never used.
                return "($areaCode) ${phoneNumber.substring(0, 3)}-${phoneNumber.substring(3)}"
            }
        } catch (e: Exception) {
            // numbers too short to split yield null
        }
        return null
    }
}
