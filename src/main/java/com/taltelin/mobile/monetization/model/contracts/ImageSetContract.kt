package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

/**
 * One ad of an AMP asset: its images, its text and where it leads.
 */
@JsonClass(generateAdapter = true)
data class ImageSetContract(
    val imageSet: ImageDataContract,
    val altText: String,
    val linkTitle: String,
    val url: String,
    val nativeUrl: String
)
