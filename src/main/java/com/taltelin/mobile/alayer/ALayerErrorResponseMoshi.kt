/*
 * Moshi parses an error response, and a missing errors object becomes null.
 */
package com.taltelin.mobile.alayer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ALayerErrorResponseMoshi(val errors: ErrorsMoshi?)
