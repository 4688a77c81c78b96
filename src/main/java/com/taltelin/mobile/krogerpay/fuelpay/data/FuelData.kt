/*
 * Wraps the fuel site data that arrives under the JSON key "fuel", and is Parcelable so it can
 * travel in Android bundles.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelData(
    @Expose
    @SerializedName("fuel")
    var fuelCentreData: FuelSiteData,

): Parcelable
