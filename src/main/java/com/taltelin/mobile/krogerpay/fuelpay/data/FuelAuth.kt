/*
 * Wraps the fuel authorization result, which Gson maps from the JSON key fuel.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FuelAuth(
    @SerializedName("fuel")
    @Expose
    var fuelCentreData: FuelAuthorizeResp
)
