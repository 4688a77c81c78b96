/*
 * Converts UserNotification to and from a JSON object with Moshi, handing each field's value to an
 * adapter that the Moshi instance supplies at construction. fromJson accepts keys in any order,
 * holds each value in a local nullable variable, and builds the object only after the JSON object
 * closes. toJson always writes all five keys, in declaration order. userId, patientNumber,
 * patientName and relationshipType are required and non-null, while notifications may be absent or
 * null.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserNotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserNotification>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering these names changes which variable each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "patientNumber", "patientName",
        "relationshipType", "notifications")

    /**
     * The three string fields, userId, patientNumber and patientName, share this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

    private val personInfoRelationshipAdapter: JsonAdapter<PersonInfoRelationship> =
        moshi.adapter(PersonInfoRelationship::class.java, emptySet(), "relationshipType")

    /**
     * The type is nullable so that a JSON null or a missing key leaves notifications null instead
     * of failing.
     */
    private val nullableListOfNotificationItemAdapter: JsonAdapter<List<NotificationItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NotificationItem::class.java), emptySet(), "notifications")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserNotification").append(')')
    }

    override fun fromJson(reader: JsonReader): UserNotification {
        var userId: String? = null
        var patientNumber: String? = null
        var patientName: String? = null
        var relationshipType: PersonInfoRelationship? = null
        var notifications: List<NotificationItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required key throws here at once, while an
                    // absent key is only caught after endObject by missingProperty.
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
                }
                1 -> {
                    patientNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientNumber", "patientNumber", reader)
                }
                2 -> {
                    patientName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientName", "patientName", reader)
                }
                3 -> {
                    relationshipType = personInfoRelationshipAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("relationshipType", "relationshipType", reader)
                }
                4 -> {
                    notifications = nullableListOfNotificationItemAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for a key not in options, and skipping both its name
                    // and its value moves the reader to the next key, so {"extra":1} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its later value wins, because each branch overwrites its variable.
        return UserNotification(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            patientNumber = patientNumber ?: throw Util.missingProperty("patientNumber", "patientNumber", reader),
            patientName = patientName ?: throw Util.missingProperty("patientName", "patientName", reader),
            relationshipType = relationshipType ?: throw Util.missingProperty("relationshipType",
                "relationshipType", reader),
            notifications = notifications
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserNotification?) {
        // This adapter rejects a null value; callers needing null output must wrap it with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("patientNumber")
        stringAdapter.toJson(writer, value_.patientNumber)
        writer.name("patientName")
        stringAdapter.toJson(writer, value_.patientName)
        writer.name("relationshipType")
        personInfoRelationshipAdapter.toJson(writer, value_.relationshipType)
        writer.name("notifications")
        nullableListOfNotificationItemAdapter.toJson(writer, value_.notifications)
        writer.endObject()
    }
}
