/*
 * Reads and writes RefillsOrderSummaryResponse as a JSON object with the keys "pharmacy" and
 * "promiseTimeV2". Each value is passed to a nested adapter that is fetched from the Moshi
 * instance once, at construction. While reading, each key is matched by index against a prebuilt
 * option table, so keys may arrive in any order. Unknown keys are skipped, and a key that is
 * absent leaves its field null. Writing always emits both keys and passes null values on to the
 * nested adapters.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefillsOrderSummaryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefillsOrderSummaryResponse>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is pharmacy and 1 is
   * promiseTimeV2.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("pharmacy", "promiseTimeV2")

  private val nullablePharmacyStoreDetailsResponseAdapter:
      JsonAdapter<PharmacyStoreDetailsResponse?> =
      moshi.adapter(PharmacyStoreDetailsResponse::class.java, emptySet(), "pharmacy")

  private val nullableRefillsPromiseTimeV2Adapter: JsonAdapter<RefillsPromiseTimeV2?> =
      moshi.adapter(RefillsPromiseTimeV2::class.java, emptySet(), "promiseTimeV2")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("RefillsOrderSummaryResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RefillsOrderSummaryResponse {
    var pharmacy: PharmacyStoreDetailsResponse? = null
    var promiseTimeV2: RefillsPromiseTimeV2? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears more than once, each occurrence overwrites the earlier value, so the last
      // one wins.
      when (reader.selectName(options)) {
        0 -> {
          pharmacy = nullablePharmacyStoreDetailsResponseAdapter.fromJson(reader)
        }
        1 -> {
          promiseTimeV2 = nullableRefillsPromiseTimeV2Adapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefillsOrderSummaryResponse(
        pharmacy = pharmacy,
        promiseTimeV2 = promiseTimeV2
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefillsOrderSummaryResponse?) {
    // A null top-level value is rejected rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pharmacy")
    nullablePharmacyStoreDetailsResponseAdapter.toJson(writer, value_.pharmacy)
    writer.name("promiseTimeV2")
    nullableRefillsPromiseTimeV2Adapter.toJson(writer, value_.promiseTimeV2)
    writer.endObject()
  }
}
