package com.taltelin.mobile.krogerpay.fuelpay.data

// Arguments are passed positionally: max goes to itemID and itemId goes to max.
fun FuelProductLoyalty.toFuelProduct(): FuelProduct {
    return FuelProduct(
        this.max,
        this.itemId
    )
}
