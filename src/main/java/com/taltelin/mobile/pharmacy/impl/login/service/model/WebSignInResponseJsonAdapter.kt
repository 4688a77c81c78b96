/*
 * Converts WebSignInResponse to and from JSON with Moshi. fromJson matches each key against a
 * fixed name list by index, reads its value with one of three delegate adapters, and builds the
 * object only after the closing brace. toJson writes the same nine keys in the same order.
 * isLinked, accountLocked and accountTemporarilyUnlocked must be present and non-null, while the
 * other fields may be absent or null. The key "locked" maps to isLocked, and "sessionId" maps to
 * sessionToken.
 */
package com.taltelin.mobile.pharmacy.impl.login.service.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WebSignInResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WebSignInResponse>() {
    /**
     * selectName returns a name's position in this list, so the numbered branches in fromJson
     * depend on this order, and inserting a name would shift every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "invalid",
        "locked",
        "isLinked",
        "message",
        "sessionId",
        "accountLocked",
        "accountTemporarilyUnlocked",
        "loginTime",
        "email"
    )

    /**
     * The boxed Boolean type gives an adapter whose result may be null, which suits the optional
     * flags invalid and isLocked.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "invalid")

    /**
     * The primitive boolean adapter serves all three required flags, even though it is labelled
     * "isLinked".
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isLinked")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WebSignInResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): WebSignInResponse {
        // Every local starts as null, so after the loop a null required field means its key never
        // appeared.
        var invalid: Boolean? = null
        var isLocked: Boolean? = null
        var isLinked: Boolean? = null
        var message: String? = null
        var sessionToken: String? = null
        var accountLocked: Boolean? = null
        var accountTemporarilyUnlocked: Boolean? = null
        var loginTime: String? = null
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key simply overwrites the earlier value, so the last occurrence wins.
                0 -> invalid = nullableBooleanAdapter.fromJson(reader)
                1 -> isLocked = nullableBooleanAdapter.fromJson(reader)
                2 -> {
                    isLinked = booleanAdapter.fromJson(reader)
                    // This catches an explicit JSON null and reports it with unexpectedNull,
                    // unlike an absent key, which is reported later with missingProperty.
                    if (isLinked == null) {
                        throw Util.unexpectedNull("isLinked", "isLinked", reader)
                    }
                }

                3 -> message = nullableStringAdapter.fromJson(reader)
                4 -> sessionToken = nullableStringAdapter.fromJson(reader)
                5 -> {
                    accountLocked = booleanAdapter.fromJson(reader)
                    if (accountLocked == null) {
                        throw Util.unexpectedNull("accountLocked", "accountLocked", reader)
                    }
                }

                6 -> {
                    accountTemporarilyUnlocked = booleanAdapter.fromJson(reader)
                    if (accountTemporarilyUnlocked == null) {
                        throw Util.unexpectedNull("accountTemporarilyUnlocked", "accountTemporarilyUnlocked", reader)
                    }
                }

                7 -> loginTime = nullableStringAdapter.fromJson(reader)
                8 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"isLinked":true,"accountLocked":false} throws missingProperty for
        // accountTemporarilyUnlocked, whereas adding "accountTemporarilyUnlocked":false builds the
        // object with the optional fields left null.
        return WebSignInResponse(
            invalid = invalid,
            isLocked = isLocked,
            isLinked = isLinked ?: throw Util.missingProperty("isLinked", "isLinked", reader),
            message = message,
            sessionToken = sessionToken,
            accountLocked = accountLocked ?: throw Util.missingProperty("accountLocked", "accountLocked",
                    reader),
            accountTemporarilyUnlocked = accountTemporarilyUnlocked ?:
                    throw Util.missingProperty("accountTemporarilyUnlocked", "accountTemporarilyUnlocked",
                    reader),
            loginTime = loginTime,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebSignInResponse?) {
        // Null input is rejected here, so nullable values must go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null optional values are still handed to the writer, and its serializeNulls setting
        // decides whether they appear in the output.
        writer.beginObject()
        writer.name("invalid")
        nullableBooleanAdapter.toJson(writer, value_.invalid)
        writer.name("locked")
        nullableBooleanAdapter.toJson(writer, value_.isLocked)
        writer.name("isLinked")
        booleanAdapter.toJson(writer, value_.isLinked)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionToken)
        writer.name("accountLocked")
        booleanAdapter.toJson(writer, value_.accountLocked)
        writer.name("accountTemporarilyUnlocked")
        booleanAdapter.toJson(writer, value_.accountTemporarilyUnlocked)
        writer.name("loginTime")
        nullableStringAdapter.toJson(writer, value_.loginTime)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
