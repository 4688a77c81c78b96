/*
 * Holds a fuel customer's info and fuel rewards together as one value.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class Fuel(
    val fuelCustomerInfo: FuelCustomerInfo,
    val fuelRewards: FuelRewards
)
