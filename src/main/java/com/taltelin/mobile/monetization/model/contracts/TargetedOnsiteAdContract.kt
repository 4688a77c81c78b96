/*
 * Holds one targeted onsite ad read from JSON; all fields are non-null, and only url can be
 * reassigned.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.taltelin.mobile.monetization.model.AdType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TargetedOnsiteAdContract(
    val id: String,
    val impressionId: String,
    val type: AdType,
    val imageUrl: String,
    var url: String,
    val position: Int,
    val name: String,
    val slotId: String
)
