/*
 * Converts substitution settings between JSON and PurchaseHistoryAtlas.SubstitutionInfo. Only
 * substitutionPolicy is required. fromJson throws a Moshi data error when that value is JSON null
 * and also when the key never appears. isAllowed and substitutionItems fall back to null. toJson
 * writes all three keys in the order isAllowed, substitutionPolicy, substitutionItems.
 */
package com.taltelin.mobile.purchasehistory.alayer.domain

import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryAtlas_SubstitutionInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryAtlas.SubstitutionInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAllowed",
      "substitutionPolicy", "substitutionItems")

  private val isAllowedAdapter: JsonAdapter<Boolean?>

  /**
   * Declared as a non-null SubstitutionPolicy, so null values are checked where fromJson uses it
   * rather than through the adapter's type.
   */
  private val substitutionPolicyAdapter: JsonAdapter<SubstitutionPolicy>

  private val substitutionItemsAdapter: JsonAdapter<List<String>?>

  init {
    isAllowedAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAllowed")
    substitutionPolicyAdapter = moshi.adapter(SubstitutionPolicy::class.java, emptySet(),
        "substitutionPolicy")
    // Builds List<String> as a parameterized type so Moshi returns a list adapter that reads each
    // element as a String.
    substitutionItemsAdapter = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "substitutionItems")
  }

  override fun toString(): String {
    return buildString(59) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryAtlas.SubstitutionInfo")
        .append(')') }
  }

  override fun fromJson(reader: JsonReader): PurchaseHistoryAtlas.SubstitutionInfo {
    var isAllowed: Boolean? = null
    // Kept nullable while reading, so after the loop a missing key can be told apart from a value
    // that was present.
    var substitutionPolicy: SubstitutionPolicy? = null
    var substitutionItems: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isAllowed = isAllowedAdapter.fromJson(reader)
        // For {"substitutionPolicy": null} the adapter yields null, and reading stops here with an
        // error naming the field and the reader's current path.
        1 -> substitutionPolicy = substitutionPolicyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("substitutionPolicy", "substitutionPolicy", reader)
        2 -> substitutionItems = substitutionItemsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PurchaseHistoryAtlas.SubstitutionInfo(
        isAllowed = isAllowed,
        substitutionPolicy = substitutionPolicy ?: throw
            Util.missingProperty("substitutionPolicy", "substitutionPolicy", reader),
        substitutionItems = substitutionItems
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: PurchaseHistoryAtlas.SubstitutionInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAllowed")
    isAllowedAdapter.toJson(writer, value_.isAllowed)
    writer.name("substitutionPolicy")
    substitutionPolicyAdapter.toJson(writer, value_.substitutionPolicy)
    writer.name("substitutionItems")
    substitutionItemsAdapter.toJson(writer, value_.substitutionItems)
    writer.endObject()
  }
}
