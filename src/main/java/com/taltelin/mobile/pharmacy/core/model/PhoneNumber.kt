package com.taltelin.mobile.pharmacy.core.model

import com.taltelin.mobile.extensions.removeNonNumberAndCountryCode
import com.squareup.moshi.JsonClass

/**
 * Represents a building block object [PhoneNumber] class for PhoneNumber.
 *
 * property countryCode country code , type: [String]
 * property areaCode area code , type: [String]
 * property phoneNumber phone number, type: [String]
 *
 * @constructor Creates a [PhoneNumber] object.
 */
@JsonClass(generateAdapter = true)
data class PhoneNumber(
    val countryCode: String?,
    val areaCode: String?,
    val phoneNumber: String?
) {

    /**
     * Converts the PhoneNumber into a formatted String
     * @return String The phone number in format = "(111) 111-1111"
     */
    fun toFormattedPhoneNumber(): String? {
        // substring throws when phoneNumber is shorter than 3 characters, and the catch turns that
        // into null. For example, "513" and "5551234" give "(513) 555-1234".
        return try {
            if (!areaCode.isNullOrBlank() && !phoneNumber.isNullOrBlank()) {
                val first = phoneNumber.substring(0, 3)
                val last = phoneNumber.substring(3)
                "($areaCode) $first-$last"
            } else {
                null
            }
        } catch (error: Exception) {
            null
        }
    }

    companion object {
        /**
         * Returns the PhoneNumber object
         * @param phoneNumber the phone number in format- "1110001111" or "+11110001111"
         * @return [PhoneNumber] the phone number object
         */
        fun buildFromString(phoneNumber: String?): PhoneNumber? {
            val sanitizedNumberString = phoneNumber?.removeNonNumberAndCountryCode()
            // Only exactly 10 remaining characters are accepted. "5135551234" splits into area
            // code "513" and number "5551234", and countryCode stays null.
            if (sanitizedNumberString == null || sanitizedNumberString.length != 10) {
                return null
            }
            val areaCode = sanitizedNumberString.substring(0, 3)
            val phonePart = sanitizedNumberString.substring(3)
            return PhoneNumber(
                null, areaCode, phonePart
            )
        }
    }
}
