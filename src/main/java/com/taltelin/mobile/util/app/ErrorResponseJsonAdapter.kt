/*
 * Moshi reads and writes the backend's common error body with this adapter. On reading, the four
 * known keys fill local variables, and the object is built only after the closing brace, so keys
 * may come in any order. A key that is not listed is passed over, name and value, so a body with
 * extra fields still parses. On writing, a null response becomes a JSON null, and otherwise all
 * four names are written in a fixed order. The string and int adapters come from the given Moshi,
 * so how each value is read is decided there.
 */
package com.taltelin.mobile.util.app

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The JsonAdapter of [ErrorResponse] that Moshi finds by name, as it finds the generated ones:
 * unknown keys are skipped and each field may be absent or null.
 */
class ErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorResponse>() {
    /**
     * The order of these names is the order of the indexes that selectName returns, so it must
     * match the branches in fromJson: 0 is transactionId and 3 is appErrorCode.
     */
    private val options = JsonReader.Options.of("transactionId", "correlationId", "httpStatus", "appErrorCode")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java)
    /**
     * The boxed Integer class is used, so the adapter's type is the nullable Int that httpStatus
     * needs rather than the primitive int.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType)

    override fun fromJson(reader: JsonReader): ErrorResponse {
        var transactionId: String? = null
        var correlationId: String? = null
        var httpStatus: Int? = null
        var appErrorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a name not in options and does not consume that name, so the
            // else branch must skip both the name and its value.
            when (reader.selectName(options)) {
                0 -> transactionId = stringAdapter.fromJson(reader)
                1 -> correlationId = stringAdapter.fromJson(reader)
                2 -> httpStatus = intAdapter.fromJson(reader)
                3 -> appErrorCode = stringAdapter.fromJson(reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ErrorResponse(transactionId, correlationId, httpStatus, appErrorCode)
    }

    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        // Whether a null field shows up as a name with null or is left out depends on the writer's
        // serializeNulls setting.
        writer.name("transactionId"); stringAdapter.toJson(writer, value.transactionId)
        writer.name("correlationId"); stringAdapter.toJson(writer, value.correlationId)
        writer.name("httpStatus"); intAdapter.toJson(writer, value.httpStatus)
        writer.name("appErrorCode"); stringAdapter.toJson(writer, value.appErrorCode)
        writer.endObject()
    }
}
