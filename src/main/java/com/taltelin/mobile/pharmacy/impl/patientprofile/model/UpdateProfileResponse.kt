package com.taltelin.mobile.pharmacy.impl.patientprofile.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response model for update patient profile API call.
 */
@JsonClass(generateAdapter = true)
data class UpdateProfileResponse(
    val success: Boolean = false,
    val isSuccessful: Boolean = false,
    @Json(name = JSON_NAME_ERROR_MESSAGE)
    val error: String? = null,
) {
    /**
     * Checks if the response indicates a successful update.
     * Either the "success" or the "isSuccessful" flag counts.
     *
     * @return true if the update was successful, false otherwise
     */
    fun isSuccess(): Boolean = success || isSuccessful

    /**
     * The error property uses the "errorMessage" key on the wire. It must stay in step with the
     * adapter's option list.
     */
    private companion object {
        const val JSON_NAME_ERROR_MESSAGE = "errorMessage"
    }
}
