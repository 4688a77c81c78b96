/*
 * Maps payment JSON for mobile pay with capitalized keys; the preset amount defaults to null, so
 * Kotlin callers may omit it.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Payment(
    @SerializedName("MobileAppPresetAmount")
    @Expose
    val mobileAppPresetAmount: String?=null,

    @SerializedName("MobilePayData")
    @Expose
    val mobilePayData: String,

    @SerializedName("ZipCode")
    @Expose
    val zipCode: String?
)
