/*
 * Reads and writes RefillHistory as a JSON object through Moshi. The constructor asks the given
 * Moshi for one adapter per field type, and both directions reuse them. fromJson matches each key
 * against a fixed name table and keeps values in nullable locals. It builds the model only after
 * the whole object is read, so key order in the input does not matter. toJson always writes the
 * same eight keys in one fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model

import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ShippingAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON serializer for [RefillHistory] model.
 */
public class RefillHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefillHistory>() {
    /**
     * selectName returns the position of a key in this list, so the order must match the numbered
     * branches in fromJson. For example, "shippedAddress" is 3 and goes to detailsAddress.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formattedFillDate",
            "amountPaidByPatient", "productName", "shippedAddress", "quantity", "daysOfSupply",
            "fillChannel", "insuranceNameList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "fillDate")

    /**
     * The five required String fields share this adapter. A JSON null still comes back from it as
     * null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "amountPaid")

    private val nullableShippingAddressAdapter: JsonAdapter<ShippingAddress?> =
            moshi.adapter(ShippingAddress::class.java, emptySet(), "detailsAddress")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "insurers")

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RefillHistory").append(')')
    }

    public override fun fromJson(reader: JsonReader): RefillHistory {
        // Locals start as null so that a field that never appeared can be caught when the model is
        // built at the end.
        var fillDate: String? = null
        var amountPaid: String? = null
        var prescriptionName: String? = null
        var detailsAddress: ShippingAddress? = null
        var quantity: String? = null
        var supplyDays: String? = null
        var requestMethod: String? = null
        var insurers: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options.
            when (reader.selectName(options)) {
                0 -> fillDate = nullableStringAdapter.fromJson(reader)
                // An explicit null for a required key fails at once. For example,
                // "amountPaidByPatient": null throws with both the Kotlin name and the JSON name.
                1 -> amountPaid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amountPaid", "amountPaidByPatient", reader)
                2 -> prescriptionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prescriptionName", "productName", reader)
                3 -> detailsAddress = nullableShippingAddressAdapter.fromJson(reader)
                4 -> quantity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "quantity", "quantity", reader)
                5 -> supplyDays = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "supplyDays", "daysOfSupply", reader)
                6 -> requestMethod = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestMethod", "fillChannel", reader)
                7 -> insurers = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unlisted keys are ignored instead of failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared are reported as missing here. fillDate, detailsAddress
        // and insurers simply stay null when absent.
        return RefillHistory(
            fillDate = fillDate,
            amountPaid = amountPaid ?: throw Util.missingProperty("amountPaid",
                    "amountPaidByPatient", reader),
            prescriptionName = prescriptionName ?: throw Util.missingProperty("prescriptionName",
                    "productName", reader),
            detailsAddress = detailsAddress,
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            supplyDays = supplyDays ?: throw Util.missingProperty("supplyDays", "daysOfSupply",
                    reader),
            requestMethod = requestMethod ?: throw Util.missingProperty("requestMethod",
                    "fillChannel", reader),
            insurers = insurers
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RefillHistory?) {
        // A null model is rejected instead of being written as JSON null; nullSafe() covers that
        // case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional values are passed to their adapters unchanged. Whether they appear as null
        // entries depends on the writer's settings.
        writer.beginObject()
        writer.name("formattedFillDate")
        nullableStringAdapter.toJson(writer, value_.fillDate)
        writer.name("amountPaidByPatient")
        stringAdapter.toJson(writer, value_.amountPaid)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.prescriptionName)
        writer.name("shippedAddress")
        nullableShippingAddressAdapter.toJson(writer, value_.detailsAddress)
        writer.name("quantity")
        stringAdapter.toJson(writer, value_.quantity)
        writer.name("daysOfSupply")
        stringAdapter.toJson(writer, value_.supplyDays)
        writer.name("fillChannel")
        stringAdapter.toJson(writer, value_.requestMethod)
        writer.name("insuranceNameList")
        nullableListOfStringAdapter.toJson(writer, value_.insurers)
        writer.endObject()
    }
}
