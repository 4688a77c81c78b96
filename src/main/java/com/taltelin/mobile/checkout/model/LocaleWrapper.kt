/*
 * Gson model pairing a quote address with an optional location; location defaults to null when
 * omitted.
 */
package com.taltelin.mobile.checkout.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.alayer.address.Location

data class LocaleWrapper(
    @Expose @SerializedName("address") val address: QuoteAddressContract?,
    @Expose @SerializedName("location") val location: Location? = null
)
