/*
 * Moshi-parsed checkout response that holds only a success flag.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PharmacyCheckoutResponse(
    val success: Boolean
)
