/*
 * Holds eight required string times for a store promise: soonest and default times, each with and
 * without a doctor call, in plain and UTC-suffixed form.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class StorePromiseTimes(
  public val soonestTimeWithDoctorCall: String,
  public val defaultTimeUTC: String,
  public val soonestTime: String,
  public val soonestTimeUTC: String,
  public val soonestTimeWithDoctorCallUTC: String,
  public val defaultTime: String,
  public val defaultTimeWithDoctorCall: String,
  public val defaultTimeWithDoctorCallUTC: String
)
