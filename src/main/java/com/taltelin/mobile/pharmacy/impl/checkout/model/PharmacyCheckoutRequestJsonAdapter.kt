/*
 * Converts PharmacyCheckoutRequest to and from JSON, mapping Kotlin property names to wire names.
 * Reading matches each key against a fixed options table by index. It hands values to a shared
 * String adapter or to a list adapter obtained from Moshi. Writing emits the four fields in a
 * fixed order. Null values are rejected in both directions, and reading also rejects missing
 * fields.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PharmacyCheckoutRequest]; the JsonClass annotation
 * lets Moshi find it.
 */
@Suppress("UNCHECKED_CAST")
class PharmacyCheckoutRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacyCheckoutRequest>() {
    /**
     * The order here fixes the indexes 0 to 3 that selectName returns in fromJson, so reordering
     * requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cardId", "loyaltyNum", "selfPatientNumber", "rxRecordDetails"
    )

    /**
     * One String adapter serves all three string fields, and the field name argument is used in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cardId"
    )

    /**
     * Item mapping is left to whichever adapter Moshi resolves for a List of PharmacyCheckoutItem.
     */
    private val listOfPharmacyCheckoutItemAdapter: JsonAdapter<List<PharmacyCheckoutItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PharmacyCheckoutItem::class.java
            ),
            emptySet(),
            "items"
        )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PharmacyCheckoutRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PharmacyCheckoutRequest {
        // Fields stay null until their key is read, so the constructor call can tell when a key is
        // missing.
        var cardId: String? = null
        var loyaltyCardNumber: String? = null
        var primaryPatientId: String? = null
        var items: List<PharmacyCheckoutItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching options index, or -1 for any other key. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once, naming both the Kotlin property and the
                    // JSON key.
                    cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardId",
                        "cardId",
                        reader
                    )
                }
                1 -> {
                    loyaltyCardNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "loyaltyCardNumber",
                        "loyaltyNum",
                        reader
                    )
                }
                2 -> {
                    primaryPatientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "primaryPatientId",
                        "selfPatientNumber",
                        reader
                    )
                }
                3 -> {
                    items = listOfPharmacyCheckoutItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "items",
                        "rxRecordDetails",
                        reader
                    )
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra input fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that was never seen fails here. For example, input lacking rxRecordDetails throws
        // a missing-property error for items.
        return PharmacyCheckoutRequest(
            cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
            loyaltyCardNumber = loyaltyCardNumber ?: throw Util.missingProperty(
                "loyaltyCardNumber",
                "loyaltyNum",
                reader
            ),
            primaryPatientId = primaryPatientId ?: throw Util.missingProperty(
                "primaryPatientId",
                "selfPatientNumber",
                reader
            ),
            items = items ?: throw Util.missingProperty("items", "rxRecordDetails", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PharmacyCheckoutRequest?) {
        // Callers that need null output must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardId")
        stringAdapter.toJson(writer, value_.cardId)
        writer.name("loyaltyNum")
        stringAdapter.toJson(writer, value_.loyaltyCardNumber)
        writer.name("selfPatientNumber")
        stringAdapter.toJson(writer, value_.primaryPatientId)
        writer.name("rxRecordDetails")
        listOfPharmacyCheckoutItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
