package com.taltelin.mobile.substitutions.models.dtos

/**
 * An item of the order whose substitute is settled: [accepted] says whether [substituteUpc] stands
 * in for it.
 */
data class NonActionableItem(
    val upc: String,
    val quantity: Int,
    val substituteUpc: String?,
    val accepted: Boolean
)
