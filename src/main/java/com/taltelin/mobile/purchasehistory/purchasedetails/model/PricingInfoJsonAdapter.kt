/*
 * Converts PricingInfo to and from a JSON object with six required keys, one per constructor
 * parameter. Moshi supplies three shared adapters (Double, Boolean and List<PriceModifier>) once
 * at construction, and fromJson and toJson reuse them for every call. fromJson fills one nullable
 * local per key, skips unknown keys, and fails when a value is null or a key is absent. toJson
 * writes the six keys in declaration order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [PricingInfo].
 */
class PricingInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PricingInfo>() {
  /**
   * The capacity of 33 fits the result exactly: 21 characters for the prefix, 11 for PricingInfo
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PricingInfo").append(')')
  }

  /**
   * selectName returns positions in this list, and the when branches 0 to 5 in fromJson depend on
   * that order, so a new key also needs a branch at the matching index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("originalUnitPrice",
      "unitPricePaid", "totalPricePaid", "hasEstimatedUnitPricePaid", "priceModifiers",
      "totalSavings")

  /**
   * One Double adapter serves all four Double fields, although it is requested under the first
   * field's name.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "originalUnitPrice")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
      emptySet(), "hasEstimatedUnitPricePaid")

  /**
   * Each list element goes through Moshi's adapter for PriceModifier, so one bad element makes the
   * whole PricingInfo parse fail.
   */
  private val listOfPriceModifierAdapter: JsonAdapter<List<PriceModifier>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PriceModifier::class.java),
      emptySet(), "priceModifiers")

  public override fun fromJson(reader: JsonReader): PricingInfo {
    // Starting every local at null lets the code tell an absent key from a present one after the
    // loop. For example, an empty object {} fails at originalUnitPrice, because that is the first
    // check made.
    var originalUnitPrice: Double? = null
    var unitPricePaid: Double? = null
    var totalPricePaid: Double? = null
    var hasEstimatedUnitPricePaid: Boolean? = null
    var priceModifiers: List<PriceModifier>? = null
    var totalSavings: Double? = null
    reader.beginObject()
    while (reader.hasNext()){
      when (reader.selectName(options)) {
        0 -> originalUnitPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalUnitPrice",
            "originalUnitPrice", reader)
        1 -> unitPricePaid = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitPricePaid",
            "unitPricePaid", reader)
        2 -> totalPricePaid = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPricePaid",
            "totalPricePaid", reader)
        3 -> hasEstimatedUnitPricePaid = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hasEstimatedUnitPricePaid", "hasEstimatedUnitPricePaid", reader)
        4 -> priceModifiers = listOfPriceModifierAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("priceModifiers", "priceModifiers", reader)
        5 -> totalSavings = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalSavings",
            "totalSavings", reader)
        -1 -> {
          // The unknown name and its whole value, including any nested object or array, are
          // skipped, so extra keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so only the first absent key is reported.
    return PricingInfo(
          originalUnitPrice = originalUnitPrice ?: throw Util.missingProperty("originalUnitPrice",
              "originalUnitPrice", reader),
          unitPricePaid = unitPricePaid ?: throw Util.missingProperty("unitPricePaid",
              "unitPricePaid", reader), totalPricePaid = totalPricePaid ?: throw
              Util.missingProperty("totalPricePaid", "totalPricePaid", reader),
          hasEstimatedUnitPricePaid = hasEstimatedUnitPricePaid ?: throw
              Util.missingProperty("hasEstimatedUnitPricePaid", "hasEstimatedUnitPricePaid", reader),
          priceModifiers = priceModifiers ?: throw Util.missingProperty("priceModifiers",
              "priceModifiers", reader), totalSavings = totalSavings ?: throw
              Util.missingProperty("totalSavings", "totalSavings", reader)
      )   
  }

  public override fun toJson(writer: JsonWriter, value_: PricingInfo?) {
    // A null value is rejected here; writing null needs the nullSafe() wrapper.
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("originalUnitPrice")
    doubleAdapter.toJson(writer, value_.originalUnitPrice)
    writer.name("unitPricePaid")
    doubleAdapter.toJson(writer, value_.unitPricePaid)
    writer.name("totalPricePaid")
    doubleAdapter.toJson(writer, value_.totalPricePaid)
    writer.name("hasEstimatedUnitPricePaid")
    booleanAdapter.toJson(writer, value_.hasEstimatedUnitPricePaid)
    writer.name("priceModifiers")
    // The modifiers are written as a JSON array and keep the list's order.
    listOfPriceModifierAdapter.toJson(writer, value_.priceModifiers)
    writer.name("totalSavings")
    doubleAdapter.toJson(writer, value_.totalSavings)
    writer.endObject()
  }
}
