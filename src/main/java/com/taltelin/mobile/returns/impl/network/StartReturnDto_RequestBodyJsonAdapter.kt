/*
 * Reads and writes the body of a start-return request: four required fields (userId,
 * requestedAction, subOrderId, items) and an optional receiptKey of type ReceiptID. Decoding
 * collects each field into a local and records in mask0 whether receiptKey appeared. When it did,
 * the public constructor is called directly; otherwise a reflective constructor that takes a
 * default mask is used, so that RequestBody's own default for receiptKey applies. That constructor
 * is looked up once and cached in constructorRef, and encoding writes all five keys in a fixed
 * order.
 */
package com.taltelin.mobile.returns.impl.network

import com.taltelin.mobile.purchasehistory.model.ReceiptID
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StartReturnDto_RequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturnDto.RequestBody>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("userId", "requestedAction", "subOrderId", "items", "receiptKey")

  /**
   * This one String adapter serves both userId and subOrderId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val actionAdapter: JsonAdapter<StartReturnDto.Action> =
      moshi.adapter(StartReturnDto.Action::class.java, emptySet(), "requestedAction")

  private val listOfRequestItemAdapter: JsonAdapter<List<StartReturnDto.RequestItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StartReturnDto.RequestItem::class.java), emptySet(), "items")

  private val nullableReceiptIDAdapter: JsonAdapter<ReceiptID?> =
      moshi.adapter(ReceiptID::class.java, emptySet(), "receiptKey")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; if two threads race,
   * each looks up an equivalent constructor and either may be stored.
   */
  @Volatile
  private var constructorRef: Constructor<StartReturnDto.RequestBody>? = null

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StartReturnDto.RequestBody").append(')') }

  public override fun fromJson(reader: JsonReader): StartReturnDto.RequestBody {
    // Starting at -1 sets every bit, meaning every defaultable parameter takes its default; bit
    // 0x10 is receiptKey's, the fifth parameter.
    var mask0 = -1
    var userId: String? = null
    var requestedAction: StartReturnDto.Action? = null
    var subOrderId: String? = null
    var items: List<StartReturnDto.RequestItem>? = null
    var receiptKey: ReceiptID? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> requestedAction = actionAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestedAction", "requestedAction", reader)
        2 -> subOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOrderId",
            "subOrderId", reader)
        3 -> items = listOfRequestItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        // A JSON null still counts as given: {"receiptKey":null} clears the bit, so the result
        // holds null rather than the default.
        4 -> {
          receiptKey = nullableReceiptIDAdapter.fromJson(reader)
          // Clear the default bit for receiptKey, since it was given.
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 0x10 cleared is -17 (binary ...11101111), which happens only when receiptKey was
    // present, so every constructor argument is known.
    if (mask0 == -17) {
      return StartReturnDto.RequestBody(
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          requestedAction = requestedAction ?:
              throw Util.missingProperty("requestedAction", "requestedAction", reader),
          subOrderId = subOrderId ?: throw Util.missingProperty("subOrderId", "subOrderId", reader),
          items = items ?: throw Util.missingProperty("items", "items", reader),
          receiptKey = receiptKey
      )
    } else {
      // receiptKey was absent, so the synthetic constructor fills in its default
      val localConstructor = this.constructorRef ?:
          StartReturnDto.RequestBody::class.java.getDeclaredConstructor(String::class.java,
          StartReturnDto.Action::class.java, String::class.java,
          List::class.java, ReceiptID::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must follow the getDeclaredConstructor order: the five fields, then mask0
      // with bit 0x10 still set so the constructor substitutes receiptKey's default, then null for
      // the marker parameter. Required fields still throw missingProperty when absent.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "userId", reader),
          requestedAction ?: throw Util.missingProperty("requestedAction", "requestedAction",
              reader),
          subOrderId ?: throw Util.missingProperty("subOrderId", "subOrderId", reader),
          items ?: throw Util.missingProperty("items", "items", reader),
          receiptKey,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: StartReturnDto.RequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("requestedAction")
    actionAdapter.toJson(writer, value_.requestedAction)
    writer.name("subOrderId")
    stringAdapter.toJson(writer, value_.subOrderId)
    writer.name("items")
    listOfRequestItemAdapter.toJson(writer, value_.items)
    writer.name("receiptKey")
    // receiptKey is written on every call, including when it holds null.
    nullableReceiptIDAdapter.toJson(writer, value_.receiptKey)
    writer.endObject()
  }
}
