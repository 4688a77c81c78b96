/*
 * Converts between a JSON object and a PatientProfileResponse for Moshi. The constructor asks
 * Moshi once for a delegate adapter per value type, and both directions share those delegates.
 * fromJson reads each name, matches it against the options table and hands the value to the
 * matching delegate, keeping results in local variables. Only after the whole object is read does
 * it build the response, failing on any required field that never appeared. toJson writes all
 * thirty properties in a fixed order under the same JSON names, several of which differ from the
 * Kotlin property names.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PatientProfileResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatientProfileResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so it must stay in step
   * with the branches 0 to 29 in fromJson. Inserting a name in the middle would shift every later
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientNumber", "firstName",
      "lastName", "gender", "homePhone", "mobile", "email", "dob", "relationshipType",
      "loyaltyCardNumber", "insuranceInfo", "allergies", "billings", "notificationSettings",
      "enrolledForAutoRefill", "notifyByEmail", "notifyByVoice", "notifyByText", "isMailOrder",
      "isPrimary", "addresses", "addressLineOne", "addressLineTwo", "city", "state", "zip",
      "country", "addressId", "userName", "eprnAccountNumber")

  /**
   * The trailing name is only a label for Moshi's lookup. This one instance serves every required
   * String field, not just patientId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patientId")

  /**
   * Shared by homePhone and mobilePhone, both of which accept null.
   */
  private val nullablePhoneNumberAdapter: JsonAdapter<PhoneNumber?> =
      moshi.adapter(PhoneNumber::class.java, emptySet(), "homePhone")

  /**
   * Obtained for the same String type as stringAdapter. Nullability is enforced by the null checks
   * in fromJson, not by which adapter is used.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "emailId")

  private val personInfoRelationshipAdapter: JsonAdapter<PersonInfoRelationship> =
      moshi.adapter(PersonInfoRelationship::class.java, emptySet(), "relationshipType")

  /**
   * Used for both insuranceInfo and allergies.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "insuranceInfo")

  /**
   * The parameterized type makes Moshi decode each element as a BillingInformation rather than a
   * generic map.
   */
  private val nullableListOfBillingInformationAdapter: JsonAdapter<List<BillingInformation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BillingInformation::class.java),
      emptySet(), "billingInfoList")

  /**
   * Decodes a nested object. fromJson rejects null for it.
   */
  private val notificationSettingsAdapter: JsonAdapter<NotificationSettings> =
      moshi.adapter(NotificationSettings::class.java, emptySet(), "notificationSettings")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enrolledForAutoRefill")

  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java), emptySet(),
      "addresses")

  /**
   * The capacity of 44 is the exact length of "GeneratedJsonAdapter(PatientProfileResponse)": 21 +
   * 22 + 1 characters.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PatientProfileResponse").append(')') }

  /**
   * Reads one object in a single pass, and key order does not matter. If a key repeats, the later
   * value overwrites the earlier one, so {"patientNumber":"A1","patientNumber":"B2"} yields
   * patientId "B2".
   */
  public override fun fromJson(reader: JsonReader): PatientProfileResponse {
    // Null here means "not seen yet". For required fields this lets the end of the method tell an
    // absent key from one that was read.
    var patientId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var homePhone: PhoneNumber? = null
    var mobilePhone: PhoneNumber? = null
    var emailId: String? = null
    var dob: String? = null
    var relationshipType: PersonInfoRelationship? = null
    var loyaltyCardNumber: String? = null
    var insuranceInfo: List<String>? = null
    var allergies: List<String>? = null
    var billingInfoList: List<BillingInformation>? = null
    var notificationSettings: NotificationSettings? = null
    var enrolledForAutoRefill: Boolean? = null
    var notifyByEmail: Boolean? = null
    var notifyByVoice: Boolean? = null
    var notifyByText: Boolean? = null
    var isMailOrder: Boolean? = null
    var isPrimary: Boolean? = null
    var addresses: List<Address>? = null
    var defaultAddressLine1: String? = null
    var defaultAddressLine2: String? = null
    var defaultCity: String? = null
    var defaultState: String? = null
    var defaultZip: String? = null
    var defaultCountry: String? = null
    var defaultAddressId: String? = null
    var userName: String? = null
    var eprnAccountNumber: String? = null
    // The input must be a JSON object; otherwise the reader throws before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the name's index in options, or -1 if it is not listed. For example, "dob" gives
      // 7.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at once. The error names both the
        // property and the JSON key, here patientId and patientNumber.
        0 -> patientId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("patientId", "patientNumber", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "lastName", reader)
        3 -> gender = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("gender", "gender", reader)
        // For optional fields, JSON null and an absent key both leave null.
        4 -> homePhone = nullablePhoneNumberAdapter.fromJson(reader)
        5 -> mobilePhone = nullablePhoneNumberAdapter.fromJson(reader)
        6 -> emailId = nullableStringAdapter.fromJson(reader)
        7 -> dob = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dob", "dob", reader)
        // Decoded by the PersonInfoRelationship delegate; a null result is rejected.
        8 -> relationshipType = personInfoRelationshipAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("relationshipType", "relationshipType", reader)
        9 -> loyaltyCardNumber = nullableStringAdapter.fromJson(reader)
        10 -> insuranceInfo = nullableListOfStringAdapter.fromJson(reader)
        11 -> allergies = nullableListOfStringAdapter.fromJson(reader)
        12 -> billingInfoList = nullableListOfBillingInformationAdapter.fromJson(reader)
        // A null settings object fails here rather than falling back to a default.
        13 -> notificationSettings = notificationSettingsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationSettings", "notificationSettings", reader)
        // The six flags from here to isPrimary are all required. null or a missing key fails
        // rather than defaulting to false.
        14 -> enrolledForAutoRefill = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("enrolledForAutoRefill", "enrolledForAutoRefill", reader)
        15 -> notifyByEmail = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifyByEmail", "notifyByEmail", reader)
        16 -> notifyByVoice = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifyByVoice", "notifyByVoice", reader)
        17 -> notifyByText = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notifyByText", "notifyByText", reader)
        18 -> isMailOrder = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isMailOrder", "isMailOrder", reader)
        19 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPrimary", "isPrimary", reader)
        // The addresses list and the flat default* fields below are read independently. Nothing
        // here checks that they agree.
        20 -> addresses = nullableListOfAddressAdapter.fromJson(reader)
        21 -> defaultAddressLine1 = nullableStringAdapter.fromJson(reader)
        22 -> defaultAddressLine2 = nullableStringAdapter.fromJson(reader)
        23 -> defaultCity = nullableStringAdapter.fromJson(reader)
        24 -> defaultState = nullableStringAdapter.fromJson(reader)
        25 -> defaultZip = nullableStringAdapter.fromJson(reader)
        26 -> defaultCountry = nullableStringAdapter.fromJson(reader)
        27 -> defaultAddressId = nullableStringAdapter.fromJson(reader)
        28 -> userName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userName", "userName", reader)
        29 -> eprnAccountNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("eprnAccountNumber", "eprnAccountNumber", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader on the next name, so unknown keys are
          // ignored instead of rejected.
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after the object is fully consumed, so a missing key is
    // reported after all other input has been read.
    reader.endObject()
    // Fifteen properties are required and fifteen may be null. For example, an object without
    // "userName" throws missingProperty("userName", "userName") here, even when every other key is
    // valid.
    return PatientProfileResponse(
        patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        gender = gender ?: throw Util.missingProperty("gender", "gender", reader),
        homePhone = homePhone,
        mobilePhone = mobilePhone,
        emailId = emailId,
        dob = dob ?: throw Util.missingProperty("dob", "dob", reader),
        relationshipType = relationshipType ?: throw
            Util.missingProperty("relationshipType", "relationshipType", reader),
        loyaltyCardNumber = loyaltyCardNumber,
        insuranceInfo = insuranceInfo,
        allergies = allergies,
        billingInfoList = billingInfoList,
        notificationSettings = notificationSettings ?: throw
            Util.missingProperty("notificationSettings", "notificationSettings", reader),
        enrolledForAutoRefill = enrolledForAutoRefill ?: throw
            Util.missingProperty("enrolledForAutoRefill", "enrolledForAutoRefill", reader),
        notifyByEmail = notifyByEmail ?: throw
            Util.missingProperty("notifyByEmail", "notifyByEmail", reader),
        notifyByVoice = notifyByVoice ?: throw
            Util.missingProperty("notifyByVoice", "notifyByVoice", reader),
        notifyByText = notifyByText ?: throw
            Util.missingProperty("notifyByText", "notifyByText", reader),
        isMailOrder = isMailOrder ?: throw
            Util.missingProperty("isMailOrder", "isMailOrder", reader),
        isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
        addresses = addresses,
        defaultAddressLine1 = defaultAddressLine1,
        defaultAddressLine2 = defaultAddressLine2,
        defaultCity = defaultCity,
        defaultState = defaultState,
        defaultZip = defaultZip,
        defaultCountry = defaultCountry,
        defaultAddressId = defaultAddressId,
        userName = userName ?: throw Util.missingProperty("userName", "userName", reader),
        eprnAccountNumber = eprnAccountNumber ?: throw
            Util.missingProperty("eprnAccountNumber", "eprnAccountNumber", reader)
    )
  }

  /**
   * A null value is rejected, so callers that need null must use the nullSafe wrapper.
   */
  public override fun toJson(writer: JsonWriter, value_: PatientProfileResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written every time. For a null optional value the nullable adapter
    // writes JSON null, which a JsonWriter drops along with its name unless serializeNulls is
    // enabled.
    writer.beginObject()
    // The names written here must match the options strings for a round trip to work. patientId is
    // written under "patientNumber".
    writer.name("patientNumber")
    stringAdapter.toJson(writer, value_.patientId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("gender")
    stringAdapter.toJson(writer, value_.gender)
    writer.name("homePhone")
    nullablePhoneNumberAdapter.toJson(writer, value_.homePhone)
    // mobilePhone is written as "mobile" and emailId as "email", mirroring the reading side.
    writer.name("mobile")
    nullablePhoneNumberAdapter.toJson(writer, value_.mobilePhone)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.emailId)
    writer.name("dob")
    stringAdapter.toJson(writer, value_.dob)
    writer.name("relationshipType")
    personInfoRelationshipAdapter.toJson(writer, value_.relationshipType)
    writer.name("loyaltyCardNumber")
    nullableStringAdapter.toJson(writer, value_.loyaltyCardNumber)
    writer.name("insuranceInfo")
    nullableListOfStringAdapter.toJson(writer, value_.insuranceInfo)
    writer.name("allergies")
    nullableListOfStringAdapter.toJson(writer, value_.allergies)
    // billingInfoList travels under "billings".
    writer.name("billings")
    nullableListOfBillingInformationAdapter.toJson(writer, value_.billingInfoList)
    writer.name("notificationSettings")
    notificationSettingsAdapter.toJson(writer, value_.notificationSettings)
    writer.name("enrolledForAutoRefill")
    booleanAdapter.toJson(writer, value_.enrolledForAutoRefill)
    writer.name("notifyByEmail")
    booleanAdapter.toJson(writer, value_.notifyByEmail)
    writer.name("notifyByVoice")
    booleanAdapter.toJson(writer, value_.notifyByVoice)
    writer.name("notifyByText")
    booleanAdapter.toJson(writer, value_.notifyByText)
    writer.name("isMailOrder")
    booleanAdapter.toJson(writer, value_.isMailOrder)
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("addresses")
    nullableListOfAddressAdapter.toJson(writer, value_.addresses)
    // The default* properties are written as flat top-level keys, separate from the "addresses"
    // array above.
    writer.name("addressLineOne")
    nullableStringAdapter.toJson(writer, value_.defaultAddressLine1)
    writer.name("addressLineTwo")
    nullableStringAdapter.toJson(writer, value_.defaultAddressLine2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.defaultCity)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.defaultState)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.defaultZip)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.defaultCountry)
    writer.name("addressId")
    nullableStringAdapter.toJson(writer, value_.defaultAddressId)
    // userName and eprnAccountNumber go through the required-String adapter, matching fromJson,
    // which rejects null for both.
    writer.name("userName")
    stringAdapter.toJson(writer, value_.userName)
    writer.name("eprnAccountNumber")
    stringAdapter.toJson(writer, value_.eprnAccountNumber)
    // Closes the object opened by beginObject, so the writer is left at the same nesting level as
    // before the call.
    writer.endObject()
  }
}
