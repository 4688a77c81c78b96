/*
 * Wraps the list of images in an image set's data.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageSetDataContract(
    val images: List<ImageContract>
)
