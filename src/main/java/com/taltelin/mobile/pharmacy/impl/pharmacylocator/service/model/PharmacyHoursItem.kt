package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Data Class to represent pharmacy hours item json
 *
 * @property openHours represents the open hours for a specific day of the week.
 * @property day represents a Day of the week.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PharmacyHoursItem(
    @Json(name = "OpenHours")
    val openHours: String,
    @Json(name = "Day")
    val day: String
) : Parcelable
