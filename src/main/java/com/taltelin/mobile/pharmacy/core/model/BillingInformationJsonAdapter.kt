/*
 * Converts BillingInformation to and from a JSON object with Moshi. fromJson reads each known key
 * into its own nullable local, using the position of the key in the options table as the branch
 * index. Once the object is closed it builds the result, throwing if any required key was absent.
 * toJson writes all nine keys in a fixed order. The JSON keys "expired" and "nickname" feed the
 * properties isExpired and cardNickName, and only the nickname may be null or missing.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BillingInformationJsonAdapter(moshi: Moshi) : JsonAdapter<BillingInformation>() {
  /**
   * The order of these names sets the indexes 0 to 8 matched in fromJson, so reordering or
   * inserting here needs the same change in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options
      .of("cardholderFirstName", "cardholderLastName",
      "cardId", "cardTypeDescription", "expirationMonth", "expirationYear",
      "expired", "lastFourDigits", "nickname")

  /**
   * One adapter instance serves all seven required string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "cardholderFirstName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType, emptySet(),
      "isExpired")

  /**
   * This is the only adapter whose result may be null, and it is used just for the nickname.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "cardNickName")

  @SuppressWarnings("ComplexMethod")
  override fun fromJson(reader: JsonReader): BillingInformation {
    // Each local stays null until its key is read, so a null after the loop means the key never
    // appeared.
    var cardholderFirstName: String? = null
    var cardholderLastName: String? = null
    var cardId: String? = null
    var cardTypeDescription: String? = null
    var expirationMonth: String? = null
    var expirationYear: String? = null
    var isExpired: Boolean? = null
    var lastFourDigits: String? = null
    var cardNickName: String? = null
    reader.beginObject()
    // A key that occurs twice overwrites its earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so an extra field such as "foo":
          // 1 is ignored instead of failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails at once, while an absent key fails only
        // at construction.
        0 -> cardholderFirstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cardholderFirstName", "cardholderFirstName", reader)
        1 -> cardholderLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cardholderLastName", "cardholderLastName", reader)
        2 -> cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardId",
            "cardId", reader)
        3 -> cardTypeDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cardTypeDescription", "cardTypeDescription", reader)
        4 -> expirationMonth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "expirationMonth", "expirationMonth", reader)
        5 -> expirationYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "expirationYear", "expirationYear", reader)
        // The JSON name "expired" differs from the property isExpired, so the error reports both
        // names.
        6 -> isExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isExpired", "expired", reader)
        7 -> lastFourDigits = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lastFourDigits", "lastFourDigits", reader)
        // An explicit null and a missing nickname both leave cardNickName null.
        8 -> cardNickName = nullableStringAdapter.fromJson(reader)
      }
    }
    // The object must be fully consumed before construction so the reader is positioned after it.
    reader.endObject()
    // If several required keys are missing, the first one in this argument order is the one
    // reported.
    return BillingInformation(
        cardholderFirstName = cardholderFirstName ?: throw Util.missingProperty("cardholderFirstName",
            "cardholderFirstName", reader),
        cardholderLastName = cardholderLastName ?: throw Util.missingProperty("cardholderLastName",
            "cardholderLastName", reader),
        cardId = cardId ?: throw Util.missingProperty("cardId", "cardId", reader),
        cardTypeDescription = cardTypeDescription ?: throw Util.missingProperty("cardTypeDescription",
            "cardTypeDescription", reader),
        expirationMonth = expirationMonth ?: throw Util.missingProperty("expirationMonth",
            "expirationMonth", reader),
        expirationYear = expirationYear ?: throw Util.missingProperty("expirationYear",
            "expirationYear", reader),
        isExpired = isExpired ?: throw Util.missingProperty("isExpired", "expired", reader),
        lastFourDigits = lastFourDigits ?: throw Util.missingProperty("lastFourDigits",
            "lastFourDigits", reader),
        cardNickName = cardNickName
        )
  }

  override fun toJson(writer: JsonWriter, value_: BillingInformation?) {
    // Nulls are rejected here, and wrapping the adapter with nullSafe() handles them before this
    // method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardholderFirstName")
    stringAdapter.toJson(writer, value_.cardholderFirstName)
    writer.name("cardholderLastName")
    stringAdapter.toJson(writer, value_.cardholderLastName)
    writer.name("cardId")
    stringAdapter.toJson(writer, value_.cardId)
    writer.name("cardTypeDescription")
    stringAdapter.toJson(writer, value_.cardTypeDescription)
    writer.name("expirationMonth")
    stringAdapter.toJson(writer, value_.expirationMonth)
    writer.name("expirationYear")
    stringAdapter.toJson(writer, value_.expirationYear)
    writer.name("expired")
    booleanAdapter.toJson(writer, value_.isExpired)
    writer.name("lastFourDigits")
    stringAdapter.toJson(writer, value_.lastFourDigits)
    // Whether a null nickname is written as null or dropped depends on the writer's serializeNulls
    // setting.
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.cardNickName)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("BillingInformation").append(')')
  }
}
