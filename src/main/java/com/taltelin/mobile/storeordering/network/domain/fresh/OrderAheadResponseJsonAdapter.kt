/*
 * Converts order-ahead JSON objects to and from OrderAheadResponse using Moshi's streaming reader
 * and writer. fromJson matches each field name against the options table and records in a bit mask
 * which defaulted constructor parameters were present. When all of them were present it calls the
 * primary constructor. Otherwise it calls the synthetic defaults constructor through reflection,
 * so the class's own defaults fill the gaps. toJson writes all eleven names with the same per-type
 * adapters, and the adapters and cached constructor are shared by every call on one instance.
 */
package com.taltelin.mobile.storeordering.network.domain.fresh

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderAheadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderAheadResponse>() {
    /**
     * The position of each name here is the index selectName returns, so this order must match
     * branches 0 to 10 in fromJson; a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("OrderId", "_id", "OrderNo",
        "StoreNo", "PickupDate", "Status", "CreatedTimeStamp", "PickupDateTime", "DivisionCode",
        "AcknowledgeTime", "CompletedTime")

    /**
     * One adapter per Kotlin type is reused for every property of that type, and this nullable one
     * passes a JSON null through as null.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "orderId")

    /**
     * Non-null string adapter: a JSON null read through it comes back as null, which fromJson
     * turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, emptySet(), "number")

    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java,
        emptySet(), "status")

    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.java,
        emptySet(), "createdTimeStamp")

    /**
     * Filled on the first parse that lacks a defaulted field and reused afterwards, so later such
     * parses skip the reflective lookup; volatile so a value stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<OrderAheadResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrderAheadResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): OrderAheadResponse {
        var orderId: kotlin.String? = null
        var id: kotlin.String? = null
        var number: kotlin.String? = null
        var storeNo: kotlin.String? = null
        var pickupDate: kotlin.String? = null
        // Placeholders for the non-null primitives: if the field is absent its mask bit stays set,
        // and the synthetic constructor replaces this 0 with the class default.
        var status: kotlin.Int? = 0
        var createdTimeStamp: kotlin.Long? = 0L
        var pickupDateTime: kotlin.String? = null
        var divisionCode: kotlin.String? = null
        var acknowledgeTime: kotlin.String? = null
        var completedTime: kotlin.String? = null
        // Bit i stands for constructor parameter i and starts set, meaning missing; each branch
        // clears its bit once the field is read. Bits 2 and 3 (number, storeNo) have no default
        // and are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    orderId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // No mask bit for this field: a JSON null fails here at once, and an absent field
                // is caught after the loop by missingProperty.
                2 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                    "OrderNo", reader)
                3 -> storeNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storeNo",
                    "StoreNo", reader)
                4 -> {
                    pickupDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupDate", "PickupDate", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "Status", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    createdTimeStamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTimeStamp",
                        "CreatedTimeStamp", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    pickupDateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    divisionCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    acknowledgeTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    completedTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff80c has bits 0, 1 and 4 to 10 clear and only bits 2 and 3 set, so it matches
        // exactly when every defaulted field was read. Example: if CompletedTime is absent, bit 10
        // stays set, the mask is 0xfffffc0c and the reflective branch runs.
        if (mask0 == 0xfffff80c.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderAheadResponse(
                orderId = orderId,
                id = id,
                number = number ?: throw Util.missingProperty("number", "OrderNo", reader),
                storeNo = storeNo ?: throw Util.missingProperty("storeNo", "StoreNo", reader),
                pickupDate = pickupDate as String,
                status = status!!,
                createdTimeStamp = createdTimeStamp!!,
                pickupDateTime = pickupDateTime,
                divisionCode = divisionCode,
                acknowledgeTime = acknowledgeTime,
                completedTime = completedTime
            )
        } else {
            // Reflectively invoke the synthetic constructor that has the parameter masks
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderAheadResponse> =
                constructorRef ?: OrderAheadResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter that is added to the signature looked
            // up above.
            val result = localConstructor.newInstance(
                orderId,
                id,
                number ?: throw Util.missingProperty("number", "OrderNo", reader),
                storeNo ?: throw Util.missingProperty("storeNo", "StoreNo", reader),
                pickupDate,
                status,
                createdTimeStamp,
                pickupDateTime,
                divisionCode,
                acknowledgeTime,
                completedTime,
                mask0,
                null
            )
            return result
        }
    }

    /**
     * Writes every property under its JSON name in the same order as the options table, and
     * rejects a null root value rather than writing it.
     */
    override fun toJson(writer: JsonWriter, value_: OrderAheadResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("OrderNo")
        stringAdapter.toJson(writer, value_.number)
        writer.name("StoreNo")
        stringAdapter.toJson(writer, value_.storeNo)
        writer.name("PickupDate")
        stringAdapter.toJson(writer, value_.pickupDate)
        writer.name("Status")
        intAdapter.toJson(writer, value_.status)
        writer.name("CreatedTimeStamp")
        longAdapter.toJson(writer, value_.createdTimeStamp)
        writer.name("PickupDateTime")
        nullableStringAdapter.toJson(writer, value_.pickupDateTime)
        writer.name("DivisionCode")
        nullableStringAdapter.toJson(writer, value_.divisionCode)
        writer.name("AcknowledgeTime")
        nullableStringAdapter.toJson(writer, value_.acknowledgeTime)
        writer.name("CompletedTime")
        nullableStringAdapter.toJson(writer, value_.completedTime)
        writer.endObject()
    }
}
