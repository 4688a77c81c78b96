package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

/**
 * The targeted onsite ads of a response.
 */
@JsonClass(generateAdapter = true)
class TargetedOnSiteAdDataContract internal constructor(
    internal val espots: List<TargetedOnsiteAdContract>
)
