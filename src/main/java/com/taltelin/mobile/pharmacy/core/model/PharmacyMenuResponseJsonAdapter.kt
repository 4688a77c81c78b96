/*
 * Converts PharmacyMenuResponse to and from a JSON object with the keys statusSummary and
 * refillCount, passing each value to a Moshi adapter for its type. fromJson records in a bit mask
 * which keys were read. When both are read, it calls the normal constructor. Otherwise it calls
 * the Kotlin defaults constructor by reflection, so missing properties get their declared
 * defaults.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PharmacyMenuResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacyMenuResponse>() {
    /**
     * The index of each name here is the branch number that selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statusSummary", "refillCount")

    private val nullableListOfStatusSummaryAdapter: JsonAdapter<List<StatusSummary>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatusSummary::class.java), emptySet(), "statusSummary")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "refillCount")

    @Volatile
    private var constructorRef: Constructor<PharmacyMenuResponse>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PharmacyMenuResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PharmacyMenuResponse {

        var statusSummary: List<StatusSummary>? = null
        var refillCount: Int = 0

        // Bits stay set for properties absent from the JSON, so their defaults apply.
        var localMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears this bit, so statusSummary becomes null
                    // rather than the default empty list.
                    localMask = localMask and 0x1.inv()
                    statusSummary = nullableListOfStatusSummaryAdapter.fromJson(reader)
                }
                1 -> {
                    localMask = localMask and 0x2.inv()
                    // A null refillCount throws instead of falling back to the default 0.
                    refillCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refillCount", "refillCount", reader)
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared, so both keys were present; if only refillCount was
        // read, the mask is -2 and the reflective path applies the default list.
        return when (localMask) {
            -4 -> PharmacyMenuResponse(statusSummary, refillCount)
            else -> {
                // The looked-up constructor is kept in the volatile field, so later calls skip the
                // lookup; threads that race may each look it up once.
                val localConstructor: Constructor<PharmacyMenuResponse> = constructorRef ?: PharmacyMenuResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
                localConstructor.newInstance(statusSummary, refillCount, localMask, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: PharmacyMenuResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusSummary")
        nullableListOfStatusSummaryAdapter.toJson(writer, value_.statusSummary)
        writer.name("refillCount")
        intAdapter.toJson(writer, value_.refillCount)
        writer.endObject()
    }
}
