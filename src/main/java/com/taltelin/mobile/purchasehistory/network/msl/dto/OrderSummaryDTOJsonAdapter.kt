/*
 * Converts OrderSummaryDTO to and from a JSON object for Moshi. Each field is handled by an
 * adapter looked up once from the Moshi instance. Reading matches each key against a fixed option
 * list, keeps the value in a local, and builds the DTO only once the object is fully consumed.
 * Writing emits all fifteen keys in the same order. The option order and the index branches in
 * fromJson must stay in step, or values land in the wrong fields.
 */
package com.taltelin.mobile.purchasehistory.network.msl.dto

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.purchasehistory.model.StoreFeatures
import com.taltelin.mobile.purchasehistory.model.StoreLatLong
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

@StabilityInferred(parameters = 0)
class OrderSummaryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OrderSummaryDTO>() {

    /**
     * selectName returns the index of a key in this list, so "orderNo" is 0 and "storeLatLong" is
     * 14. Adding or reordering a key means renumbering the when branches to match.
     */
    private val options = JsonReader.Options.of(
        "orderNo", "status", "creationDate", "purchaseType",
        "pickupDate", "pickupBeginTime", "pickupEndTime",
        "zuluBeginDateTime", "zuluEndDateTime", "grandTotal",
        "storeId", "isCheckoutV2", "storeFeatures", "storeVanityName", "storeLatLong"
    )

    /**
     * This one String adapter serves all ten string fields; Moshi uses the name argument only to
     * label errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "orderNo")
    private val nullablePurchaseTypeDTOAdapter: JsonAdapter<PurchaseTypeDTO?> = moshi.adapter(PurchaseTypeDTO::class.java, emptySet(), "purchaseType")
    /**
     * javaObjectType asks for the boxed Double and Boolean, so these adapters can carry null
     * rather than a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "grandTotal")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCheckoutV2")
    private val nullableStoreFeaturesAdapter: JsonAdapter<StoreFeatures?> = moshi.adapter(StoreFeatures::class.java, emptySet(), "storeFeatures")
    private val nullableStoreLatLongAdapter: JsonAdapter<StoreLatLong?> = moshi.adapter(StoreLatLong::class.java, emptySet(), "storeLatLong")

    override fun toString(): String {
        // The capacity 37 is exactly the result's length: "GeneratedJsonAdapter" (20) plus "("
        // (1), "OrderSummaryDTO" (15) and ")" (1).
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("OrderSummaryDTO").append(')').toString()
    }

    /**
     * A key missing from the JSON leaves its local null. If a key repeats, the later value wins
     * because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): OrderSummaryDTO {
        var orderNo: String? = null
        var status: String? = null
        var creationDate: String? = null
        var purchaseType: PurchaseTypeDTO? = null
        var pickupDate: String? = null
        var pickupBeginTime: String? = null
        var pickupEndTime: String? = null
        var zuluBeginDateTime: String? = null
        var zuluEndDateTime: String? = null
        var grandTotal: Double? = null
        var storeId: String? = null
        var isCheckoutV2: Boolean? = null
        var storeFeatures: StoreFeatures? = null
        var storeVanityName: String? = null
        var storeLatLong: StoreLatLong? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"grandTotal": 12.5, "extra": 1}, the first key yields 9 and reads 12.5 through
            // the Double adapter; the second yields -1.
            when (reader.selectName(options)) {
                0 -> orderNo = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> creationDate = nullableStringAdapter.fromJson(reader)
                // Moshi decodes the enum from its string, so a value naming no PurchaseTypeDTO
                // constant makes this read throw.
                3 -> purchaseType = nullablePurchaseTypeDTOAdapter.fromJson(reader)
                4 -> pickupDate = nullableStringAdapter.fromJson(reader)
                5 -> pickupBeginTime = nullableStringAdapter.fromJson(reader)
                6 -> pickupEndTime = nullableStringAdapter.fromJson(reader)
                7 -> zuluBeginDateTime = nullableStringAdapter.fromJson(reader)
                8 -> zuluEndDateTime = nullableStringAdapter.fromJson(reader)
                9 -> grandTotal = nullableDoubleAdapter.fromJson(reader)
                10 -> storeId = nullableStringAdapter.fromJson(reader)
                11 -> isCheckoutV2 = nullableBooleanAdapter.fromJson(reader)
                12 -> storeFeatures = nullableStoreFeaturesAdapter.fromJson(reader)
                13 -> storeVanityName = nullableStringAdapter.fromJson(reader)
                14 -> storeLatLong = nullableStoreLatLongAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional and follow the constructor's declaration order.
        return OrderSummaryDTO(
            orderNo, status, creationDate, purchaseType, pickupDate, pickupBeginTime,
            pickupEndTime, zuluBeginDateTime, zuluEndDateTime, grandTotal, storeId,
            isCheckoutV2, storeFeatures, storeVanityName, storeLatLong
        )
    }

    /**
     * A null property still goes through its adapter; whether it appears as null in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrderSummaryDTO?) {
        // A null DTO throws here rather than producing JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("orderNo")
        // The !! cannot fail after the check above; it only narrows the type for the property
        // reads that follow.
        nullableStringAdapter.toJson(writer, value_!!.orderNo)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("creationDate")
        nullableStringAdapter.toJson(writer, value_.creationDate)
        writer.name("purchaseType")
        nullablePurchaseTypeDTOAdapter.toJson(writer, value_.purchaseType)
        writer.name("pickupDate")
        nullableStringAdapter.toJson(writer, value_.pickupDate)
        writer.name("pickupBeginTime")
        nullableStringAdapter.toJson(writer, value_.pickupBeginTime)
        writer.name("pickupEndTime")
        nullableStringAdapter.toJson(writer, value_.pickupEndTime)
        writer.name("zuluBeginDateTime")
        nullableStringAdapter.toJson(writer, value_.zuluBeginDateTime)
        writer.name("zuluEndDateTime")
        nullableStringAdapter.toJson(writer, value_.zuluEndDateTime)
        writer.name("grandTotal")
        nullableDoubleAdapter.toJson(writer, value_.grandTotal)
        writer.name("storeId")
        nullableStringAdapter.toJson(writer, value_.storeId)
        writer.name("isCheckoutV2")
        nullableBooleanAdapter.toJson(writer, value_.isCheckoutV2)
        writer.name("storeFeatures")
        nullableStoreFeaturesAdapter.toJson(writer, value_.storeFeatures)
        writer.name("storeVanityName")
        nullableStringAdapter.toJson(writer, value_.storeVanityName)
        writer.name("storeLatLong")
        nullableStoreLatLongAdapter.toJson(writer, value_.storeLatLong)
        writer.endObject()
    }
}
