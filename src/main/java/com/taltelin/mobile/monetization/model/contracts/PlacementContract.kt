/*
 * Holds a placement's ids plus integer position, slot and version fields, all required by Moshi's
 * adapter.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacementContract(
    val assetId: String,
    val id: String,
    val position: Int,
    val slotId: Int,
    val versionKey: Int
)
