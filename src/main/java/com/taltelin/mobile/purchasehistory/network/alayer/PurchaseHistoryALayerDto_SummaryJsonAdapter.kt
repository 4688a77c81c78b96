/*
 * Converts a purchase-history summary between JSON and `PurchaseHistoryALayerDto.Summary` using
 * Moshi. Each property type is handled by a delegate adapter obtained once from the injected
 * `Moshi` at construction, and the date and price delegates are selected with the `V3Date` and
 * `V3Price` qualifier annotations. `fromJson` collects fields into locals in whatever order they
 * arrive, then validates the required ones and builds the object. `toJson` writes all eight
 * properties back in a fixed order.
 */
package com.taltelin.mobile.purchasehistory.network.alayer

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.typeadapters.TaltelinPrice
import com.taltelin.mobile.typeadapters.V3Date
import com.taltelin.mobile.typeadapters.V3Price
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
class PurchaseHistoryALayerDto_SummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseHistoryALayerDto.Summary>() {
    /**
     * The position of each name is the index that `selectName` returns, so the `when` branches in
     * `fromJson` depend on this exact order; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "createdDateTime",
        "handoffStoreId",
        "total",
        "purchaseType",
        "receiptKey",
        "orderNumber",
        "lineItems",
        "status"
    )

    /**
     * The third argument is the property name Moshi uses in error messages from this delegate.
     */
    private val zonedDateTimeAtV3DateAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, setOf(V3Date()), "createdDateTime")

    /**
     * Shared by `handoffStoreId`, `receiptKey` and `orderNumber`, which accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "handoffStoreId")

    private val taltelinPriceAtV3PriceAdapter: JsonAdapter<TaltelinPrice> =
            moshi.adapter(TaltelinPrice::class.java, setOf(V3Price()), "total")

    /**
     * Shared by `purchaseType` and `status`; a JSON null for either is rejected at the read site.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "purchaseType")

    private val listOfItemAdapter: JsonAdapter<List<PurchaseHistoryALayerDto.Item>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseHistoryALayerDto.Item::class.java), emptySet(), "lineItems")

    override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("PurchaseHistoryALayerDto.Summary").append(')')
        }

    /**
     * If a key repeats, the last value wins. An explicit null on a required field throws
     * `unexpectedNull` at once, while a required field that never appears throws `missingProperty`
     * only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): PurchaseHistoryALayerDto.Summary {
        var createdDateTime: ZonedDateTime? = null
        var handoffStoreId: String? = null
        var total: TaltelinPrice? = null
        var purchaseType: String? = null
        var receiptKey: String? = null
        var orderNumber: String? = null
        var lineItems: List<PurchaseHistoryALayerDto.Item>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    createdDateTime = zonedDateTimeAtV3DateAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("createdDateTime", "createdDateTime", reader)
                }
                // Either an absent key or a JSON null leaves this property null.
                1 -> handoffStoreId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    total = taltelinPriceAtV3PriceAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("total", "total", reader)
                }
                3 -> {
                    purchaseType = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
                }
                4 -> receiptKey = nullableStringAdapter.fromJson(reader)
                5 -> orderNumber = nullableStringAdapter.fromJson(reader)
                6 -> {
                    lineItems = listOfItemAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("lineItems", "lineItems", reader)
                }
                7 -> {
                    status = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("status", "status", reader)

                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and its whole value, even a nested object or array, lets
                    // unknown server fields pass without failing the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object carrying `createdDateTime`, `total`, `purchaseType` and
        // `lineItems` but no `status` gets past `endObject` and then throws `missingProperty` for
        // `status` here.
        return PurchaseHistoryALayerDto.Summary(
            createdDateTime = createdDateTime ?: throw Util.missingProperty("createdDateTime", "createdDateTime", reader),
            handoffStoreId = handoffStoreId,
            total = total ?: throw Util.missingProperty("total", "total", reader),
            purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType", reader),
            receiptKey = receiptKey,
            orderNumber = orderNumber,
            lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null summary is refused with a NullPointerException rather than written. Every name is
     * written in each call, but whether a null optional string appears in the output is decided by
     * the writer's `serializeNulls` setting.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryALayerDto.Summary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createdDateTime")
        zonedDateTimeAtV3DateAdapter.toJson(writer, value_.createdDateTime)
        writer.name("handoffStoreId")
        nullableStringAdapter.toJson(writer, value_.handoffStoreId)
        writer.name("total")
        taltelinPriceAtV3PriceAdapter.toJson(writer, value_.total)
        writer.name("purchaseType")
        stringAdapter.toJson(writer, value_.purchaseType)
        writer.name("receiptKey")
        nullableStringAdapter.toJson(writer, value_.receiptKey)
        writer.name("orderNumber")
        nullableStringAdapter.toJson(writer, value_.orderNumber)
        writer.name("lineItems")
        listOfItemAdapter.toJson(writer, value_.lineItems)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
