package com.taltelin.mobile.monetization.model.contracts

import com.squareup.moshi.JsonClass

/**
 * The AMP asset of a targeted onsite ad.
 */
@JsonClass(generateAdapter = true)
data class AmpToaContract(
    val data: AmpDataContract
)
