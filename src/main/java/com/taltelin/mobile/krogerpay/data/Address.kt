/*
 * Postal address: ordered street lines plus city, country, postal code and state.
 */
package com.taltelin.mobile.krogerpay.data

data class Address(
    val addressLines: List<String>,
    val cityTown: String,
    val countryCode: String,
    val postalCode: String,
    val stateProvince: String
)
