/*
 * Outer response envelope: the authorization sits under the key data, then under fuel.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FuelAuthorizeALayerResponse(
    @SerializedName("data")
    @Expose
    val data: FuelAuth
)
