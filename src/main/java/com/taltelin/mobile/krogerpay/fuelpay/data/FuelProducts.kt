/*
 * Wraps the product list, which is sent under the key "fuelProductInfoList".
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class FuelProducts(

    @Expose
    val fuelProductInfoList: List<FuelProductInfo>

)
