/*
 * Converts AddNewPrescriptionPatient to and from a JSON object with thirteen string keys, using
 * Moshi readers and writers. fromJson reads the keys in any order into locals. When the email key
 * was seen, it calls the regular constructor. Otherwise it uses a cached reflective constructor
 * that takes a bit mask, so Kotlin fills in email's default. Twelve fields must be present and
 * non-null, while email may be null or absent, and toJson writes all thirteen keys in one fixed
 * order.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
public class AddNewPrescriptionPatientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddNewPrescriptionPatient>() {
  /**
   * Each name's index here is its branch number in fromJson's when, so reordering or inserting a
   * name must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "middleName",
      "lastName", "dob", "gender", "homeNumber", "mobileNumber", "address1", "address2", "city",
      "state", "zip", "email")

  /**
   * Used for the twelve required fields; a JSON null read through it is turned into an
   * unexpectedNull error by fromJson instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  /**
   * 47 is the exact length of the produced text: 21 + 25 + 1 characters.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AddNewPrescriptionPatient").append(')') }

  @Volatile
  private var constructorRef: Constructor<AddNewPrescriptionPatient>? = null

  public override fun fromJson(reader: JsonReader): AddNewPrescriptionPatient {
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var dob: String? = null
    var gender: String? = null
    var homeNumber: String? = null
    var mobileNumber: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var email: String? = null
    // Bit i set means parameter i was not read; it starts as -1 with every bit set, and only bit
    // 12 (email) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names not in options, so unknown keys go to the skip branch.
      when (reader.selectName(options)) {
        // An explicit null fails here at once, while an absent key is only caught after endObject
        // when the object is built.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        1 -> middleName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("middleName",
            "middleName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        3 -> dob = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dob", "dob", reader)
        4 -> gender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gender",
            "gender", reader)
        5 -> homeNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeNumber",
            "homeNumber", reader)
        6 -> mobileNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobileNumber",
            "mobileNumber", reader)
        7 -> address1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address1",
            "address1", reader)
        8 -> address2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address2",
            "address2", reader)
        9 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city",
            reader)
        10 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        11 -> zip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zip", "zip",
            reader)
        // Bit 12 is cleared even when the value is JSON null, so an explicit null email is kept
        // rather than replaced by a default.
        12 -> {
          email = nullableStringAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 12).inv()
          mask0 = mask0 and 0x00001000.inv()
        }
        -1 -> {
          // Both name and value, including any nested object or array, must be consumed so the
          // reader lands on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffefff is -1 and (1 shl 12).inv(), i.e. -4097, which holds exactly when the email key
    // was read.
    if (mask0 == 0xffffefff.toInt()) {
      // Missing-field checks run in argument order, so with several required keys absent the error
      // names the earliest, e.g. firstName before middleName.
      return AddNewPrescriptionPatient(
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        middleName = middleName ?: throw Util.missingProperty("middleName", "middleName",
            reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        dob = dob ?: throw Util.missingProperty("dob", "dob", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        homeNumber = homeNumber ?: throw Util.missingProperty("homeNumber", "homeNumber", reader),
        mobileNumber = mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber",
            reader),
        address1 = address1 ?: throw Util.missingProperty("address1", "address1", reader),
        address2 = address2 ?: throw Util.missingProperty("address2", "address2", reader),
        city = city ?: throw Util.missingProperty("city", "city", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader),
        zip = zip ?: throw Util.missingProperty("zip", "zip", reader),
        email = email
      )
    } else {
      // Looks up the constructor taking the thirteen strings plus an Int mask and a
      // DefaultConstructorMarker; Kotlin's default-argument mechanism fills each parameter whose
      // mask bit is set from its default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AddNewPrescriptionPatient> =
          this.constructorRef ?: AddNewPrescriptionPatient::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Required fields are still checked here; with mask0 still -1, bit 12 makes the constructor
      // apply email's default instead of the null passed in.
      return localConstructor.newInstance(
        firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        middleName ?: throw Util.missingProperty("middleName", "middleName", reader),
        lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        dob ?: throw Util.missingProperty("dob", "dob", reader),
        gender ?: throw Util.missingProperty("gender", "gender", reader),
        homeNumber ?: throw Util.missingProperty("homeNumber", "homeNumber", reader),
        mobileNumber ?: throw Util.missingProperty("mobileNumber", "mobileNumber", reader),
        address1 ?: throw Util.missingProperty("address1", "address1", reader),
        address2 ?: throw Util.missingProperty("address2", "address2", reader),
        city ?: throw Util.missingProperty("city", "city", reader),
        state ?: throw Util.missingProperty("state", "state", reader),
        zip ?: throw Util.missingProperty("zip", "zip", reader),
        email,
        mask0,
        /*DefaultConstructorMarker*/null
      )
    }
  }

  /**
   * A null value is rejected; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AddNewPrescriptionPatient?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("middleName")
    stringAdapter.toJson(writer, value_.middleName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("dob")
    stringAdapter.toJson(writer, value_.dob)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("homeNumber")
    stringAdapter.toJson(writer, value_.homeNumber)
    writer.name("mobileNumber")
    stringAdapter.toJson(writer, value_.mobileNumber)
    writer.name("address1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    // email goes through the nullable adapter, so a null email is handed to the writer instead of
    // failing.
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
