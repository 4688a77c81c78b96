/*
 * Pairs a monetization flag with a list of espot image sets, mapped to JSON.
 */
package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AmpItemContract(
    public val isMonetized: Boolean,
    public val espotItems: List<ImageSetContract>
)
