package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The service's answer to the shopper's substitution choices (its nested types have generated adapters). */
data class SubstitutionsSubmissionResponse(@Json(name = "data") val data: Data?) {

    @JsonClass(generateAdapter = true)
    data class Data(@Json(name = "substitutionsService") val substitutionsService: SubstitutionsSubmission?)

    @JsonClass(generateAdapter = true)
    data class SubstitutionsSubmission(
        @Json(name = "httpStatus") val httpStatus: Int?,
        @Json(name = "message") val message: String?
    )
}
