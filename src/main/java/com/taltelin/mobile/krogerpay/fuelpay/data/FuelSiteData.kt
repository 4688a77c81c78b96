/*
 * Maps a fuel site's JSON payload to its pump responses and sale items, and is Parcelable so it
 * can travel in Android bundles.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelSiteData (
    @SerializedName("pumps")
    @Expose
    val pumps: List<PumpIdResponse>,
    @SerializedName("items")
    @Expose
    val items: List<FuelSiteItem>
) : Parcelable
