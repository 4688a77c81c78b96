/*
 * Holds four required, non-null time strings, with a Moshi JSON adapter generated for it.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromiseTime(
    val defaultTime: String,
    val defaultTimeWithDoctorCall: String,
    val soonestTime: String,
    val soonestTimeWithDoctorCall: String
)
