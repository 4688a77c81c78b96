/*
 * Maps NotificationType to its wire string and back; reading goes through fromTypeString, so null
 * or unrecognised strings become Unknown instead of failing.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.taltelin.mobile.pharmacy.networking.adapters.PharmacyMoshiAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class NotificationTypeAdapterImpl : PharmacyMoshiAdapter<NotificationType>() {
    @ToJson
    override fun toJson(enum: NotificationType): String = enum.type

    @FromJson
    override fun fromJson(value: String?) = NotificationType.fromTypeString(value)
}
