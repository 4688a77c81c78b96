/*
 * Holds one patient's notification contact settings, which NotificationSettingsJsonAdapter reads
 * and writes under the JSON names given by @Json.
 */
package com.taltelin.mobile.pharmacy.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettings(
    @Json(name = "patientNumber") val patientId: String,
    val homePhone: PhoneNumber?,
    @Json(name = "mobile") val mobilePhone: PhoneNumber?,
    @Json(name = "email") val emailId: String?,
    val notifyByEmail: Boolean,
    val phoneNotification: String
)
