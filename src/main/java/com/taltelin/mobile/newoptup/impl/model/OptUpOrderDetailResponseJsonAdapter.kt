/*
 * Converts OptUpOrderDetailResponse to and from JSON with Moshi, mapping the JSON names
 * "timestamp" and "mniProducts" onto orderDate and products. The constructor fetches one delegate
 * adapter per value type from the Moshi instance. fromJson matches each name against a fixed
 * options table, fills local variables, and records in a bit mask which defaultable fields were
 * seen. If all of them were present it calls the primary constructor directly; otherwise it looks
 * up, caches and invokes a reflected default-argument constructor with the mask.
 */
package com.taltelin.mobile.newoptup.impl.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.typeadapters.DateString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

@Suppress("MagicNumber", "MaxLineLength")
@StabilityInferred(parameters = 0)
class OptUpOrderDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OptUpOrderDetailResponse>() {

    /**
     * The order here fixes the index selectName returns, so the when branches in fromJson must
     * follow it; index 5 is "timestamp" and 7 is "mniProducts".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score", "maintainPercent"
            , "moderatePercent", "minimizePercent", "itemCount", "timestamp", "receiptKey"
            , "mniProducts")

    /**
     * One adapter serves all five Int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "score")

    private val zonedDateTimeAtDateStringAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java,
                    setOf(DateString()), "orderDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "receiptKey")

    private val listOfOptUpProductsResponseAdapter: JsonAdapter<List<OptUpProductsResponse>> =
            moshi.adapter<List<OptUpProductsResponse>>(Types.newParameterizedType(List::class.java, OptUpProductsResponse::class.java), emptySet(),
                    "products")

    /**
     * Looked up on the first fromJson call that needs defaults, then reused; concurrent first
     * calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OptUpOrderDetailResponse>? = null

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("OptUpOrderDetailResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OptUpOrderDetailResponse {
        // The zeros are only placeholders: a field missing from the JSON keeps its mask bit set,
        // so the constructor uses its default instead.
        var score: Int? = 0
        var maintainPercent: Int? = 0
        var moderatePercent: Int? = 0
        var minimizePercent: Int? = 0
        var itemCount: Int? = 0
        var orderDate: ZonedDateTime? = null
        var receiptKey: String? = null
        var products: List<OptUpProductsResponse>? = null
        // All bits start set, and a set bit means "use the default". Each defaultable field clears
        // its own bit when read: score 1, the three percents 2, 4 and 8, itemCount 16, products
        // 128.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default.
                    score = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score"
                            , reader)

                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    maintainPercent = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maintainPercent"
                            , "maintainPercent", reader)

                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    moderatePercent = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moderatePercent"
                            , "moderatePercent", reader)

                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    minimizePercent = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minimizePercent"
                            , "minimizePercent", reader)

                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    itemCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemCount"
                            , "itemCount", reader)

                    mask0 = mask0 and 16.inv()
                }
                // orderDate and receiptKey have no mask bit because they are required; if either
                // is absent, the code throws after the loop.
                5 -> orderDate = this.zonedDateTimeAtDateStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderDate"
                        , "timestamp", reader)
                6 -> receiptKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiptKey"
                        , "receiptKey", reader)
                7 -> {
                    products = this.listOfOptUpProductsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products"
                            , "mniProducts", reader)

                    mask0 = mask0 and 128.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -160 is -1 with bits 1, 2, 4, 8, 16 and 128 cleared (-1 - 159), so every defaultable
        // field was read. If itemCount is absent, bit 16 stays set, mask0 is -144, and the else
        // branch runs.
        if (mask0 == -160) {
            // products is non-null here because bit 128 is cleared only after a non-null read.
            @Suppress("UNCHECKED_CAST")
            return OptUpOrderDetailResponse(
                score!!,
                maintainPercent!!,
                moderatePercent!!,
                minimizePercent!!,
                itemCount!!,
                orderDate ?: throw Util.missingProperty("orderDate", "timestamp", reader),
                receiptKey ?: throw Util.missingProperty("receiptKey", "receiptKey", reader),
                products as List<OptUpProductsResponse>
            )
        } else {
            // The reflected constructor takes the eight fields, then the mask as an Int and a
            // DefaultConstructorMarker slot, which is passed as null.
            val localConstructor: Constructor<OptUpOrderDetailResponse> = this.constructorRef ?:
            OptUpOrderDetailResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, ZonedDateTime::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Where a mask bit is set, the placeholder zero or null passed here is ignored and the
            // default is used.
            return localConstructor.newInstance(score, maintainPercent, moderatePercent, minimizePercent,
            itemCount, orderDate ?: throw Util.missingProperty("orderDate", "timestamp", reader),
            receiptKey ?: throw Util.missingProperty("receiptKey", "receiptKey", reader),
            products, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptUpOrderDetailResponse?): Unit = writer.
    run {
        // Only non-null values are accepted; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, under the same JSON names fromJson reads.
        beginObject()
        name("score")
        intAdapter.toJson(writer, value_.score)
        name("maintainPercent")
        intAdapter.toJson(writer, value_.maintainPercent)
        name("moderatePercent")
        intAdapter.toJson(writer, value_.moderatePercent)
        name("minimizePercent")
        intAdapter.toJson(writer, value_.minimizePercent)
        name("itemCount")
        intAdapter.toJson(writer, value_.itemCount)
        name("timestamp")
        zonedDateTimeAtDateStringAdapter.toJson(writer, value_.orderDate)
        name("receiptKey")
        stringAdapter.toJson(writer, value_.receiptKey)
        name("mniProducts")
        listOfOptUpProductsResponseAdapter.toJson(writer, value_.products)
        endObject()
    }
}
