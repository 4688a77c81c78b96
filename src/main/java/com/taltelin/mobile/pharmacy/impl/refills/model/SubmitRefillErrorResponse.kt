package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonClass

/**
 * Data class for parsing an error response.
 *
 * @param errorMessage The readable description of the error
 */
@JsonClass(generateAdapter = true)
data class SubmitRefillErrorResponse(
    val errorMessage: String?
)
