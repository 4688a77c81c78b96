/*
 * Converts DeleteCardResponse to and from JSON through adapters for its four fields, obtained from
 * the given Moshi. While reading, mask0 records whether an error key appeared, because error is
 * the only constructor parameter with a default value. When error is present, the constructor is
 * called directly. Otherwise, the default-argument constructor is found by reflection, cached in
 * constructorRef, and called with the mask. Writing always emits all four keys in order.
 */
package com.taltelin.mobile.pharmacy.impl.wallet.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class DeleteCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "error", "statusCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val deleteCardDataAdapter: JsonAdapter<DeleteCardData> = moshi.adapter(DeleteCardData::class.java,
        emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "error")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "statusCode")

    /**
     * Volatile, so a constructor stored by one thread is visible to the others. Two threads racing
     * here may each look it up, and each stores an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteCardResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DeleteCardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DeleteCardResponse {
        var status: String? = null
        var data: DeleteCardData? = null
        var error: String? = null
        var statusCode: Int? = null
        // Each set bit marks a parameter that should take its default value. -1 starts with every
        // bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                // A missing data object, or a JSON null for it, fails the whole response. "data_"
                // is passed as the property label and "data" as the JSON name.
                1 -> data = deleteCardDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)
                2 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    // Clear the default-value bit of "error" (parameter index 2)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // statusCode maps to a primitive int, so a JSON null cannot be stored and throws.
                3 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode",
                        reader)
            }
        }
        reader.endObject()
        // Example: if error was read, mask0 is -1 and 0xfffffffb, which equals 0xfffffffb, so the
        // direct path runs with the parsed error, which may itself be null. If error was absent,
        // mask0 stays -1 (0xffffffff) and control falls through to the reflective path.
        if (mask0 == 0xfffffffb.toInt()) {
            return DeleteCardResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                error = error,
                statusCode = statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader)
            )
        }

        // The parameter list is the four field types, then an int mask, then the marker type. It
        // must match DeleteCardResponse's fields in order, or the lookup fails.
        val localConstructor: Constructor<DeleteCardResponse> = this.constructorRef ?:
                DeleteCardResponse::class.java.getDeclaredConstructor(String::class.java,
                DeleteCardData::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Bit 2 is still set in the mask, so the constructor uses error's default of null. The
        // trailing null fills the marker parameter. Required fields are still checked here.
        return localConstructor.newInstance(
            status ?: throw Util.missingProperty("status", "status", reader),
            data ?: throw Util.missingProperty("data_", "data", reader),
            error,
            statusCode ?: throw Util.missingProperty("statusCode", "statusCode", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteCardResponse?) {
        // Null is rejected in the same way as in the other adapters; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        deleteCardDataAdapter.toJson(writer, value_.data)
        // The error key is written even when its value is null. Whether the null appears in the
        // output follows the writer's serializeNulls setting.
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }
}
