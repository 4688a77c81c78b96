/*
 * Response envelope whose single "data" field holds the loyalty result.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class FuelLoyaltyALayerResponse(
    val data: FuelLoyaltyData
)
