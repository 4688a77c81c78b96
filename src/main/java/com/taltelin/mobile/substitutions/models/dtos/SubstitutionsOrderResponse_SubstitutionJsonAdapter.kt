/*
 * Converts JSON objects to and from SubstitutionsOrderResponse.Substitution for Moshi, using
 * fifteen fixed JSON names. fromJson reads the object once and matches each name against the
 * options table. It decodes each value with an adapter for its type and clears one bit of mask0
 * for each field it reads. The final mask decides between calling the plain constructor and
 * calling a defaults constructor found by reflection, which is cached in constructorRef. toJson
 * writes the fields back in the same order, using the same adapters, which are fetched from Moshi
 * once when the adapter is built.
 */
package com.taltelin.mobile.substitutions.models.dtos

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.substitutions.models.dtos.SubstitutionsOrderResponse.Substitution
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A JSON null for any field except reservationInfo is rejected with an exception. Only
 * reservationInfo is stored as null.
 */
@OptIn(ExperimentalStdlibApi::class)
@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
public class SubstitutionsOrderResponse_SubstitutionJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubstitutionsOrderResponse.Substitution>() {
  /**
   * selectName returns the index of the matching name in this list, so this order must match the
   * branch numbers 0 to 14 in fromJson. Any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId",
      "isSubstitutionWindowExpired", "isPickupWindowExpired", "address", "city", "state",
      "vanityName", "supportPhoneNumber", "isSubmitted", "reservationInfo", "actionableItems",
      "nonActionableItems", "facilityName", "allUpcsFromOrder", "message")

  /**
   * One String adapter serves every String field. A null it returns becomes an error at the call
   * site in fromJson, not here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * This asks for the primitive boolean type, but a JSON null is still possible and is caught by
   * the null checks in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
      "isSubstitutionWindowExpired")

  /**
   * This is the only nullable adapter in the class, so a JSON null for reservationInfo is stored
   * as null and never raises.
   */
  private val nullableReservationInfoAdapter: JsonAdapter<ReservationInfo?> =
      moshi.adapter(ReservationInfo::class.java, emptySet(), "reservationInfo")

