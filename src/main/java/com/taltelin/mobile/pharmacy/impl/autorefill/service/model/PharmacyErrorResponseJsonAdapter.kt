/*
 * Converts PharmacyErrorResponse to and from a JSON object whose three keys may each be null or
 * absent. fromJson clears one bit of mask0 for each key it sees. It then uses the plain
 * constructor when all three keys appeared, or else a default-argument constructor found by
 * reflection and cached in constructorRef. toJson writes all three names in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PharmacyErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PharmacyErrorResponse>() {
    /**
     * The order here sets the indexes that selectName returns, and the when branches in fromJson
     * depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("errorMessage", "errorCode",
        "httpStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "errorMessage")

    /**
     * The boxed Int type lets httpStatus be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "httpStatus")

    @Volatile
    private var constructorRef: Constructor<PharmacyErrorResponse>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PharmacyErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PharmacyErrorResponse {
        var result0: String? = null
        var result1: String? = null
        var result2: Int? = null
        // Starts with every bit set; a bit still set at the end means that key was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // errorMessage
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    // errorCode
                    result1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    // httpStatus
                    result2 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffff_fff8 is -1 with bits 0 to 2 cleared, so this holds only when all three keys
        // appeared, even as explicit nulls, which then stay null.
        return if (mask0 == 0xffff_fff8.toInt()) {
            PharmacyErrorResponse(
                errorMessage = result0,
                errorCode = result1,
                httpStatus = result2
            )
        } else {
            // Example: if only errorCode is present, mask0 ends as 0xffff_fffd with bits 0 and 2
            // still set, so the constructor fills errorMessage and httpStatus with the class's
            // defaults; the mask and a null marker are its trailing arguments.
            val constructorRef = this.constructorRef ?:
            PharmacyErrorResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(result0, result1, result2, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PharmacyErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("httpStatus")
        nullableIntAdapter.toJson(writer, value_.httpStatus)
        writer.endObject()
    }
}
