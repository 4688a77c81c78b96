package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

/**
 * One image of an image set, for one screen density ([target]).
 */
@JsonClass(generateAdapter = true)
data class ImageContract(
    val width: Long,
    val height: Long,
    val name: String,
    val target: String,
    val ext: String,
    val url: String
)
