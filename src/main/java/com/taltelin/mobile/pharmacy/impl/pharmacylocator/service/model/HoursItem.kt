/*
 * Parcelable opening-hours entry read from JSON, with Day holding the day and OpenHours the hours
 * text.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class HoursItem(
    @Json(name = "OpenHours")
    val openHours: String,
    @Json(name = "Day")
    val day: String
) : Parcelable
