/*
 * Reads and writes RecentPharmacies as a JSON object with a single key, items, and hands the array
 * itself to a Moshi adapter for List of PharmacyStoreDetailsResponse. A missing or null items
 * value just leaves the property null, and other keys are skipped.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecentPharmaciesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentPharmacies>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    /**
     * The parameterized List type is built at runtime because a class literal cannot carry the
     * list's element type.
     */
    private val pharmacyListAdapter: JsonAdapter<List<PharmacyStoreDetailsResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PharmacyStoreDetailsResponse::class.java), emptySet(), "recentPharmacies")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RecentPharmacies").append(')')
        }

    override fun fromJson(reader: JsonReader): RecentPharmacies {
        var recentPharmacies: List<PharmacyStoreDetailsResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                    // There is no null check here, so an explicit null is kept. A repeated items
                    // key overwrites the local, and the last occurrence wins.
                    0 -> recentPharmacies = this.pharmacyListAdapter.fromJson(reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
        reader.endObject()
        return RecentPharmacies(
                recentPharmacies = recentPharmacies
        )
    }

    override fun toJson(writer: JsonWriter, value_: RecentPharmacies?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        this.pharmacyListAdapter.toJson(writer, value_.recentPharmacies)
        writer.endObject()
    }
}
