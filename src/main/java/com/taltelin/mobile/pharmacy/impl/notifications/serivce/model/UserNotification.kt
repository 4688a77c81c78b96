package com.taltelin.mobile.pharmacy.impl.notifications.serivce.model

import com.taltelin.mobile.pharmacy.core.model.PersonInfoRelationship
import com.squareup.moshi.JsonClass

/**
 *  Represent an individual profile and its list of notifications
 *  @userId The user identifier that the list of notifications belongs to
 *  @patientNumber The patientNumber associated with the user identifier
 *  @patientName The name for the profile associated to this notification
 *  @relationshipType The relationship of the profile associated to this notification
 *  @notifications List of [NotificationItem]
 **/
@JsonClass(generateAdapter = true)
data class UserNotification(
    val userId: String,
    val patientNumber: String,
    val patientName: String,
    val relationshipType: PersonInfoRelationship,
    val notifications: List<NotificationItem>?
)
