/*
 * One notification as parsed from JSON: its type from key "type", its text, and an optional link
 * from "url".
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationItem(
    @Json(name = "type") val notificationType: NotificationType,
    val message: String,
    @Json(name = "url") val trackingUrl: String?
)
