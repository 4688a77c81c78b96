/*
 * Converts PrescriptionsItem to and from JSON with Moshi, matching each of ten JSON keys to the
 * constructor parameter of the same name. fromJson accepts keys in any order through a precomputed
 * name table and records which defaulted fields were read in a bitmask. It then calls the primary
 * constructor, or, when a defaulted field was absent, the Kotlin synthetic defaults constructor,
 * which it finds by reflection and caches. Required fields that are null or missing raise an
 * error. toJson writes every property in a fixed order through the same per-type delegate
 * adapters.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * JSON adapter for [PrescriptionsItem].
 */
class PrescriptionsItemJsonAdapter(moshi: Moshi) : JsonAdapter<PrescriptionsItem>() {
    /**
     * selectName returns a position in this list, so the order must match the branch numbers 0 to
     * 9 in fromJson; names not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rxNumber",
            "promiseDateTime", "eligibleForRefill", "isCallDoctor", "callDoctor", "refillStatus",
            "refillable", "facilityNum", "refillsRemaining", "humanReadableMessages")

    /**
     * Shared by rxNumber, refillStatus and facilityNum; fromJson turns a null result into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rxNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "promiseDateTime")

    /**
     * Primitive boolean delegate shared by all four flag fields, so a JSON null for any of them
     * fails.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "eligibleForRefill")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "refillsRemaining")

    /**
     * Decodes the whole humanReadableMessages array, delegating each element to the adapter Moshi
     * supplies for HumanReadableMessagesItem.
     */
    private val listOfHumanReadableMessagesItemAdapter:
            JsonAdapter<List<HumanReadableMessagesItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HumanReadableMessagesItem::class.java),
            emptySet(), "humanReadableMessages")

    /**
     * Filled on first use of the defaults path; concurrent first calls may each look the
     * constructor up, and whichever is stored is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PrescriptionsItem>? = null

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(PrescriptionsItem)": 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrescriptionsItem").append(')')
    }

    override fun fromJson(reader: JsonReader): PrescriptionsItem {
        var rxNumber: String? = null
        var promiseDateTime: String? = null
        // These placeholders are never used as values when the key is absent: the synthetic
        // constructor substitutes the declared default for any parameter whose mask bit is still
        // set.
        var eligibleForRefill: Boolean? = false
        var isCallDoctor: Boolean? = false
        var callDoctor: Boolean? = false
        var refillStatus: String? = null
        var refillable: Boolean? = false
        var facilityNum: String? = null
        var refillsRemaining: Int? = null
        var humanReadableMessages: List<HumanReadableMessagesItem>? = null
        // Starts with every bit set; each defaulted parameter clears the bit at its parameter
        // index (eligibleForRefill is index 2, so bit value 4) once read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that appears twice keeps its last value because each read overwrites
                    // the local; an explicit JSON null throws here, while a missing key is
                    // reported later as missingProperty.
                    rxNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rxNumber",
                        "rxNumber", reader)
                }
                1 -> {
                    // Nullable and without a default, so both JSON null and a missing key leave
                    // null.
                    promiseDateTime = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    eligibleForRefill = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibleForRefill",
                        "eligibleForRefill", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isCallDoctor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCallDoctor",
                        "isCallDoctor", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    callDoctor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callDoctor",
                        "callDoctor", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    refillStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refillStatus",
                        "refillStatus", reader)
                    // Clears bit 5 (value 32); refillStatus is the only defaulted String,
                    // defaulting to empty.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    refillable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refillable",
                        "refillable", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    facilityNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityNum",
                        "facilityNum", reader)
                }
                8 -> {
                    // Nullable Int, so a missing key or JSON null both yield null rather than an
                    // error.
                    refillsRemaining = nullableIntAdapter.fromJson(reader)
                }
                9 -> {
                    humanReadableMessages = listOfHumanReadableMessagesItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("humanReadableMessages", "humanReadableMessages",
                        reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards both the unknown key and its value, including nested objects or
                    // arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all five defaulted keys clears bits worth 4+8+16+32+64 = 124, leaving -1 minus
        // 124, which is 0xffffff83; the casts below cannot fail then, since each bit is cleared
        // only after a non-null read.
        if (mask0 == 0xffffff83.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrescriptionsItem(
                rxNumber = rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                promiseDateTime = promiseDateTime,
                eligibleForRefill = eligibleForRefill!!,
                isCallDoctor = isCallDoctor!!,
                callDoctor = callDoctor!!,
                refillStatus = refillStatus as String,
                refillable = refillable!!,
                facilityNum = facilityNum ?: throw Util.missingProperty("facilityNum", "facilityNum", reader),
                refillsRemaining = refillsRemaining,
                humanReadableMessages = humanReadableMessages ?: throw Util.missingProperty("humanReadableMessages", "humanReadableMessages", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrescriptionsItem> = this.constructorRef ?:
                    PrescriptionsItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                    List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must follow the parameter types passed to getDeclaredConstructor; mask0
            // tells Kotlin which defaults to apply, and the trailing null fills the marker
            // parameter, while a null refillStatus is replaced by its default.
            return localConstructor.newInstance(
                rxNumber ?: throw Util.missingProperty("rxNumber", "rxNumber", reader),
                promiseDateTime,
                eligibleForRefill,
                isCallDoctor,
                callDoctor,
                refillStatus,
                refillable,
                facilityNum ?: throw Util.missingProperty("facilityNum", "facilityNum", reader),
                refillsRemaining,
                humanReadableMessages ?: throw Util.missingProperty("humanReadableMessages", "humanReadableMessages", reader),
                mask0,
                null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PrescriptionsItem?) {
        // Rejects a null value instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all ten names on every call, including the defaulted ones, so output does not
        // depend on which keys the input held.
        writer.beginObject()
        writer.name("rxNumber")
        stringAdapter.toJson(writer, value_.rxNumber)
        writer.name("promiseDateTime")
        nullableStringAdapter.toJson(writer, value_.promiseDateTime)
        writer.name("eligibleForRefill")
        booleanAdapter.toJson(writer, value_.eligibleForRefill)
        writer.name("isCallDoctor")
        booleanAdapter.toJson(writer, value_.isCallDoctor)
        writer.name("callDoctor")
        booleanAdapter.toJson(writer, value_.callDoctor)
        writer.name("refillStatus")
        stringAdapter.toJson(writer, value_.refillStatus)
        writer.name("refillable")
        booleanAdapter.toJson(writer, value_.refillable)
        writer.name("facilityNum")
        stringAdapter.toJson(writer, value_.facilityNum)
        writer.name("refillsRemaining")
        nullableIntAdapter.toJson(writer, value_.refillsRemaining)
        writer.name("humanReadableMessages")
        listOfHumanReadableMessagesItemAdapter.toJson(writer, value_.humanReadableMessages)
        // Closes the object after humanReadableMessages, the last of the ten properties.
        writer.endObject()
    }
}
