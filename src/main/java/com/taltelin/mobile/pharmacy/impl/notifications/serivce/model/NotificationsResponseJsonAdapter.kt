/*
 * Converts NotificationsResponse to and from JSON, handing the list itself to a Moshi adapter for
 * a List of UserNotification. Reading accepts only the userNotifications key and skips all others;
 * writing emits just that one key.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects
import kotlin.collections.emptySet

class NotificationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationsResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("userNotifications")

    /**
     * Parsing of each element is left entirely to whichever adapter Moshi supplies for
     * UserNotification.
     */
    private val listOfUserNotificationAdapter: JsonAdapter<List<UserNotification>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserNotification::class.java),
            emptySet(),
            "userNotifications"
        )

    override fun toString(): String = "GeneratedJsonAdapter(NotificationsResponse)"

    override fun fromJson(reader: JsonReader): NotificationsResponse {
        reader.beginObject()
        var userNotifications: List<UserNotification>? = null
        // If the key appears twice, the later list replaces the earlier;
        // {"userNotifications":[],"page":2} yields an empty list, with page skipped.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null list throws immediately, so an empty array is the only accepted way
                // to send no notifications.
                0 -> userNotifications = listOfUserNotificationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "userNotifications",
                        "userNotifications",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without the key throws here after the object is closed, so the response never
        // holds a null list.
        return NotificationsResponse(
            userNotifications = userNotifications
                ?: throw Util.missingProperty(
                    "userNotifications",
                    "userNotifications",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationsResponse?) {
        // Null input throws instead of being written as JSON null.
        Objects.requireNonNull(
            value_,
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("userNotifications")
        listOfUserNotificationAdapter.toJson(writer, value_?.userNotifications)
        writer.endObject()
    }
}
