/*
 * Holds the loyalty payload's one "fuel" field, typed as Fuel.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class FuelLoyaltyData(
    val fuel: Fuel
)
