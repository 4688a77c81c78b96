/*
 * Holds a store's latitude and longitude as strings. It is Parcelable so it can be passed between
 * Android components, and it is read from JSON through Moshi.
 */
package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class StoreLatLong(
    val lat: String,
    val lng: String
) : Parcelable
