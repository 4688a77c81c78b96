package com.taltelin.mobile.pharmacy.impl.wallet.model

import com.squareup.moshi.JsonClass

/**
 * Cards Response
 */
@JsonClass(generateAdapter = true)
data class CardsResponse(val addUrl: String, val editUrl: String, val authAmount: Double?, val cards: List<PharmacyPaymentCardResponse>?)
