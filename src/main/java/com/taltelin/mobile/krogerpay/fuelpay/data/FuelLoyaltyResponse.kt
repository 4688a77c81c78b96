/*
 * Turns a FuelProductLoyalty into a FuelProduct by copying its item id and max.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

fun FuelProductLoyalty.toFuelProduct(): FuelProduct {
    // Both arguments are Strings, so swapping their order would still compile but give wrong
    // values.
    return FuelProduct(
        this.itemId,
        this.max
    )
}
