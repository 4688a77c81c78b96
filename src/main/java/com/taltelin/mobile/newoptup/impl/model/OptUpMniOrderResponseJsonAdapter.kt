/*
 * Reads and writes a JSON object holding an "orders" list, and hands each list element to the
 * adapter Moshi supplies for OptUpOrderDetailResponse. While parsing, a bit mask records which
 * fields arrived. When orders is absent, the object is built through Kotlin's default-argument
 * constructor, which is found by reflection and then cached. Writing always emits the orders
 * field.
 */
package com.taltelin.mobile.newoptup.impl.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [OptUpMniOrderResponse]
 */
@StabilityInferred(parameters = 0)
public class OptUpMniOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OptUpMniOrderResponse>() {
    /**
     * A prebuilt Options lets selectName return 0 for "orders" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("orders"))

    private val listOfOptUpOrderDetailResponseAdapter:
        JsonAdapter<List<OptUpOrderDetailResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                OptUpOrderDetailResponse::class.java),
            emptySet(),
            "orders"
        )

    /**
     * Looked up on the first parse that lacks orders, then reused; volatile so other threads see
     * the stored reference, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OptUpMniOrderResponse>? = null

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("OptUpMniOrderResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): OptUpMniOrderResponse {
        var orders: List<OptUpOrderDetailResponse>? = null
        // A set bit marks a parameter not yet read; bit 0 is orders, so -1 means nothing seen.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orders = listOfOptUpOrderDetailResponseAdapter.fromJson(reader)
                    if (orders == null) {
                        // An explicit JSON null fails here instead of falling back to a default.
                        throw Util.unexpectedNull("orders", "orders", reader)
                    }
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
        // Example: once orders is read, mask0 is 0xfffffffe (-2), so the direct call runs; if the
        // key never appeared, mask0 stays -1 and the else branch is taken.
        return if (mask0 == 0xfffffffe.toInt()) {
    // All parameters present, invoke the constrcutor directly
            OptUpMniOrderResponse(
                orders = orders!!
            )
        } else {
            // A set bit in the mask makes the synthetic constructor use that parameter's declared
            // default, so the null orders passed below is not stored.
            val localConstructor = constructorRef ?:
                OptUpMniOrderResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Invoke the constructor
            localConstructor.newInstance(
                orders,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OptUpMniOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orders")
        listOfOptUpOrderDetailResponseAdapter.toJson(writer, value_.orders)
        writer.endObject()
    }
}
