package com.taltelin.mobile.pharmacy.impl.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A card in the user's Pharmacy Account wallet
 * @property id The identifier of the card
 * @property maskedCardNumber The card number with its sensitive digits masked
 * @property cardExpirationMonth The card's expiration month
 * @property cardExpirationYear The card's expiration year
 * @property status Status of the card
 * @property isDefault True if it's the default payment card, false otherwise
 * @property billingZipCode the Billing zip code associated with the card
 * @property isExpired True if the card is expired, false otherwise
 * @property extendedDetails more details of the card
 * @property billingAddress the optional address associated with the card
 */
@JsonClass(generateAdapter = true)
data class PharmacyPaymentCardResponse(
    @Json(name = "cardId") val id: String,
    val maskedCardNumber: String,
    val cardExpirationMonth: Int,
    val cardExpirationYear: Int,
    val status: String,
    @Json(name = "default") val isDefault: Boolean,
    val billingZipCode: String,
    val isExpired: Boolean,
    val extendedDetails: ExtendedDetails,
    val billingAddress: BillingAddress? = null
)
