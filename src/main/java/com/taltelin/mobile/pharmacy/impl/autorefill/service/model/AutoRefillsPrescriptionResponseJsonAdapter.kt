/*
 * Converts AutoRefillsPrescriptionResponse to and from JSON with Moshi. The constructor resolves
 * one delegate adapter per value type. fromJson matches each key against a fixed options table by
 * index, hands the value to the matching delegate, and builds the object only after the closing
 * brace. toJson writes all nine keys in a fixed order. Required fields fail on an explicit null or
 * when absent, while nullable ones simply stay null.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AutoRefillsPrescriptionResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AutoRefillsPrescriptionResponse>() {
    /**
     * Each name's position here is the case number in fromJson's when, so "lastFilled" at index 3
     * lands in lastFilledData; reordering this list without renumbering the cases would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("drugName",
            "rxNumber", "rxRecordNumber", "lastFilled", "isRXEnrolledForAutoRefill", "refillStatus",
            "autoRefillSuspended", "overdue", "lastFillQuantity")

    /**
     * Reused for all four non-null String fields: drugName, rxNumber, rxRecordNumber and
     * isRXEnrolledForAutoRefill.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
            "prescriptionName")

    /**
     * The element type is the boxed Integer, because a parameterized List cannot hold primitive
     * ints.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            kotlin.collections.emptySet(), "lastFilledData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "prescriptionRefillStatus")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            kotlin.collections.emptySet(), "suspended")

    /**
     * javaObjectType requests the boxed java.lang.Double, which matches the nullable
     * lastFillQuantity field.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            kotlin.collections.emptySet(), "lastFillQuantity")

    override fun toString(): String = StringBuilder(53)
            .append("GeneratedJsonAdapter(").append("AutoRefillsPrescriptionResponse").append(')')
            .toString()

    /**
     * Values are first gathered into nullable locals so that a key never seen can be told apart
     * from one that was read; if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AutoRefillsPrescriptionResponse {
        reader.beginObject()
        var prescriptionName: String? = null
        var rxId: String? = null
        var rxRecordNum: String? = null
        var lastFilledData: List<Int>? = null
        var autoRefillToggle: String? = null
        var prescriptionRefillStatus: String? = null
        var suspended: Boolean? = null
        var overdue: Boolean? = null
        var lastFillQuantity: Double? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside options, and that branch skips both the
            // name and its value, so extra fields sent by the server do not break parsing.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field throws at once, naming both the
                // Kotlin property and the JSON key.
                0 -> prescriptionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prescriptionName",
                        "drugName", reader)
                1 -> rxId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
                        "rxNumber", reader)
                2 -> rxRecordNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxRecordNum",
                        "rxRecordNumber", reader)
                // For nullable fields, a JSON null and an absent key both leave the local null
                // without error.
                3 -> lastFilledData = nullableListOfIntAdapter.fromJson(reader)
                4 -> autoRefillToggle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoRefillToggle",
                        "isRXEnrolledForAutoRefill", reader)
                5 -> prescriptionRefillStatus = nullableStringAdapter.fromJson(reader)
                6 -> suspended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suspended",
                        "autoRefillSuspended", reader)
                7 -> overdue = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overdue",
                        "overdue", reader)
                8 -> lastFillQuantity = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before construction, so the reader has already moved past it even
        // if a missing-property check then throws.
        reader.endObject()
        // Named arguments are evaluated in order, so an object holding only drugName fails on
        // rxNumber first, with missingProperty.
        return AutoRefillsPrescriptionResponse(
                prescriptionName = prescriptionName ?: throw Util.missingProperty("prescriptionName",
                        "drugName", reader),
                rxNumber = rxId ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                rxRecordNum = rxRecordNum ?: throw Util.missingProperty("rxRecordNum", "rxRecordNumber",
                        reader),
                lastFilledData = lastFilledData,
                autoRefillToggle = autoRefillToggle ?: throw Util.missingProperty("autoRefillToggle",
                        "isRXEnrolledForAutoRefill", reader),
                prescriptionRefillStatus = prescriptionRefillStatus,
                suspended = suspended ?: throw Util.missingProperty("suspended",
                        "autoRefillSuspended", reader),
                overdue = overdue ?: throw Util.missingProperty("overdue", "overdue", reader),
                lastFillQuantity = lastFillQuantity
        )
    }

    /**
     * Accepts only non-null values; a null value_ throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AutoRefillsPrescriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the JSON key names rather than the property names, so the output reads back
        // through fromJson.
        writer.beginObject()
        writer.name("drugName")
        stringAdapter.toJson(writer, value_.prescriptionName)
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("rxRecordNumber")
        stringAdapter.toJson(writer, value_.rxRecordNum)
        writer.name("lastFilled")
        nullableListOfIntAdapter.toJson(writer, value_.lastFilledData)
        writer.name("isRXEnrolledForAutoRefill")
        stringAdapter.toJson(writer, value_.autoRefillToggle)
        writer.name("refillStatus")
        nullableStringAdapter.toJson(writer, value_.prescriptionRefillStatus)
        writer.name("autoRefillSuspended")
        booleanAdapter.toJson(writer, value_.suspended)
        writer.name("overdue")
        booleanAdapter.toJson(writer, value_.overdue)
        writer.name("lastFillQuantity")
        nullableDoubleAdapter.toJson(writer, value_.lastFillQuantity)
        writer.endObject()
    }
}