  /**
   * The parameterized List type makes Moshi build a list adapter that decodes each element with
   * the ActionableItem adapter. The two list adapters below work the same way.
   */
  private val listOfActionableItemAdapter: JsonAdapter<List<ActionableItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ActionableItem::class.java),
      emptySet(), "actionableItems")

  private val listOfNonActionableItemAdapter: JsonAdapter<List<NonActionableItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      NonActionableItem::class.java), emptySet(), "nonActionableItems")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "allUpcsFromOrder")

  @Volatile
  private var constructorRef: Constructor<Substitution>? = null

  /**
   * Capacity 61 is the exact result length: 21 prefix characters, 39 for the type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SubstitutionsOrderResponse.Substitution").append(')')
      }

  /**
   * Keys may come in any order, and a repeated key overwrites the earlier value. A JSON null for
   * any field but reservationInfo throws the exception built by Util.unexpectedNull, which names
   * the field.
   */
  override fun fromJson(reader: JsonReader): Substitution {
    var orderId: String? = null
    // These false values only fill the slot. If the key is absent, its mask bit stays set and the
    // defaults constructor uses the parameter default instead.
    var isSubstitutionWindowExpired: Boolean? = false
    var isPickupWindowExpired: Boolean? = false
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var vanityName: String? = null
    var supportPhoneNumber: String? = null
    var isSubmitted: Boolean? = false
    var reservationInfo: ReservationInfo? = null
    var actionableItems: List<ActionableItem>? = null
    var nonActionableItems: List<NonActionableItem>? = null
    var facilityName: String? = null
    var allUpcsFromOrder: List<String>? = null
    var message: String? = null
    // Starts with every bit set. Field i clears bit i when it is read (orderId clears bit 0, value
    // 1; message clears bit 14, value 0x4000), so a bit still set marks a parameter the JSON left
    // out.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("orderId", "orderId", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          isSubstitutionWindowExpired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSubstitutionWindowExpired", "isSubstitutionWindowExpired",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          isPickupWindowExpired = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isPickupWindowExpired", "isPickupWindowExpired", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
              reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          vanityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vanityName",
              "vanityName", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          supportPhoneNumber = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("supportPhoneNumber", "supportPhoneNumber", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          isSubmitted = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSubmitted", "isSubmitted", reader)
          mask0 = mask0 and 0x100.inv()
        }
        // reservationInfo never clears its bit 9 (0x200), so whether it is present has no effect
        // on which constructor is chosen.
        9 -> {
          reservationInfo = nullableReservationInfoAdapter.fromJson(reader)
        }
        10 -> {
          actionableItems = listOfActionableItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("actionableItems", "actionableItems", reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          nonActionableItems = listOfNonActionableItemAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("nonActionableItems", "nonActionableItems", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          facilityName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("facilityName",
              "facilityName", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          allUpcsFromOrder = listOfStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("allUpcsFromOrder", "allUpcsFromOrder", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          mask0 = mask0 and 0x4000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8200 is all ones with bits 0 to 8 and 10 to 14 cleared. Bit 9 stays set because
    // reservationInfo never clears it, and bits 15 and up are never touched. Example: if only
    // message is missing, bit 14 stays set, mask0 is 0xffffc200, and the reflective branch runs.
    if (mask0 == 0xffff8200.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Substitution(
          orderId = orderId as String,
          isSubstitutionWindowExpired = isSubstitutionWindowExpired as Boolean,
          isPickupWindowExpired = isPickupWindowExpired as Boolean,
          address = address as String,
          city = city as String,
          state = state as String,
          vanityName = vanityName as String,
          supportPhoneNumber = supportPhoneNumber as String,
          isSubmitted = isSubmitted as Boolean,
          reservationInfo = reservationInfo,
          actionableItems = actionableItems as List<ActionableItem>,
          nonActionableItems = nonActionableItems as List<NonActionableItem>,
          facilityName = facilityName as String,
          allUpcsFromOrder = allUpcsFromOrder as List<String>,
          message = message as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Substitution> = this.constructorRef ?:
          Substitution::class.java.getDeclaredConstructor(String::class.java, Boolean::class.java,
          Boolean::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.java,
          ReservationInfo::class.java, List::class.java, List::class.java, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing mask0 tells the constructor which arguments to replace with parameter
      // defaults. The final null fills the marker parameter listed last in getDeclaredConstructor.
      return localConstructor.newInstance(
          orderId,
          isSubstitutionWindowExpired,
          isPickupWindowExpired,
          address,
          city,
          state,
          vanityName,
          supportPhoneNumber,
          isSubmitted,
          reservationInfo,
          actionableItems,
          nonActionableItems,
          facilityName,
          allUpcsFromOrder,
          message,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes fifteen names in options order and refuses a null Substitution. Nested values go
   * through the same adapters that fromJson uses.
   */
  override fun toJson(writer: JsonWriter, value_: Substitution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)

    writer.name("isSubstitutionWindowExpired")
    booleanAdapter.toJson(writer, value_.isSubstitutionWindowExpired)

    writer.name("isPickupWindowExpired")
    booleanAdapter.toJson(writer, value_.isPickupWindowExpired)

    writer.name("address")
    stringAdapter.toJson(writer, value_.address)

    writer.name("city")
    stringAdapter.toJson(writer, value_.city)

    writer.name("state")
    stringAdapter.toJson(writer, value_.state)

    writer.name("vanityName")
    stringAdapter.toJson(writer, value_.vanityName)

    writer.name("supportPhoneNumber")
    stringAdapter.toJson(writer, value_.supportPhoneNumber)

    writer.name("isSubmitted")
    booleanAdapter.toJson(writer, value_.isSubmitted)

    writer.name("reservationInfo")
    // This is the only field that may be null. Whether a null reservationInfo is written as a name
    // with null or is dropped depends on the writer's serializeNulls setting.
    nullableReservationInfoAdapter.toJson(writer, value_.reservationInfo)

    writer.name("actionableItems")
    listOfActionableItemAdapter.toJson(writer, value_.actionableItems)

    writer.name("nonActionableItems")
    listOfNonActionableItemAdapter.toJson(writer, value_.nonActionableItems)

    writer.name("facilityName")
    stringAdapter.toJson(writer, value_.facilityName)

    writer.name("allUpcsFromOrder")
    listOfStringAdapter.toJson(writer, value_.allUpcsFromOrder)

    writer.name("message")
    stringAdapter.toJson(writer, value_.message)

    writer.endObject()
  }
}
