package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class representing the operational hours of a pharmacy location for a specific weekday.
 *
 * @property day The day of the week
 * @property openingTime Opening time
 * @property closingTime Closing time
 * @property open24Hours When true, indicates the store is open 24 hours this day
 * @property isClosed When true, indicates the store is closed this day
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class OperationalHours(
    @Json(name = "dayOfTheWeek")
    val day: Int,
    @Json(name = "pharmacyOpeningTime")
    val openingTime: String,
    @Json(name = "pharmacyClosingTime")
    val closingTime: String,
    @Json(name = "isOpen24Hours")
    val open24Hours: Boolean,
    @Json(name = "closed")
    val isClosed: Boolean = false,
)
