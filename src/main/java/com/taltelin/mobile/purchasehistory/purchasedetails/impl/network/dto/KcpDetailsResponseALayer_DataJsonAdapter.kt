/*
 * Reads and writes the object holding purchaseHistoryDetails, a required list of Dto entries
 * decoded by a parameterized List adapter from Moshi. Reading skips unknown names and throws if
 * the list is absent or null. An empty array decodes without error and fails only later, at
 * first() in the interactor, where it becomes an Error result. Writing always emits the one list
 * field.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.KcpDetailsResponseALayer.Data
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.network.dto.KcpDetailsResponseALayer.Dto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [KcpDetailsResponseALayer.Data].
 */
internal class KcpDetailsResponseALayer_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseHistoryDetails")
    /**
     * The parameterized type keeps the element type, so each array element is decoded through the
     * Dto adapter.
     */
    private val listOfDtoAdapter: JsonAdapter<List<Dto>> = moshi.adapter(Types.newParameterizedType(List::class.java, Dto::class.java), emptySet(), "purchaseHistoryDetails")
    override fun toString(): String {
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("KcpDetailsResponseALayer.Data").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Data {
        var purchaseHistoryDetails: List<Dto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here immediately rather than at the
                    // missing-property check below.
                    purchaseHistoryDetails = listOfDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseHistoryDetails",
                        "purchaseHistoryDetails", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"other":1} skips other and then throws a missing-property error, while
        // {"purchaseHistoryDetails":[]} returns Data with an empty list.
        return Data(purchaseHistoryDetails = purchaseHistoryDetails ?: throw Util.missingProperty(
            "purchaseHistoryDetails", "purchaseHistoryDetails", reader))
    }

    /**
     * A null Data is rejected, but the list inside is handed to the list adapter, which writes
     * each Dto in order.
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseHistoryDetails")
        listOfDtoAdapter.toJson(writer, value_.purchaseHistoryDetails)
        writer.endObject()
    }
}
