/*
 * Converts a JSON object with "name" and "pricePaid" members to and from
 * KcpDetailsResponseALayer.OtherFees using Moshi. Both members are optional: fromJson leaves a
 * missing one null and skips any member it does not know. toJson always writes both names and
 * hands each value to a nullable adapter obtained once from the Moshi instance in the constructor.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
public class KcpDetailsResponseALayer_OtherFeesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KcpDetailsResponseALayer.OtherFees>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must follow this order: 0 is name and 1 is pricePaid.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "pricePaid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * javaObjectType asks for the boxed java.lang.Double rather than primitive double, which
     * matches the nullable field type.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "pricePaid")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.OtherFees").append(')')
        }

    public override fun fromJson(reader: JsonReader): KcpDetailsResponseALayer.OtherFees {
        var name: String? = null
        var pricePaid: Double? = null
        reader.beginObject()
        // If a key repeats, its later value overwrites the earlier one, because each branch simply
        // reassigns the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> pricePaid = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KcpDetailsResponseALayer.OtherFees(
            name = name,
            pricePaid = pricePaid,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: KcpDetailsResponseALayer.OtherFees?):
            Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pricePaid")
        nullableDoubleAdapter.toJson(writer, value_.pricePaid)
        writer.endObject()
    }
}
