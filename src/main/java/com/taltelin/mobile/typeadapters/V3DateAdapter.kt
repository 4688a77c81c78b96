/*
 * Moshi adapter converting V3Date-qualified ZonedDateTime values to and from ISO offset date-time
 * strings.
 */
package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/** Reads and writes [V3Date] values, e.g. "2019-05-31T20:31:00-04:00". */
class V3DateAdapter {
    @ToJson
    fun toJson(@V3Date value: ZonedDateTime): String = value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * Input without an offset, like "2019-05-31T20:31:00", makes parse throw
     * DateTimeParseException.
     */
    @V3Date
    @FromJson
    fun fromJson(input: String): ZonedDateTime = ZonedDateTime.parse(input, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
