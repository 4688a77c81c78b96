/*
 * Reads and writes ReceiptDetailsResponse.RatingAndSurvey as a JSON object with four keys.
 * ratingUntilTime is parsed by the adapter Moshi holds for ZonedDateTime qualified with V3Date,
 * the two URLs by a nullable string adapter, and canTip by a boolean adapter. ratingUntilTime and
 * canTip must appear with non-null values, while ratingUrl and surveyUrl may be null or absent.
 * Unknown keys are skipped, and toJson writes all four keys in a fixed order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails

import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

public class ReceiptDetailsResponse_RatingAndSurveyJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReceiptDetailsResponse.RatingAndSurvey>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("ratingUntilTime", "ratingUrl", "surveyUrl", "canTip")

  /**
   * The V3Date qualifier makes Moshi choose the adapter registered for that qualifier rather than
   * a plain ZonedDateTime adapter. The lookup happens once, when this adapter is built.
   */
  private val zonedDateTimeAtV3DateAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, setOf(V3Date()), "ratingUntilTime")

  /**
   * One adapter serves both URL fields, and a JSON null yields null rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ratingUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "canTip")

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("ReceiptDetailsResponse.RatingAndSurvey").append(')')
  }

  public override fun fromJson(reader: JsonReader): ReceiptDetailsResponse.RatingAndSurvey {
    var ratingUntilTime: ZonedDateTime? = null
    var ratingUrl: String? = null
    var surveyUrl: String? = null
    var canTip: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order of names in options: 0 ratingUntilTime, 1 ratingUrl, 2
      // surveyUrl, 3 canTip.
      when (reader.selectName(options)) {
        0 -> ratingUntilTime = zonedDateTimeAtV3DateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ratingUntilTime", "ratingUntilTime", reader)
        1 -> ratingUrl = nullableStringAdapter.fromJson(reader)
        2 -> surveyUrl = nullableStringAdapter.fromJson(reader)
        // For example, {"canTip": null} throws here, while an object with no canTip key fails
        // below as a missing property.
        3 -> canTip = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canTip",
            "canTip", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReceiptDetailsResponse.RatingAndSurvey(
        ratingUntilTime = ratingUntilTime ?: throw Util.missingProperty("ratingUntilTime",
            "ratingUntilTime", reader),
        ratingUrl = ratingUrl,
        surveyUrl = surveyUrl,
        canTip = canTip ?: throw Util.missingProperty("canTip", "canTip", reader)
    )
  }

  public override
      fun toJson(writer: JsonWriter,
      value_: ReceiptDetailsResponse.RatingAndSurvey?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ratingUntilTime")
    zonedDateTimeAtV3DateAdapter.toJson(writer, value_.ratingUntilTime)
    writer.name("ratingUrl")
    // A null URL is still passed to the string adapter, so whether the key appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.ratingUrl)
    writer.name("surveyUrl")
    nullableStringAdapter.toJson(writer, value_.surveyUrl)
    writer.name("canTip")
    booleanAdapter.toJson(writer, value_.canTip)
    writer.endObject()
  }
}
