/*
 * Reads and writes KcpDetailsResponseALayer.Status, which pairs a status string with a nested
 * decision date-time and three refund amounts. The refund amounts stay strings, so this adapter
 * does no numeric parsing or rounding. fromJson fills locals by the index selectName reports,
 * skips unknown members and builds Status once the object closes. toJson writes the same five
 * names back in options order and passes decisionDateTime to the nested adapter obtained from
 * Moshi.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
public class KcpDetailsResponseALayer_StatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KcpDetailsResponseALayer.Status>() {
    /**
     * The when in fromJson switches on each name's index: 0 is status, 1 decisionDateTime, 2
     * productRefund, 3 taxRefund and 4 totalRefund.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "decisionDateTime",
            "productRefund", "taxRefund", "totalRefund")

    /**
     * This adapter is shared by status and all three refund fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * It is resolved from the same Moshi instance, so that instance must be able to build an
     * adapter for DecisionDateTime or construction fails.
     */
    private val nullableDecisionDateTimeAdapter: JsonAdapter<KcpDetailsResponseALayer.DecisionDateTime?> =
            moshi.adapter(KcpDetailsResponseALayer.DecisionDateTime::class.java, emptySet(), "decisionDateTime")

    @OptIn(ExperimentalStdlibApi::class)
    public override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.Status").append(')')
        }

    public override fun fromJson(reader: JsonReader): KcpDetailsResponseALayer.Status {
        var status: String? = null
        var decisionDateTime: KcpDetailsResponseALayer.DecisionDateTime? = null
        var productRefund: String? = null
        var taxRefund: String? = null
        var totalRefund: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If the same member appears twice, the last value wins, because each branch simply
            // reassigns its local.
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> decisionDateTime = nullableDecisionDateTimeAdapter.fromJson(reader)
                2 -> productRefund = nullableStringAdapter.fromJson(reader)
                3 -> taxRefund = nullableStringAdapter.fromJson(reader)
                4 -> totalRefund = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KcpDetailsResponseALayer.Status(
            status = status,
            decisionDateTime = decisionDateTime,
            productRefund = productRefund,
            taxRefund = taxRefund,
            totalRefund = totalRefund,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: KcpDetailsResponseALayer.Status?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output order is set by these calls, not by the input order, so reading and then writing
        // reorders members and drops any that fromJson skipped.
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("decisionDateTime")
        nullableDecisionDateTimeAdapter.toJson(writer, value_.decisionDateTime)
        writer.name("productRefund")
        nullableStringAdapter.toJson(writer, value_.productRefund)
        writer.name("taxRefund")
        nullableStringAdapter.toJson(writer, value_.taxRefund)
        writer.name("totalRefund")
        nullableStringAdapter.toJson(writer, value_.totalRefund)
        writer.endObject()
    }
}
