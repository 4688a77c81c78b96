/*
 * Converts ReceiptItem to and from a JSON object with keys description, subDescription and amount,
 * handing each value to a Moshi adapter. fromJson reads the keys into locals and uses a bitmask to
 * note whether subDescription appeared. If it did, the plain constructor is called; if not, a
 * defaults constructor is found by reflection and cached in a field that later calls reuse. toJson
 * writes all three keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class ReceiptItemJsonAdapter(moshi: Moshi) : JsonAdapter<ReceiptItem>() {
    /**
     * The key order here sets the indices that selectName returns below: 0 is description, 1 is
     * subDescription and 2 is amount.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("description", "subDescription", "amount")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subDescription")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "amount")

    /**
     * Volatile makes a constructor stored by one thread visible to other threads that read this
     * cache.
     */
    @Volatile
    private var constructorRef: Constructor<ReceiptItem>? = null

    /**
     * The capacity of 33 matches the length of the built text: 21 + 11 + 1 characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ReceiptItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ReceiptItem {
        // All bits set means every defaultable property is still unset; reading subDescription
        // clears bit 1, which turns -1 into -3.
        var mask0 = -1
        var description: String? = null
        var subDescription: String? = null

        reader.beginObject()
        var amount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> {
                    // An explicit JSON null still clears the bit, so null is kept instead of the
                    // default.
                    subDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> amount = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        // A value of -3 means subDescription was present, so the primary constructor gets every
        // argument directly.
        if (mask0 == -3) {
            return ReceiptItem(
                description = description
                    ?: throw Util.missingProperty("description", "description", reader),
                subDescription = subDescription,
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            )
        } else {
            // Defaults constructor: parameters, bitmask of unset properties, marker
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef
                ?: ReceiptItem::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Double::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }

            // A missing description or amount still throws here; through the mask bit, only
            // subDescription can fall back to its default.
            return localConstructor.newInstance(
                description ?: throw Util.missingProperty("description", "description", reader),
                subDescription,
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReceiptItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("subDescription")
        nullableStringAdapter.toJson(writer, value_.subDescription)

        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)

        writer.endObject()
    }
}
