package com.taltelin.mobile.instore.map.promotions.domain

import com.squareup.moshi.JsonClass

/** One promotion of the in-store map content: its name, its billboard and pin images, and its products' UPCs. */
@JsonClass(generateAdapter = true)
data class PromoContract(
    val name: String,
    val billboardImageUrl: String,
    val pinImageUrl: String,
    val upcs: List<String>
)
