/*
 * Reads and writes KcpDetailsResponseALayer.Packages, a shipment record made of a nested shipment
 * date, four string fields and a list of contents. fromJson walks the object once and sends each
 * known member, by its index in options, to one of three adapters resolved in the constructor. It
 * builds the result only after endObject, so any field whose member did not appear stays null.
 * toJson writes all six names in a fixed order through the same adapters, so the given Moshi
 * instance must be able to serialize ShipmentDate and Contents.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
public class KcpDetailsResponseALayer_PackagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KcpDetailsResponseALayer.Packages>() {
    /**
     * Indices 0 to 5 must line up with the when branches in fromJson. Adding a field means
     * appending its name here and adding a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shipmentDate", "trackingNumber",
            "trackingUrl", "shippingCarrier", "status", "contents")

    private val nullableShipmentDateAdapter: JsonAdapter<KcpDetailsResponseALayer.ShipmentDate?> =
            moshi.adapter(KcpDetailsResponseALayer.ShipmentDate::class.java,
            emptySet(), "shipmentDate")

    /**
     * This one String adapter serves trackingNumber, trackingUrl, shippingCarrier and status. The
     * field name passed to Moshi is only the first of those four.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "trackingNumber")

    private val nullableListOfContentsAdapter: JsonAdapter<List<KcpDetailsResponseALayer.Contents>?>
            =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            KcpDetailsResponseALayer.Contents::class.java), emptySet(), "contents")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.Packages").append(')') }

    public override fun fromJson(reader: JsonReader): KcpDetailsResponseALayer.Packages {
        var shipmentDate: KcpDetailsResponseALayer.ShipmentDate? = null
        var trackingNumber: String? = null
        var trackingUrl: String? = null
        var shippingCarrier: String? = null
        var status: String? = null
        var contents: List<KcpDetailsResponseALayer.Contents>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the member name. On -1 the name is still pending, so
            // the fallback branch must skip the name before it skips the value.
            when (reader.selectName(options)) {
                0 -> shipmentDate = nullableShipmentDateAdapter.fromJson(reader)
                1 -> trackingNumber = nullableStringAdapter.fromJson(reader)
                2 -> trackingUrl = nullableStringAdapter.fromJson(reader)
                3 -> shippingCarrier = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                // An empty JSON array gives an empty list, while a missing member leaves contents
                // null, so the two cases stay distinguishable.
                5 -> contents =
                        nullableListOfContentsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KcpDetailsResponseALayer.Packages(
            shipmentDate = shipmentDate,
            trackingNumber = trackingNumber,
            trackingUrl = trackingUrl,
            shippingCarrier = shippingCarrier,
            status = status,
            contents = contents,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: KcpDetailsResponseALayer.Packages?):
            Unit {
        // Only the top-level value has to be non-null. Null fields inside it go to the nullable
        // adapters, and whether they appear as null or are left out depends on the writer's
        // serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shipmentDate")
        nullableShipmentDateAdapter.toJson(writer, value_.shipmentDate)
        writer.name("trackingNumber")
        nullableStringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("trackingUrl")
        nullableStringAdapter.toJson(writer, value_.trackingUrl)
        writer.name("shippingCarrier")
        nullableStringAdapter.toJson(writer, value_.shippingCarrier)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("contents")
        nullableListOfContentsAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
