/*
 * Holds a placement's asset id, id, position, slot id and version key.
 */
package com.taltelin.mobile.monetization.model

data class Placement(
    val assetId: String,
    val id: String,
    val position: Int,
    val slotId: Int,
    val versionKey: Int
)
