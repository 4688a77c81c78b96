/*
 * One image size entry, read and written by a generated Moshi adapter.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptUpProductImageSizeResponse(
    val descriptor: String,
    val resourcePath: String
)
