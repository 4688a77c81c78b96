/*
 * Top-level body of the notifications response: the list of user notifications.
 */
package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationsResponse(
    val userNotifications: List<UserNotification>
)
