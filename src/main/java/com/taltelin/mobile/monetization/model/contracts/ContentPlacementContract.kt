/*
 * Wraps placement data under a single required data field for JSON.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ContentPlacementContract(
    public val data: PlacementDataContract
)
