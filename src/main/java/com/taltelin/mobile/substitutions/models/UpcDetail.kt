/*
 * Moshi JSON model whose properties all have defaults, so any key may be absent from the input;
 * categoryCodes is the only mutable property.
 */
package com.taltelin.mobile.substitutions.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpcDetail(
    val customerFacingSize:String? = null,
    val description: String? = null,
    val imageUri: String? = null,
    val deliveryEligible: Boolean = false,
    val pickupEligible: Boolean = false,
    val shipEligible: Boolean = false,
    val promoPrice: Double? = 0.0,
    val modalityType:String? = null,
    var categoryCodes: List<String> = listOf()
)
