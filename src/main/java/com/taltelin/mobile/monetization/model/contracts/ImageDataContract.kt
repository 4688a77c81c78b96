/*
 * Pairs an image set's AMP schema with the images it holds.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDataContract(
    val schema: SchemaContract,
    val data: ImageSetDataContract
)
