/*
 * Converts SubmitDeliveryRequestWrapper values to and from JSON objects with Moshi, nesting a list
 * of SubmitDeliveryPrescription under prescriptions. fromJson reads the names in any order through
 * the options table and holds each value in a nullable local until the object ends. It then
 * requires all four values. toJson writes the three strings and then the list, delegating each
 * list item to whatever adapter Moshi supplies for SubmitDeliveryPrescription.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmitDeliveryRequestWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<SubmitDeliveryRequestWrapper>() {
    /**
     * Each name's position is the number selectName returns in fromJson and must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardId", "facilityId", "deliveryDate", "prescriptions")

    /**
     * One String adapter is shared by cardId, facilityId and deliveryDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardId")

    /**
     * The adapter is requested for the parameterized type List<SubmitDeliveryPrescription>, so
     * Moshi converts each element with its adapter for SubmitDeliveryPrescription rather than
     * treating the items as untyped maps.
     */
    private val listOfSubmitDeliveryPrescriptionAdapter: JsonAdapter<List<SubmitDeliveryPrescription>> = moshi.adapter(Types.newParameterizedType(List::class.java, SubmitDeliveryPrescription::class.java), emptySet(), "prescriptions")

    @Suppress("DefaultLocale")
    override fun toString(): String {
        return StringBuilder(50).append("GeneratedJsonAdapter(").append("SubmitDeliveryRequestWrapper").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): SubmitDeliveryRequestWrapper {
        reader.beginObject()
        var cardId: String? = null
        var facilityId: String? = null
        var deliveryDate: String? = null
        var prescriptions: List<SubmitDeliveryPrescription>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the four known keys throws unexpectedNull immediately
                // instead of leaving the local unset.
                0 -> cardId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cardId", "cardId", reader)
                1 -> facilityId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("facilityId", "facilityId", reader)
                2 -> deliveryDate = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryDate", "deliveryDate", reader)
                // An empty array is accepted and gives an empty list; only null here, or an absent
                // key, makes the read fail.
                3 -> prescriptions = listOfSubmitDeliveryPrescriptionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prescriptions", "prescriptions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their whole values, nested arrays included, are skipped, so
                    // extra fields from the server do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A duplicate key keeps the last value read; any key never seen throws missingProperty,
        // which names the property and its JSON key.
        return SubmitDeliveryRequestWrapper(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facilityId", reader),
            deliveryDate = deliveryDate ?: throw Util.missingProperty(
                "deliveryDate", "deliveryDate", reader
            ),
            prescriptions = prescriptions ?: throw Util.missingProperty("prescriptions", "prescriptions", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitDeliveryRequestWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("facilityId")
        stringAdapter.toJson(writer, value_.facilityId)
        writer.name("deliveryDate")
        stringAdapter.toJson(writer, value_.deliveryDate)
        // The list is written last, after the three string fields, and each item is encoded by the
        // element adapter.
        writer.name("prescriptions")
        listOfSubmitDeliveryPrescriptionAdapter.toJson(writer, value_.prescriptions)
        writer.endObject()
    }
}
