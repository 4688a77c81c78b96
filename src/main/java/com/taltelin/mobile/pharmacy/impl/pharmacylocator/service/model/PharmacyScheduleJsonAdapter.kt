/*
 * Reads and writes a PharmacySchedule whose only key is "pharmacyOperationalHours". The list is
 * handed to a Moshi adapter for List<OperationalHours>. Unlike required fields, an absent key or a
 * null value leaves operationalHours null and raises no error, and unknown keys are skipped.
 */
package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
public class PharmacyScheduleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PharmacySchedule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pharmacyOperationalHours")

  /**
   * Types.newParameterizedType keeps the OperationalHours element type, which a plain List class
   * would lose to erasure.
   */
  private val nullableListOfOperationalHoursAdapter: JsonAdapter<List<OperationalHours>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OperationalHours::class.java),
      emptySet(), "operationalHours")

  /**
   * The capacity is 21 characters for "GeneratedJsonAdapter(", plus 16 for "PharmacySchedule",
   * plus 1 for ")", which gives 38.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PharmacySchedule").append(')')
     }

  public override fun fromJson(reader: JsonReader): PharmacySchedule {
    var operationalHours: List<OperationalHours>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A null list is accepted here and kept, so no missing-property check follows.
        0 -> operationalHours = this.nullableListOfOperationalHoursAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PharmacySchedule(
        operationalHours = operationalHours
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PharmacySchedule?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pharmacyOperationalHours")
    // The key is written every time, even when the list is null.
    this.nullableListOfOperationalHoursAdapter.toJson(writer, value_.operationalHours)
    writer.endObject()
  }
}
