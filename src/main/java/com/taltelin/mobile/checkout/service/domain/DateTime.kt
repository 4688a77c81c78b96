/*
 * Pairs a Date with a time zone string, read from the JSON key "timezone".
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class DateTime(
    @Expose
    val value: Date,
    @Expose
    @SerializedName(value = "timezone")
    val timeZone: String
)
