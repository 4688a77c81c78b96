/*
 * Converts SubmitRetailRefillRequest to and from JSON with Moshi, using the wire keys
 * pickUpStoreID, pickupDateTime, card and orderRefillPrescriptions. Reading stores each field in a
 * nullable local as its key appears, and builds the object only after the whole JSON object has
 * been read. Writing emits the four keys in a fixed order. Nested values go through adapters taken
 * from the Moshi instance at construction.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("Unused")
internal class SubmitRetailRefillRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<SubmitRetailRefillRequest>() {

    /**
     * The order of these keys fixes the indices that selectName returns: 0 is the store id, 1 the
     * pickup time, 2 the card and 3 the prescriptions, so reordering this list without the when
     * branches would mix up the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pickUpStoreID",
        "pickupDateTime",
        "card",
        "orderRefillPrescriptions"
    )
    /**
     * One String adapter serves both the store id and the pickup time.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "facilityId")
    private val cardIdWrapperAdapter: JsonAdapter<CardIdWrapper> =
        moshi.adapter<CardIdWrapper>(CardIdWrapper::class.java, emptySet(), "cardIdWrapper")
    /**
     * The list adapter is requested with a parameterized List<OrderRefillPrescription> type so
     * that the element type is kept for the adapter lookup.
     */
    private val listOfOrderRefillPrescriptionAdapter: JsonAdapter<List<OrderRefillPrescription>> =
        moshi.adapter<List<OrderRefillPrescription>>(Types.newParameterizedType(List::class.java,
        OrderRefillPrescription::class.java), emptySet(), "prescriptionsList")

    override fun toString(): String = StringBuilder(47).append("GeneratedJsonAdapter(").append(
        "SubmitRetailRefillRequest"
    ).append(')').toString()

    override fun fromJson(reader: JsonReader): SubmitRetailRefillRequest {
        var _facilityId: String? = null
        var _promiseDateTime: String? = null
        var _cardIdWrapper: CardIdWrapper? = null
        var _prescriptionsList: List<OrderRefillPrescription>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value, and an explicit JSON null for any known
            // key throws at once instead of being stored.
            when (reader.selectName(options)) {
                0 -> {
                    val value: String = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("facilityId", "pickUpStoreID",
                            reader)
                    _facilityId = value
                }
                1 -> {
                    val value: String = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("promiseDateTime", "pickupDateTime", reader)
                    _promiseDateTime = value
                }
                2 -> {
                    val value: CardIdWrapper = cardIdWrapperAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("cardIdWrapper", "card", reader)
                    _cardIdWrapper = value
                }
                3 -> {
                    val value: List<OrderRefillPrescription> =
                            listOfOrderRefillPrescriptionAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("prescriptionsList",
                            "orderRefillPrescriptions", reader)
                    _prescriptionsList = value
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared is reported here as a missing property, naming both the Kotlin
        // property and its JSON key; for example, a body without card fails on cardIdWrapper.
        return SubmitRetailRefillRequest(
            facilityId = _facilityId ?: throw Util.missingProperty("facilityId", "pickUpStoreID",
                    reader),
            promiseDateTime = _promiseDateTime ?: throw Util.missingProperty("promiseDateTime",
                    "pickupDateTime", reader),
            cardIdWrapper = _cardIdWrapper ?: throw Util.missingProperty("cardIdWrapper", "card",
                    reader),
            prescriptionsList = _prescriptionsList ?:
                    throw Util.missingProperty("prescriptionsList", "orderRefillPrescriptions",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitRetailRefillRequest?) {
        // Null cannot be written directly, so callers that want null output must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("pickUpStoreID")
        stringAdapter.toJson(writer, value_.facilityId)
        writer.name("pickupDateTime")
        stringAdapter.toJson(writer, value_.promiseDateTime)
        writer.name("card")
        cardIdWrapperAdapter.toJson(writer, value_.cardIdWrapper)
        writer.name("orderRefillPrescriptions")
        listOfOrderRefillPrescriptionAdapter.toJson(writer, value_.prescriptionsList)
        writer.endObject()
    }
}
