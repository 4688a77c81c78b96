/*
 * Moshi adapter that reads and writes MonthlyScoreHistoryResponse. fromJson matches field names
 * against a fixed option list, reads score with an Int adapter and both dates with one
 * DateString-qualified ZonedDateTime adapter, and tracks in a bitmask whether score appeared.
 * Depending on that mask, it calls the constructor directly or a cached reflective constructor
 * that applies the default score. toJson writes the three fields in declaration order.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.taltelin.mobile.typeadapters.DateString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class MonthlyScoreHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MonthlyScoreHistoryResponse>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0, 1 and 2 rely on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score", "startDate", "endDate")

    /**
     * Looked up lazily and cached; a race between threads only repeats the lookup and stores the
     * same constructor.
     */
    @Volatile private var constructorRef: Constructor<MonthlyScoreHistoryResponse>? = null

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, setOf(), "score")

    private val zonedDateTimeAtDateStringAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, setOf(DateString()), "startDate")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("MonthlyScoreHistoryResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): MonthlyScoreHistoryResponse {
        var score: Int? = 0
        var startDate: ZonedDateTime? = null
        // Bit 0 is cleared once "score" has been read
        var mask0 = -1
        var endDate: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1 and are skipped along with their values, so unknown
            // JSON fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for score throws instead of falling back to the
                    // default.
                    score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    startDate = zonedDateTimeAtDateStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                }
                2 -> {
                    endDate = zonedDateTimeAtDateStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
                }
            }
        }
        reader.endObject()
        // Example: reading score turns -1 into 0xfffffffe and takes this branch, while a missing
        // score leaves -1 and takes the defaults path.
        if (mask0 == 0xfffffffe.toInt()) {
            // We found all our properties, let's instantiate the data class instance directly.
            return MonthlyScoreHistoryResponse(
                score = score!!,
                startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
                endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<MonthlyScoreHistoryResponse> = this.constructorRef
                ?: MonthlyScoreHistoryResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, ZonedDateTime::class.java, ZonedDateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bit 0 still set in mask0 makes the synthetic constructor replace the passed score
            // with its default 0; the trailing null fills the marker slot.
            return localConstructor.newInstance(score, startDate ?: throw Util.missingProperty("startDate", "startDate", reader), endDate ?: throw Util.missingProperty("endDate", "endDate", reader), mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MonthlyScoreHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("startDate")
        zonedDateTimeAtDateStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        zonedDateTimeAtDateStringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
