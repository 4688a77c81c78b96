/*
 * Converts between JSON objects and RxTrackerStatusForLinkResult with Moshi, mapping keys such as
 * "valid" and "returned" onto the properties linkValid and returnedToStock. fromJson walks the
 * object once, matches each key against a fixed option list, and decodes its value through a
 * delegate adapter for that type. For each property that has a Kotlin default, it clears one bit
 * in a mask when the key is seen. If every defaulted key was present it calls the primary
 * constructor; otherwise it passes the mask to the synthetic defaults constructor, which is looked
 * up once and cached. toJson writes all ten keys in a fixed order through the same delegates.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.service

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class RxTrackerStatusForLinkResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<RxTrackerStatusForLinkResult>() {
  /**
   * The position of each key sets the index selectName returns, so "valid" is 0 and
   * "sessionExpired" is 9. Reordering this list would send values to the wrong branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("valid", "expired", "locked",
      "dobRequired", "pickedUp", "returned", "patientFirstName", "message", "refillGroups",
      "sessionExpired")

  /**
   * This single delegate serves all six non-null boolean keys, in both reading and writing.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "linkValid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patientFirstName")

  /**
   * Because this adapter is nullable, an explicit JSON null for refillGroups is stored as null
   * instead of raising an error.
   */
  private val nullableMutableListOfRefillsGroupAdapter: JsonAdapter<MutableList<RefillsGroup>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, RefillsGroup::class.java),
      emptySet(), "refillGroups")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sessionExpired")

  /**
   * Holds the reflective constructor so the lookup runs at most once per adapter in the common
   * case. Two threads that race here would each store an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RxTrackerStatusForLinkResult>? = null

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("RxTrackerStatusForLinkResult").append(')') }

  @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
  override fun fromJson(reader: JsonReader): RxTrackerStatusForLinkResult {
    // These starting values are placeholders. In the reflective path, a placeholder for a key that
    // was never read is ignored, because its mask bit tells the constructor to use the default
    // instead.
    var linkValid: Boolean? = false
    var linkExpired: Boolean? = false
    var linkLocked: Boolean? = false
    var dobRequired: Boolean? = false
    var pickedUp: Boolean? = false
    var returnedToStock: Boolean? = false
    var patientFirstName: String? = null
    var message: String? = null
    var refillGroups: MutableList<RefillsGroup>? = null
    var sessionExpired: Boolean? = null
    // Each bit stands for one constructor parameter. Bits 6 and 7 are never cleared, because
    // patientFirstName and message have no default and are checked for null instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws, and the error names both the property and the JSON key.
          linkValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkValid",
              "valid", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          linkExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkExpired",
              "expired", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          linkLocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkLocked",
              "locked", reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          dobRequired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dobRequired",
              "dobRequired", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          pickedUp = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickedUp",
              "pickedUp", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          returnedToStock = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("returnedToStock", "returned", reader)
          mask0 = mask0 and 0x20.inv()
        }
        // No mask bit is cleared here, since a missing value is caught by the null check at
        // construction.
        6 -> patientFirstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("patientFirstName", "patientFirstName", reader)
        7 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        8 -> {
          refillGroups = nullableMutableListOfRefillsGroupAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          sessionExpired = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: if "locked" is absent, bit 2 stays set, mask0 becomes 0xfffffcc4, and construction
    // takes the reflective branch so linkLocked gets its default.
    if (mask0 == 0xfffffcc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RxTrackerStatusForLinkResult(
        linkValid!!,
        linkExpired!!,
        linkLocked!!,
        dobRequired!!,
        pickedUp!!,
        returnedToStock!!,
        patientFirstName ?: throw Util.missingProperty("patientFirstName", "patientFirstName",
            reader),
        message ?: throw Util.missingProperty("message", "message", reader),
        refillGroups,
        sessionExpired
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which applies the Kotlin defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RxTrackerStatusForLinkResult> =
          this.constructorRef ?: RxTrackerStatusForLinkResult::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, List::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the synthetic constructor which parameters to replace with defaults, and
      // the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          linkValid,
          linkExpired,
          linkLocked,
          dobRequired,
          pickedUp,
          returnedToStock,
          patientFirstName ?: throw Util.missingProperty("patientFirstName", "patientFirstName",
              reader),
          message ?: throw Util.missingProperty("message", "message", reader),
          refillGroups,
          sessionExpired,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RxTrackerStatusForLinkResult?) {
    // Null input is rejected; callers that need null support must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("valid")
    booleanAdapter.toJson(writer, value_.linkValid)
    writer.name("expired")
    booleanAdapter.toJson(writer, value_.linkExpired)
    writer.name("locked")
    booleanAdapter.toJson(writer, value_.linkLocked)
    writer.name("dobRequired")
    booleanAdapter.toJson(writer, value_.dobRequired)
    writer.name("pickedUp")
    booleanAdapter.toJson(writer, value_.pickedUp)
    writer.name("returned")
    booleanAdapter.toJson(writer, value_.returnedToStock)
    writer.name("patientFirstName")
    stringAdapter.toJson(writer, value_.patientFirstName)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("refillGroups")
    // A null list or a null sessionExpired is passed on to the writer, whose own settings decide
    // how a null value is emitted.
    nullableMutableListOfRefillsGroupAdapter.toJson(writer, value_.refillGroups)
    writer.name("sessionExpired")
    nullableBooleanAdapter.toJson(writer, value_.sessionExpired)
    writer.endObject()
  }
}
