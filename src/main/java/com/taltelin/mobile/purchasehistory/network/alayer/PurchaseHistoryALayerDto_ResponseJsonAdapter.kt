/*
 * Converts PurchaseHistoryALayerDto.Response to and from JSON with Moshi, mapping the paging
 * fields pageNo, pageSize and pageTotal and the data list of summaries. Adapters are fetched from
 * the Moshi instance once at construction and reused, with one Int adapter serving all three
 * paging fields and a parameterized list adapter handling data. Reading collects each field into a
 * nullable local so that a missing key can be told apart, then builds the Response, whose
 * isLastPage is derived from pageTotal and pageNo rather than read.
 */
package com.taltelin.mobile.purchasehistory.network.alayer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/* ktlint-disable */

@Suppress("UNCHECKED_CAST")
public class PurchaseHistoryALayerDto_ResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PurchaseHistoryALayerDto.Response>() {
    public override fun toString(): String {
        val result = StringBuilder(55)
        result.append("GeneratedJsonAdapter(").append("PurchaseHistoryALayerDto.Response")
               .append(')')
        return result.toString()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("pageNo", "pageSize",
            "pageTotal", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
            Int::class.java,
            emptySet(),
            "pageNo"
            )

    /**
     * The element type must be given as a parameterized List type because generic type arguments
     * are erased at runtime; each Summary is then decoded by whatever adapter Moshi supplies for
     * that class.
     */
    private val listOfSummaryAdapter: JsonAdapter<List<PurchaseHistoryALayerDto.Summary>> =
            moshi.adapter(
            Types.newParameterizedType(List::class.java,
            PurchaseHistoryALayerDto.Summary::class.java), emptySet(), "data")

    public override fun fromJson(reader: JsonReader): PurchaseHistoryALayerDto.Response {
        var pageNo: Int? = null
        var pageSize: Int? = null
        var pageTotal: Int? = null
        var data_: List<PurchaseHistoryALayerDto.Summary>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order and unknown ones are skipped; a repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    pageNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo",
                            "pageNo", reader)
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
                            "pageSize", reader)
                }
                2 -> {
                    pageTotal = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("pageTotal", "pageTotal", reader)
                }
                3 -> {
                    data_ = listOfSummaryAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pageNo":3,"pageSize":20,"pageTotal":3,"data":[]} gives a Response with an
        // empty data list and isLastPage true, while dropping "data" throws a missing property
        // error.
        return PurchaseHistoryALayerDto.Response(
                pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader),
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "pageSize", reader),
                pageTotal = pageTotal ?: throw Util.missingProperty("pageTotal", "pageTotal",
                        reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader)
                )
    }

    public override fun toJson(writer: JsonWriter,
                               value_: PurchaseHistoryALayerDto.Response?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // isLastPage is not written, since the Response constructor recomputes it on reading.
        writer.beginObject()
        writer.name("pageNo")
        intAdapter.toJson(writer, value_.pageNo)
        writer.name("pageSize")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("pageTotal")
        intAdapter.toJson(writer, value_.pageTotal)
        writer.name("data")
        listOfSummaryAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
