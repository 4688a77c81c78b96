package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

/**
 * <pre>
 * {
 *   "adPlacements": []
 * }
 * </pre>
 */
@JsonClass(generateAdapter = true)
data class PlacementDataContract(
    val adPlacements: List<PlacementContract>
)
