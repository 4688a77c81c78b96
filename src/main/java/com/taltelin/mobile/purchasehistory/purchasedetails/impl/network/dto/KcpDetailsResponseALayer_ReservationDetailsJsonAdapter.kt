/*
 * Converts KcpDetailsResponseALayer.ReservationDetails to and from JSON, with reservationStart,
 * reservationEnd and modifiableUntil all held as ZonedDateTime. All three share one adapter that
 * is requested with the V3Date qualifier, so the date text format depends entirely on the adapter
 * the Moshi instance registers for that qualifier. fromJson accepts the three members in any order
 * and ignores unknown ones. toJson writes them back in a fixed order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime

/**
 * The JsonAdapter for [com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.
 * KcpDetailsResponseALayer.ReservationDetails].
 */
@StabilityInferred(parameters = 0)
public class KcpDetailsResponseALayer_ReservationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KcpDetailsResponseALayer.ReservationDetails>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("reservationStart", "reservationEnd", "modifiableUntil")

    /**
     * The lookup runs once, at construction, and Moshi throws there if it cannot supply a
     * ZonedDateTime adapter qualified by V3Date.
     */
    private val nullableZonedDateTimeAtV3DateAdapter: JsonAdapter<ZonedDateTime?> =
            moshi.adapter(ZonedDateTime::class.java, setOf(V3Date()),
            "reservationStart")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String =
        buildString(65) {
            append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.ReservationDetails")
                    .append(')')
        }

    public override fun fromJson(reader: JsonReader):
            KcpDetailsResponseALayer.ReservationDetails {
        var reservationStart: ZonedDateTime? = null
        var reservationEnd: ZonedDateTime? = null
        var modifiableUntil: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"reservationEnd": ..., "extra": 1}, index 1 fills reservationEnd and
            // "extra" yields -1 and is skipped. reservationStart and modifiableUntil stay null.
            when (reader.selectName(options)) {
                0 -> reservationStart = nullableZonedDateTimeAtV3DateAdapter.fromJson(reader)
                1 -> reservationEnd = nullableZonedDateTimeAtV3DateAdapter.fromJson(reader)
                2 -> modifiableUntil = nullableZonedDateTimeAtV3DateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must follow the loop so that the reader leaves this object fully consumed for
        // whoever reads next.
        reader.endObject()
        return KcpDetailsResponseALayer.ReservationDetails(
            reservationStart = reservationStart,
            reservationEnd = reservationEnd,
            modifiableUntil = modifiableUntil,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: KcpDetailsResponseALayer.ReservationDetails?
    ): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The write order is fixed here rather than taken from the input, so reading and then
        // writing reorders members and drops any that fromJson skipped.
        writer.beginObject()
        writer.name("reservationStart")
        nullableZonedDateTimeAtV3DateAdapter.toJson(writer, value_.reservationStart)
        writer.name("reservationEnd")
        nullableZonedDateTimeAtV3DateAdapter.toJson(writer, value_.reservationEnd)
        writer.name("modifiableUntil")
        nullableZonedDateTimeAtV3DateAdapter.toJson(writer, value_.modifiableUntil)
        writer.endObject()
    }
}
