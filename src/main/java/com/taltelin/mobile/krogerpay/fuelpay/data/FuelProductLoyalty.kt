/*
 * Loyalty-side product with no Gson annotations; toFuelProduct converts it into a FuelProduct.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

data class FuelProductLoyalty(
    val max: String,
    val itemId: String
)
