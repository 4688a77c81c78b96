package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

/** Reads [DateString] values as the start of that day in the device's zone, and writes the date back. */
class DateStringAdapter {
    @ToJson
    fun toJson(@DateString value: ZonedDateTime): String = value.toLocalDate().toString()

    @DateString
    @FromJson
    fun fromJson(input: String): ZonedDateTime = LocalDate.parse(input).atStartOfDay(ZoneId.systemDefault())
}
