/*
 * Groups a fuel customer identifier with its type and status.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class FuelCustomerInfo(
    val fuelCustomerId: String,
    val fuelCustomerIdType: String,
    val fuelCustomerStatus: String
)
