/*
 * Reads and writes an UpdateProfileResponse, mapping its error property to the errorMessage key.
 * fromJson records in a bit mask which of the three keys appeared. When all three appeared, it
 * calls the primary constructor. Otherwise it uses reflection to find a constructor that takes the
 * mask and applies the declared defaults for the missing fields. That constructor is cached in
 * constructorRef and reused by later calls, and toJson writes all three keys every time, including
 * a null errorMessage.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [UpdateProfileResponse].
 */
class UpdateProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateProfileResponse>() {

    /**
     * The indexes 0, 1 and 2 that selectName returns line up with mask bits 1, 2 and 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "isSuccessful",
        "errorMessage",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "success",
    )
    /**
     * This adapter is nullable, so a JSON null for errorMessage is accepted, unlike a null for
     * either boolean.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "error",
    )

    /**
     * Volatile so that a constructor found on one thread is visible to others; two threads that
     * both find it null each do the lookup and store the result.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateProfileResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateProfileResponse").append(')')
    }

    @Suppress("CyclomaticComplexMethod", "ReturnCount")
    override fun fromJson(reader: JsonReader): UpdateProfileResponse {
        var success = false
        var isSuccessful = false
        var error: String? = null
        // -1 has every bit set, and reading a field clears that field's own bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a boolean fails here, so defaults apply only when the key is
                    // absent.
                    success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "success",
                        "success",
                        reader,
                    )
                    mask = mask and 1.inv()
                }
                1 -> {
                    isSuccessful = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSuccessful",
                        "isSuccessful",
                        reader,
                    )
                    mask = mask and 2.inv()
                }
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 1, 2 and 4 cleared, meaning all three keys were present. For example,
        // a payload with only success gives -2, so the reflective path runs.
        if (mask == -8) {
            return UpdateProfileResponse(
                success = success,
                isSuccessful = isSuccessful,
                error = error,
            )
        } else {
            val localConstructor: Constructor<UpdateProfileResponse> =
                this.constructorRef ?: UpdateProfileResponse::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Set bits in mask tell the constructor which parameters take their declared defaults,
            // and the trailing null fills the marker parameter. With mask -2, isSuccessful and
            // error come from their defaults, false and null.
            return localConstructor.newInstance(success, isSuccessful, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("isSuccessful")
        booleanAdapter.toJson(writer, value_.isSuccessful)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
