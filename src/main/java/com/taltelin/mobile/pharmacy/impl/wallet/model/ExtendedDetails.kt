package com.taltelin.mobile.pharmacy.impl.wallet.model

import com.squareup.moshi.JsonClass

/**
 * Model class for extended details of a Pharmacy payment card
 * @property type The type of card
 * @property name The name associated with the card
 * @property brand The brand of the card
 * @property description a general description of the card
 * @property issuer The issuer of the card
 */
@JsonClass(generateAdapter = true)
data class ExtendedDetails(
    val type: PaymentCardType,
    val name: String,
    val brand: String,
    val description: String,
    val issuer: String
)
