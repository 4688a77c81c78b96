/*
 * Converts NotificationItem to and from JSON by hand, matching each key by its position in a fixed
 * names list. Reading fills three locals as keys arrive and builds the item only once the object
 * closes, so key order does not matter. Writing emits all three keys in a fixed order.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects
import kotlin.collections.emptySet

class NotificationItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationItem>() {
    /**
     * selectName returns the index of a name in this list, so 0 is type, 1 is message, 2 is url,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "message", "url")

    private val notificationTypeAdapter: JsonAdapter<NotificationType> =
        moshi.adapter(
            NotificationType::class.java, emptySet(), "notificationType"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "trackingUrl")

    override fun toString(): String = "GeneratedJsonAdapter(NotificationItem)"

    override fun fromJson(reader: JsonReader): NotificationItem {
        reader.beginObject()

        var notificationType: NotificationType? = null
        var message: String? = null
        var trackingUrl: String? = null
        // A repeated key overwrites the earlier value; for
        // {"message":"a","type":"SHIPMENT","extra":1} the extra key is skipped and trackingUrl
        // stays null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for type or message throws at once, while a null url is
                // accepted.
                0 -> notificationType =
                    notificationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "notificationType",
                        "type",
                        reader
                    )
                1 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> trackingUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A type or message absent from the object throws here; url may be missing.
        return NotificationItem(
            notificationType
                ?: throw Util.missingProperty("notificationType", "type", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            trackingUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationItem?) {
        // A null item throws rather than being written as a JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type")
        notificationTypeAdapter.toJson(writer, value_?.notificationType)
        writer.name("message")
        stringAdapter.toJson(writer, value_?.message)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_?.trackingUrl)
        writer.endObject()
    }
}
