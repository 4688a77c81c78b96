/*
 * Reads and writes MonthlyScoreResponse as JSON with Moshi, matching keys through a fixed option
 * table and passing each value to a per-type adapter. fromJson records which defaulted properties
 * appeared in a bitmask. It then calls either the primary constructor or the cached
 * default-arguments constructor, so omitted fields keep their Kotlin defaults.
 */
package com.taltelin.mobile.newoptup.impl.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

/**
 * [MonthlyScoreResponse] のJSONアダプター
 */
class MonthlyScoreResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MonthlyScoreResponse>() {

    // Cached synthetic constructor used when some properties fall back to their defaults
    @Volatile
    private var constructorRef: Constructor<MonthlyScoreResponse>? = null

    /**
     * Key order here defines the indexes that selectName returns in fromJson, so any reordering
     * must be matched in the when branches and the mask bits.
     */
    private val options = JsonReader.Options.of(
        "loyaltyId",
        "overallScore",
        "overallMaintainPercent",
        "overallModeratePercent",
        "overallMinimizePercent",
        "receiptCount",
        "productCount",
        "history",
        "orders",
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "loyaltyId")
    /**
     * One Int adapter serves all six integer properties; it returns a boxed value, so a JSON null
     * comes back as null and is rejected in fromJson.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "overallScore")
    private val listOfMonthlyScoreHistoryResponseAdapter = moshi.adapter<List<MonthlyScoreHistoryResponse>>(
        Types.newParameterizedType(List::class.java, MonthlyScoreHistoryResponse::class.java),
        emptySet(),
        "history",
    )
    private val listOfOptUpOrderDetailResponseAdapter = moshi.adapter<List<OptUpOrderDetailResponse>>(
        Types.newParameterizedType(List::class.java, OptUpOrderDetailResponse::class.java),
        emptySet(),
        "orders",
    )

    override fun toString(): String = "GeneratedJsonAdapter(MonthlyScoreResponse)"

    override fun fromJson(reader: JsonReader): MonthlyScoreResponse {
        var loyaltyId: String? = null
        // Integer locals start at 0, matching the declared defaults; a null read from JSON throws
        // before it is stored, so the !! checks on the all-present path cannot fail.
        var overallScore: Int? = 0
        var overallMaintainPercent: Int? = 0
        var overallModeratePercent: Int? = 0
        var overallMinimizePercent: Int? = 0
        var receiptCount: Int? = 0
        var productCount: Int? = 0
        var history: List<MonthlyScoreHistoryResponse>? = null
        var orders: List<OptUpOrderDetailResponse>? = null
        // Starts with all bits set; bit k is cleared when option index k (1 to 8) is read, and bit
        // 0 (loyaltyId, which has no default) is never touched. A bit still set later tells the
        // synthetic constructor to use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of a known key, or -1 for any other key, whose
            // name and value are then skipped.
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of counting as absent; a repeated key
                // simply overwrites the earlier value.
                0 -> loyaltyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyId", "loyaltyId", reader)
                // 0xfffffffd clears bit 1; each following branch clears the next bit up, ending
                // with 0xfffffeff for bit 8.
                1 -> { overallScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallScore", "overallScore", reader); mask = mask and 0xfffffffd.toInt() }
                2 -> { overallMaintainPercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallMaintainPercent", "overallMaintainPercent", reader); mask = mask and 0xfffffffb.toInt() }
                3 -> { overallModeratePercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallModeratePercent", "overallModeratePercent", reader); mask = mask and 0xfffffff7.toInt() }
                4 -> { overallMinimizePercent = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("overallMinimizePercent", "overallMinimizePercent", reader); mask = mask and 0xffffffef.toInt() }
                5 -> { receiptCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptCount", "receiptCount", reader); mask = mask and 0xffffffdf.toInt() }
                6 -> { productCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productCount", "productCount", reader); mask = mask and 0xffffffbf.toInt() }
                7 -> { history = listOfMonthlyScoreHistoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("history", "history", reader); mask = mask and 0xffffff7f.toInt() }
                8 -> { orders = listOfOptUpOrderDetailResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders", "orders", reader); mask = mask and 0xfffffeff.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // 0xfffffe01 is -1 with bits 1 to 8 cleared, meaning every defaulted property was present,
        // so no defaults are needed.
        if (mask == 0xfffffe01.toInt()) {
            // loyaltyId has no default, so its absence throws missingProperty on either path.
            return MonthlyScoreResponse(
                loyaltyId = loyaltyId ?: throw Util.missingProperty("loyaltyId", "loyaltyId", reader),
                overallScore = overallScore!!,
                overallMaintainPercent = overallMaintainPercent!!,
                overallModeratePercent = overallModeratePercent!!,
                overallMinimizePercent = overallMinimizePercent!!,
                receiptCount = receiptCount!!,
                productCount = productCount!!,
                history = history as List<MonthlyScoreHistoryResponse>,
                orders = orders as List<OptUpOrderDetailResponse>,
            )
        } else {
            // Otherwise the Kotlin-generated constructor, which takes the nine values plus an Int
            // mask and a DefaultConstructorMarker, is looked up once and cached; concurrent first
            // calls may each perform the lookup.
            val constructor = this.constructorRef ?: MonthlyScoreResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Example: if only loyaltyId, overallScore and history appear, mask is 0xffffff7d, so
            // bits 2 to 6 and 8 stay set and those parameters take their defaults, ignoring the 0
            // or null passed for them.
            val instance = constructor.newInstance(
                loyaltyId ?: throw Util.missingProperty("loyaltyId", "loyaltyId", reader),
                overallScore,
                overallMaintainPercent,
                overallModeratePercent,
                overallMinimizePercent,
                receiptCount,
                productCount,
                history,
                orders,
                mask,
                null,
            )
            return instance
        }
    }

    /**
     * Every property is written in declared order, including values equal to their defaults, so
     * the output always carries all nine keys.
     */
    override fun toJson(writer: JsonWriter, value_: MonthlyScoreResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value_.loyaltyId)
        writer.name("overallScore")
        intAdapter.toJson(writer, value_.overallScore)
        writer.name("overallMaintainPercent")
        intAdapter.toJson(writer, value_.overallMaintainPercent)
        writer.name("overallModeratePercent")
        intAdapter.toJson(writer, value_.overallModeratePercent)
        writer.name("overallMinimizePercent")
        intAdapter.toJson(writer, value_.overallMinimizePercent)
        writer.name("receiptCount")
        intAdapter.toJson(writer, value_.receiptCount)
        writer.name("productCount")
        intAdapter.toJson(writer, value_.productCount)
        writer.name("history")
        listOfMonthlyScoreHistoryResponseAdapter.toJson(writer, value_.history)
        writer.name("orders")
        listOfOptUpOrderDetailResponseAdapter.toJson(writer, value_.orders)
        writer.endObject()
    }
}
