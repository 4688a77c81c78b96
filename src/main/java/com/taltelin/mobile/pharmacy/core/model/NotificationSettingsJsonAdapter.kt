/*
 * Converts NotificationSettings to and from a JSON object, mapping the keys patientNumber, mobile
 * and email onto patientId, mobilePhone and emailId. Reading stores each value in a nullable local
 * and builds the object only after the JSON object closes, while writing emits all six keys in a
 * fixed order.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationSettings>() {
    /**
     * The order of these names fixes the indexes that selectName returns in fromJson, so
     * reordering them means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patientNumber", "homePhone",
        "mobile", "email", "notifyByEmail", "phoneNotification")

    /**
     * Shared by patientId and phoneNotification, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "patientId")

    private val nullablePhoneNumberAdapter: JsonAdapter<PhoneNumber?> =
        moshi.adapter(PhoneNumber::class.java, emptySet(), "homePhone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "emailId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "notifyByEmail")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NotificationSettings").append(')')
    }

    /**
     * If a key appears twice, its last value wins, because each branch overwrites the local
     * variable.
     */
    override fun fromJson(reader: JsonReader): NotificationSettings {
        var patientId: String? = null
        var homePhone: PhoneNumber? = null
        var mobilePhone: PhoneNumber? = null
        var emailId: String? = null
        var notifyByEmail: Boolean? = null
        var phoneNotification: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // is a different error from the missingProperty raised when the key is absent.
                0 -> patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
                    "patientNumber", reader)
                1 -> homePhone = nullablePhoneNumberAdapter.fromJson(reader)
                2 -> mobilePhone = nullablePhoneNumberAdapter.fromJson(reader)
                3 -> emailId = nullableStringAdapter.fromJson(reader)
                4 -> notifyByEmail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notifyByEmail",
                    "notifyByEmail", reader)
                5 -> phoneNotification = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNotification", "phoneNotification", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Nullable properties that were never set stay null: an object without homePhone yields
        // homePhone = null, but one without notifyByEmail throws.
        return NotificationSettings(
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientNumber",
                reader),
            homePhone = homePhone,
            mobilePhone = mobilePhone,
            emailId = emailId,
            notifyByEmail = notifyByEmail ?: throw Util.missingProperty("notifyByEmail",
                "notifyByEmail", reader),
            phoneNotification = phoneNotification ?: throw Util.missingProperty("phoneNotification",
                "phoneNotification", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationSettings?) {
        // A null value is rejected here, so writing nullable values needs the nullSafe() form of
        // this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list.
        writer.beginObject()
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value.patientId)
        writer.name("homePhone")
        nullablePhoneNumberAdapter.toJson(writer, value.homePhone)
        writer.name("mobile")
        nullablePhoneNumberAdapter.toJson(writer, value.mobilePhone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.emailId)
        writer.name("notifyByEmail")
        booleanAdapter.toJson(writer, value.notifyByEmail)
        writer.name("phoneNotification")
        stringAdapter.toJson(writer, value.phoneNotification)
        writer.endObject()
    }
}
