/*
 * Moshi parses the error details, and each absent JSON field is read as null.
 */
package com.taltelin.mobile.alayer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorsMoshi(
    val code: String?,
    val reason: String?,
    val statusCode: Int?
)
