/*
 * Converts GFSubmitRequest to and from a JSON object whose six keys match its properties. Reading
 * walks the object once and matches each key against a fixed option table. Each value goes to one
 * of three delegate adapters, and a JSON null throws at once. Required keys that never appeared
 * throw only after the object is closed. When the optional query key is absent, the request is
 * built through a reflective constructor that applies the property default. Writing always emits
 * all six keys in the same order.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter use for building GF submit request
 */
public class GFSubmitRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GFSubmitRequest>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("facilityId", "patientPhoneNumber",
            "pharmacyPhoneNumber", "rxNumbers", "query", "promiseTime")

    /**
     * One String adapter serves all four string properties; only its error label names facilityId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "facilityId")

    /**
     * Reads and writes rxNumbers through a MutableList of GFSubmitItem type, while the property
     * itself is typed as a read-only List.
     */
    private val listOfGFSubmitItemAdapter: JsonAdapter<List<GFSubmitItem>> =
            moshi.adapter<List<GFSubmitItem>>(Types.newParameterizedType(MutableList::class.java,
            GFSubmitItem::class.java), emptySet(), "rxNumbers")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "query")

    @Volatile
    private var constructorRef: Constructor<GFSubmitRequest>? = null

    /**
     * The capacity 37 is the exact length of the resulting text: 21 characters for the prefix, 15
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("GFSubmitRequest").append(')') }

    override fun fromJson(reader: JsonReader): GFSubmitRequest {
        var facilityId: String? = null
        var patientPhoneNumber: String? = null
        var pharmacyPhoneNumber: String? = null
        var rxNumbers: List<GFSubmitItem>? = null
        var query: Boolean? = false
        var promiseTime: String? = null
        // Every bit starts set, meaning use the default for that parameter; a bit is cleared only
        // when its value was actually read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> facilityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityId",
                        "facilityId", reader)

                1 -> patientPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientPhoneNumber",
                        "patientPhoneNumber", reader)

                2 -> pharmacyPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pharmacyPhoneNumber",
                        "pharmacyPhoneNumber", reader)

                3 -> rxNumbers = listOfGFSubmitItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumbers",
                        "rxNumbers", reader)

                // Clearing bit 4 (0x10), the fifth constructor parameter, turns -1 into -17 and
                // marks query as supplied.
                4 -> {
                    query = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
                            reader)
                    // $mask is inverted
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> promiseTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promiseTime",
                        "promiseTime", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the reader is not positioned at the end of the object, which the loop above
        // ensures.
        reader.endObject()
        // -17 means query was present, so every constructor argument is known and the plain
        // constructor is used; any other mask, such as an unchanged -1, falls to the reflective
        // path.
        if (mask0 == -17) {
            @Suppress("UNCHECKED_CAST")
            return GFSubmitRequest(
                    facilityId = facilityId ?: throw Util.missingProperty("facilityId", "facilityId", reader),
                    patientPhoneNumber = patientPhoneNumber ?: throw Util.missingProperty("patientPhoneNumber",
                    "patientPhoneNumber", reader),
                    pharmacyPhoneNumber = pharmacyPhoneNumber ?: throw Util.missingProperty("pharmacyPhoneNumber",
                    "pharmacyPhoneNumber", reader),
                    rxNumbers = rxNumbers ?: throw Util.missingProperty("rxNumbers", "rxNumbers", reader),
                    query = query!!,
                    promiseTime = promiseTime ?: throw Util.missingProperty("promiseTime", "promiseTime",
                            reader)
                )
        }
        // Reflection fallback when parameters are missing.
        val localConstructor: Constructor<GFSubmitRequest> = this.constructorRef ?:
                GFSubmitRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The found constructor is cached for later calls; concurrent first calls may each
                // look it up and store an equivalent value.
                this.constructorRef = it }
        // Because mask bit 4 is still set, the false placeholder passed for query is ignored and
        // the declared default is applied; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                facilityId ?: throw Util.missingProperty("facilityId", "facilityId", reader),
                patientPhoneNumber ?: throw Util.missingProperty("patientPhoneNumber",
                "patientPhoneNumber", reader),
                pharmacyPhoneNumber ?: throw Util.missingProperty("pharmacyPhoneNumber",
                "pharmacyPhoneNumber", reader),
                rxNumbers ?: throw Util.missingProperty("rxNumbers", "rxNumbers", reader),
                query,
                promiseTime ?: throw Util.missingProperty("promiseTime", "promiseTime", reader),
                mask0,
                null
        )
    }

    /**
     * Writes keys in a fixed order, regardless of how they were ordered when read.
     */
    override fun toJson(writer: JsonWriter, value_: GFSubmitRequest?) {
        if (value_ == null) {
            // A null request is rejected rather than written as JSON null; a nullSafe wrapper must
            // handle nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facilityId")
        stringAdapter.toJson(writer, value_.facilityId)
        writer.name("patientPhoneNumber")
        stringAdapter.toJson(writer, value_.patientPhoneNumber)
        writer.name("pharmacyPhoneNumber")
        stringAdapter.toJson(writer, value_.pharmacyPhoneNumber)
        writer.name("rxNumbers")
        listOfGFSubmitItemAdapter.toJson(writer, value_.rxNumbers)
        writer.name("query")
        booleanAdapter.toJson(writer, value_.query)
        writer.name("promiseTime")
        stringAdapter.toJson(writer, value_.promiseTime)
        writer.endObject()
    }
}
