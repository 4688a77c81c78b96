package com.taltelin.mobile.pharmacy.impl.wallet.model

import com.squareup.moshi.JsonClass

/**
 * Billing address
 */
@JsonClass(generateAdapter = true)
data class BillingAddress(val addressLine1: String, val city: String, val state: String, val zipCode: String, val zip: String, val countryCode: String, val addressLine2: String?)
