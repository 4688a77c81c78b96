/*
 * Converts JSON objects to and from SummarizedOrder values with Moshi. The constructor resolves
 * one delegate adapter per field type from the given Moshi instance. fromJson matches each
 * incoming key against a fixed name table and hands the value to that field's delegate. It also
 * records in a bit mask which of the fourteen fields appeared. The mask decides whether the object
 * is built through its regular constructor or through a reflectively found defaults constructor,
 * which is cached after first use. toJson writes every field back through the same delegates, in
 * the name table's order.
 */
package com.taltelin.mobile.tiprate.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for [TipRateOrderResponse.Data.PostOrder.SummarizedOrder].
 */
@StabilityInferred(parameters = 0)
public class TipRateOrderResponse_Data_PostOrder_SummarizedOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, and the
     * index of the bit that field clears in the mask. Reordering these names would misroute values
     * unless the when branches and mask constants change with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "total",
        "fulfillmentId",
        "gratuity",
        "state",
        "tipOptions",
        "profileId",
        "items",
        "storeInformation",
        "partnerId",
        "paymentVersion",
        "loyaltyId",
        "fulfillmentDate",
        "surveyVersion",
    )

    /**
     * One String delegate serves all six string fields (id, fulfillmentId, profileId, partnerId,
     * paymentVersion, loyaltyId); the trailing name only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Double::class.java is the primitive double type in Kotlin, so this delegate and the
     * reflective constructor below both use primitive double for total.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "total")

    private val gratuityAdapter: JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.Gratuity>
        = moshi.adapter(TipRateOrderResponse.Data.PostOrder.SummarizedOrder.Gratuity::class.java,
        emptySet(), "gratuity")

    private val summarizedOrderStateAdapter:
        JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.SummarizedOrderState> =
            moshi.adapter(TipRateOrderResponse.Data.PostOrder.SummarizedOrder.SummarizedOrderState::class.java,
        emptySet(), "state")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter that decodes
     * each list element as TipOptions rather than as an untyped value.
     */
    private val listOfTipOptionsAdapter:
        JsonAdapter<List<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipOptions>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipOptions::class.java),
        emptySet(), "tipOptions")

    private val listOfTipRateItemAdapter:
        JsonAdapter<List<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
        TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem::class.java),
        emptySet(), "items")

    private val storeInformationAdapter:
        JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.StoreInformation> =
            moshi.adapter(TipRateOrderResponse.Data.PostOrder.SummarizedOrder.StoreInformation::class.java,
        emptySet(), "storeInformation")

    private val tipRateDateTimeAdapter:
        JsonAdapter<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime> =
            moshi.adapter(TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime::class.java,
            emptySet(), "fulfillmentDate")

    private val surveyVersionAdapter: JsonAdapter<SurveyVersion> = moshi.adapter(SurveyVersion::class.java,
        emptySet(), "surveyVersion")

    @Volatile
    private var constructorRef: Constructor<TipRateOrderResponse.Data.PostOrder.SummarizedOrder>? = null

    override fun toString(): String {
        // The capacity is exact: "GeneratedJsonAdapter(" is 21 characters, the type name is 51,
        // and ')' is 1, giving 73.
        val sb = StringBuilder(73)
        sb.append("GeneratedJsonAdapter(").append("TipRateOrderResponse.Data.PostOrder.SummarizedOrder").append(')')
        return sb.toString()
    }

    /**
     * Reads one JSON object and tracks present fields in mask0. A key with an explicit JSON null
     * fails immediately through Util.unexpectedNull instead of falling back to a default. A
     * repeated key overwrites the earlier value, and its bit is already cleared. Unknown keys are
     * skipped.
     */
    override fun fromJson(reader: JsonReader): TipRateOrderResponse.Data.PostOrder.SummarizedOrder {
        var id: String? = null
        // total starts at 0.0 rather than null because the reflective constructor takes a
        // primitive double. If total is absent, a null here would fail to unbox in newInstance.
        // With its bit still set, the 0.0 is ignored and the class's own default is used.
        var total: Double? = 0.0
        var fulfillmentId: String? = null
        var gratuity: TipRateOrderResponse.Data.PostOrder.SummarizedOrder.Gratuity? = null
        var state: TipRateOrderResponse.Data.PostOrder.SummarizedOrder.SummarizedOrderState? = null
        var tipOptions: List<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipOptions>? = null
        var profileId: String? = null
        var items: List<TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateItem>? = null
        var storeInformation: TipRateOrderResponse.Data.PostOrder.SummarizedOrder.StoreInformation? = null
        var partnerId: String? = null
        var paymentVersion: String? = null
        var loyaltyId: String? = null
        var fulfillmentDate: TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime? = null
        var surveyVersion: SurveyVersion? = null
        // Starts with every bit set, meaning "use the default". Reading the field at index i
        // clears bit i.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the field's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // 0xfffffffe has only bit 0 clear, so this marks id (index 0) as supplied.
                    // Each later branch clears its own bit the same way, for example gratuity at
                    // index 3 uses 0xfffffff7, clearing the bit worth 8.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    fulfillmentId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fulfillmentId", "fulfillmentId", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    gratuity = gratuityAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("gratuity", "gratuity", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    state = summarizedOrderStateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("state", "state", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tipOptions = listOfTipOptionsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tipOptions", "tipOptions", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
                        "profileId", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    items = listOfTipRateItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    storeInformation = storeInformationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("storeInformation", "storeInformation", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId",
                        "partnerId", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    paymentVersion = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("paymentVersion", "paymentVersion", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    loyaltyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loyaltyId",
                        "loyaltyId", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    fulfillmentDate = tipRateDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("fulfillmentDate", "fulfillmentDate", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    surveyVersion = surveyVersionAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("surveyVersion", "surveyVersion", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // would read the skipped value as if it were a key.
                    reader.skipValue()
                }
            }
        }
        // endObject checks that the object closes here.
        reader.endObject()
        // 0xffffc000 is the starting -1 with only the low 14 bits cleared. That is exactly the
        // state after all fourteen fields were read, so every local is non-null and the !!
        // assertions cannot fail. If even one field is missing, the reflective path is taken
        // instead.
        if (mask0 == 0xffffc000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TipRateOrderResponse.Data.PostOrder.SummarizedOrder(
                id = id!!,
                total = total!!,
                fulfillmentId = fulfillmentId!!,
                gratuity = gratuity!!,
                state = state!!,
                tipOptions = tipOptions!!,
                profileId = profileId!!,
                items = items!!,
                storeInformation = storeInformation!!,
                partnerId = partnerId!!,
                paymentVersion = paymentVersion!!,
                loyaltyId = loyaltyId!!,
                fulfillmentDate = fulfillmentDate!!,
                surveyVersion = surveyVersion!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<TipRateOrderResponse.Data.PostOrder.SummarizedOrder> =
                this.constructorRef ?: TipRateOrderResponse.Data.PostOrder.SummarizedOrder::class.java.getDeclaredConstructor(String::class.java,
                Double::class.java, String::class.java,
                    TipRateOrderResponse.Data.PostOrder.SummarizedOrder.Gratuity::class.java,
                    TipRateOrderResponse.Data.PostOrder.SummarizedOrder.SummarizedOrderState::class.java,
                    List::class.java, String::class.java, List::class.java,
                    TipRateOrderResponse.Data.PostOrder.SummarizedOrder.StoreInformation::class.java,
                String::class.java, String::class.java, String::class.java,
                    TipRateOrderResponse.Data.PostOrder.SummarizedOrder.TipRateDateTime::class.java,
                    SurveyVersion::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
                also { this.constructorRef = it }
            // The synthetic constructor takes the fourteen values, then mask0, then a null marker
            // argument. For each parameter whose bit is still set in mask0, it substitutes the
            // class's declared default and ignores the value passed. For example, if only
            // surveyVersion is absent, mask0 is 0xffffe000 and only bit 13 picks a default.
            return localConstructor.newInstance(
                id,
                total,
                fulfillmentId,
                gratuity,
                state,
                tipOptions,
                profileId,
                items,
                storeInformation,
                partnerId,
                paymentVersion,
                loyaltyId,
                fulfillmentDate,
                surveyVersion,
                mask0,
                null
            )
        }
    }

    /**
     * Writes one SummarizedOrder as a JSON object whose keys follow the same order as the options
     * table.
     */
    override fun toJson(writer: JsonWriter, value_: TipRateOrderResponse.Data.PostOrder.SummarizedOrder?) {
        if (value_ == null) {
            // A null top-level value is rejected here. Callers that need to write null must wrap
            // this adapter with nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every field is written unconditionally with no null checks, so each delegate adapter
        // decides how its own value is encoded, including nested objects and lists.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("total")
        doubleAdapter.toJson(writer, value_.total)

        writer.name("fulfillmentId")
        stringAdapter.toJson(writer, value_.fulfillmentId)

        writer.name("gratuity")
        gratuityAdapter.toJson(writer, value_.gratuity)

        writer.name("state")
        summarizedOrderStateAdapter.toJson(writer, value_.state)

        writer.name("tipOptions")
        listOfTipOptionsAdapter.toJson(writer, value_.tipOptions)

        writer.name("profileId")
        stringAdapter.toJson(writer, value_.profileId)

        writer.name("items")
        listOfTipRateItemAdapter.toJson(writer, value_.items)

        writer.name("storeInformation")
        storeInformationAdapter.toJson(writer, value_.storeInformation)

        writer.name("partnerId")
        stringAdapter.toJson(writer, value_.partnerId)

        writer.name("paymentVersion")
        stringAdapter.toJson(writer, value_.paymentVersion)

        writer.name("loyaltyId")
        stringAdapter.toJson(writer, value_.loyaltyId)

        writer.name("fulfillmentDate")
        tipRateDateTimeAdapter.toJson(writer, value_.fulfillmentDate)

        writer.name("surveyVersion")
        surveyVersionAdapter.toJson(writer, value_.surveyVersion)

        writer.endObject()
    }
}
