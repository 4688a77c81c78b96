/*
 * Converts between JSON and OptUpScoresResponse with Moshi, reading the optupScores key through a
 * List<MonthlyScoreResponse> adapter built from a parameterized type. A one-bit mask records
 * whether that key appeared. If it did, the constructor is called directly with the parsed list.
 * Otherwise a cached reflective constructor receives a null list and the mask, so the empty-list
 * default applies. toJson writes the list back under the same key.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class OptUpScoresResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptUpScoresResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("optupScores")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * MonthlyScoreResponse items rather than an untyped list.
     */
    private val listOfMonthlyScoreResponseAdapter: JsonAdapter<List<MonthlyScoreResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MonthlyScoreResponse::class.java), emptySet(),
        "optUpScores")

    @Volatile
    private var constructorRef: Constructor<OptUpScoresResponse>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("OptUpScoresResponse").append(')') }

    override fun fromJson(reader: JsonReader): OptUpScoresResponse {
        var optUpScores: List<MonthlyScoreResponse>? = null
        // Bit 0 stands for optUpScores, and -1 means it has not been read yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    optUpScores = listOfMonthlyScoreResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("optUpScores", "optupScores", reader)
                    // -1 and 0xfffffffe gives -2, the value the check after the loop compares
                    // against.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the mask stays -1, so the else branch runs and the result holds an empty list; an
        // explicit null list never reaches this point because it fails inside the loop.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            OptUpScoresResponse(
                optUpScores = optUpScores as List<MonthlyScoreResponse>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OptUpScoresResponse> = this.constructorRef ?:
            OptUpScoresResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter of the looked-up signature.
            localConstructor.newInstance(
                optUpScores,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptUpScoresResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optupScores")
        listOfMonthlyScoreResponseAdapter.toJson(writer, value_.optUpScores)
        writer.endObject()
    }
}
