/*
 * Converts GFQueryRequest to and from a JSON object with the keys patientPhoneNumber,
 * pharmacyPhoneNumber, rxNumbers and query, passing each value to a sub-adapter taken from the
 * Moshi instance at construction. Reading collects fields in any order into locals and rejects
 * explicit nulls. It then picks a constructor: the plain one when query was present, or a
 * reflectively found defaults constructor, cached in constructorRef, when it was absent. The three
 * non-boolean fields must be present or reading fails, and writing emits all four keys in a fixed
 * order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class GFQueryRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GFQueryRequest>() {
    /**
     * The order of these names fixes the indices that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patientPhoneNumber",
            "pharmacyPhoneNumber", "rxNumbers", "query")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.setOf(), "patientPhoneNumber")

    /**
     * Built from a parameterized List<RxNumbersItem> type so Moshi resolves an adapter for the
     * element type rather than a raw list.
     */
    private val listOfRxNumbersItemAdapter: JsonAdapter<List<RxNumbersItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RxNumbersItem::class.java)
        , kotlin.collections.setOf(), "rxNumbers")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            kotlin.collections.setOf(), "query")

    @Volatile
    private var constructorRef: Constructor<GFQueryRequest>? = null

    /**
     * Capacity 36 is the exact length: 21 characters of "GeneratedJsonAdapter(", 14 of
     * "GFQueryRequest" and 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("GFQueryRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GFQueryRequest {
        var patientPhoneNumber: String? = null
        var pharmacyPhoneNumber: String? = null
        var rxNumbers: List<RxNumbersItem>? = null
        var query: Boolean = false
        // Bit 3 is cleared once "query" has been read; otherwise its default value is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched key's index in options, or -1 for an unknown key; a
            // JSON null for any known key throws unexpectedNull instead of being stored.
            when (reader.selectName(options)) {
                0 ->
                    patientPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientPhoneNumber",
                    "patientPhoneNumber", reader)
                1 ->
                    pharmacyPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacyPhoneNumber",
                    "pharmacyPhoneNumber", reader)
                2 ->
                    rxNumbers = listOfRxNumbersItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumbers",
                    "rxNumbers", reader)
                3 -> {
                    query = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
                    reader)
                    // Example: mask0 starts as -1 with every bit set, and after this line it
                    // equals ~8, the value the check after endObject compares against.
                    mask0 = mask0 and (1 shl 3).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when query was read, so every parameter has a supplied value and the ordinary
        // constructor can be called directly.
        if (mask0 == (1 shl 3).inv()) {
            return GFQueryRequest(
                    patientPhoneNumber = patientPhoneNumber ?: throw Util.missingProperty("patientPhoneNumber",
                    "patientPhoneNumber", reader),
                    pharmacyPhoneNumber = pharmacyPhoneNumber ?: throw Util.missingProperty("pharmacyPhoneNumber",
                    "pharmacyPhoneNumber", reader),
                    rxNumbers = rxNumbers ?: throw Util.missingProperty("rxNumbers", "rxNumbers", reader),
                    query = query
                    )
        }
        // Use the synthetic defaults constructor so that absent properties get their default values.
        val localConstructor: Constructor<GFQueryRequest> = this.constructorRef
                ?: GFQueryRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the synthetic signature: the four values, then mask0 with bit 3 still
        // set so the constructor substitutes query's default, then null for the marker slot;
        // required fields still throw missingProperty when absent.
        return localConstructor.newInstance(
                patientPhoneNumber ?: throw Util.missingProperty("patientPhoneNumber",
                "patientPhoneNumber", reader),
                pharmacyPhoneNumber ?: throw Util.missingProperty("pharmacyPhoneNumber",
                "pharmacyPhoneNumber", reader),
                rxNumbers ?: throw Util.missingProperty("rxNumbers", "rxNumbers", reader),
                query,
                mask0,
                null
                )
    }

    /**
     * Only non-null values are accepted; wrapping this adapter with nullSafe handles nulls before
     * they reach here.
     */
    override fun toJson(writer: JsonWriter, value_: GFQueryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patientPhoneNumber")
        stringAdapter.toJson(writer, value_.patientPhoneNumber)
        writer.name("pharmacyPhoneNumber")
        stringAdapter.toJson(writer, value_.pharmacyPhoneNumber)
        writer.name("rxNumbers")
        listOfRxNumbersItemAdapter.toJson(writer, value_.rxNumbers)
        writer.name("query")
        booleanAdapter.toJson(writer, value_.query)
        writer.endObject()
    }
}
