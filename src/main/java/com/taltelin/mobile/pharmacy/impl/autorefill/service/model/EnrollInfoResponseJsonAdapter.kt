/*
 * Maps EnrollInfoResponse to and from JSON, renaming isEnrolled to isPatientEnrolledForAutoRefill
 * and patientId to patientNumber. One Moshi adapter per property type is fetched at construction
 * and reused. fromJson fills three locals in whatever key order the input has and then checks that
 * patientId was set, while toJson writes all three keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetailsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class EnrollInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EnrollInfoResponse>() {
  /**
   * Option indexes 0, 1 and 2 correspond to the when branches in fromJson, so this list must stay
   * in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("autoRefillPharmacy",
      "isPatientEnrolledForAutoRefill", "patientNumber")

  private val nullablePharmacyStoreDetailsResponseAdapter:
      JsonAdapter<PharmacyStoreDetailsResponse?> =
          moshi.adapter(PharmacyStoreDetailsResponse::class.java, emptySet(),
          "autoRefillPharmacy")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnrolled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "patientId")

  /**
   * 40 = 21 prefix characters + 18 for the type name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EnrollInfoResponse").append(')') }

  public override fun fromJson(reader: JsonReader): EnrollInfoResponse {
    var autoRefillPharmacy: PharmacyStoreDetailsResponse? = null
    var isEnrolled: Boolean? = null
    var patientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Both nullable properties accept a JSON null and may also be absent. Either way they end
        // up as null, so the result cannot tell the two cases apart.
        0 -> autoRefillPharmacy = this.nullablePharmacyStoreDetailsResponseAdapter.fromJson(reader)
        1 -> isEnrolled = this.nullableBooleanAdapter.fromJson(reader)
        2 -> {
          // Only patientNumber is required. An explicit null fails here, while a missing key fails
          // after endObject below.
          patientId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
              "patientNumber", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EnrollInfoResponse(
        autoRefillPharmacy = autoRefillPharmacy,
        isEnrolled = isEnrolled,
        patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EnrollInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written before each nullable value even when that value is null.
    writer.name("autoRefillPharmacy")
    this.nullablePharmacyStoreDetailsResponseAdapter.toJson(writer, value_.autoRefillPharmacy)
    writer.name("isPatientEnrolledForAutoRefill")
    this.nullableBooleanAdapter.toJson(writer, value_.isEnrolled)
    writer.name("patientNumber")
    this.stringAdapter.toJson(writer, value_.patientId)
    writer.endObject()
  }
}
