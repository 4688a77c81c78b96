/*
 * Request body for a fuel loyalty call, made of the site, pump, card and fuel product fields; no
 * field renames its key, so the JSON keys are the property names.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

data class FuelLoyaltyALayerRequest(

    @Expose
    val division: String,

    @Expose
    val storeNumber: String,

    @Expose
    val pumpId: String,

    @Expose
    val cardNumber: String,

    @Expose
    val fuelProducts: FuelProducts

)
