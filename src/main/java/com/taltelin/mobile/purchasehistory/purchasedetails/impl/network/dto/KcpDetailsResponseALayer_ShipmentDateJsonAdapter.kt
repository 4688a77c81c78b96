/*
 * Maps a JSON object with the string members "value" and "timezone" to
 * KcpDetailsResponseALayer.ShipmentDate and back. Both members pass as raw strings through a
 * single nullable String adapter. No date or zone parsing happens here, so any format checks
 * belong to the code that reads the resulting fields.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
public class KcpDetailsResponseALayer_ShipmentDateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KcpDetailsResponseALayer.ShipmentDate>() {
    /**
     * Index 0 is "value" and index 1 is "timezone", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "timezone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "value")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String =
        buildString(59) {
            append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.ShipmentDate")
                    .append(')')
        }

    public override fun fromJson(reader: JsonReader): KcpDetailsResponseALayer.ShipmentDate {
        var value: String? = null
        var timezone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> value = nullableStringAdapter.fromJson(reader)
                1 -> timezone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KcpDetailsResponseALayer.ShipmentDate(
            value = value,
            timezone = timezone,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: KcpDetailsResponseALayer.ShipmentDate?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written. A null member still goes through the nullable adapter, so
        // whether it shows up in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }
}
