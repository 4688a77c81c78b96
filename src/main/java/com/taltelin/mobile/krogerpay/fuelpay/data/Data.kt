/*
 * Wrapper that nests FuelCancelAuth under fuel, reached through CancelAuthResponse.data.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class Data(
    val fuel: FuelCancelAuth
)
