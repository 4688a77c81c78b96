/*
 * Wraps site configuration JSON, whose payload sits under the "data" key.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetALayerSiteConfigResponse(
    @SerializedName("data")
    @Expose
    val data: FuelData
)
