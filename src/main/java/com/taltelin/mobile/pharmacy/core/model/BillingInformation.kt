/*
 * Holds one stored payment card for Moshi's generated adapter; the JSON key expired maps to
 * isExpired, and nickname maps to cardNickName, the only nullable field.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingInformation(

    val cardholderFirstName: String,

    val cardholderLastName: String,

    val cardId: String,

    val cardTypeDescription: String,

    val expirationMonth: String,

    val expirationYear: String,

    @Json(name = "expired")
    val isExpired: Boolean,

    val lastFourDigits: String,

    @Json(
        name = "nickname"
    )
    val cardNickName: String?
)
