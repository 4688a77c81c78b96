/*
 * Holds the list of fuel products for a reward, with the field marked for Gson through Expose.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class FuelProductsAuthorize(
    @Expose val fuelProductInfoList: List<FuelProduct>
)
