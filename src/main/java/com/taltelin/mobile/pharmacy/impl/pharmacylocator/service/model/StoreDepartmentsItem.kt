package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * [StoreDepartmentsItem] holds department data
 * @param onlineOrderingEnabled {@link Boolean}
 * @param openText {@link String}
 * @param onlinePaymentsEnabled {@link Boolean}
 * @param hours {@link HoursItem}
 * @param phoneNumber {@link String}
 * @param code {@link String}
 * @param openStatus {@link String}
 * @param name {@link String}
 */

@JsonClass(generateAdapter = true)
@Parcelize
data class StoreDepartmentsItem(

  @Json(name = "onlineOrderingEnabled")
  val onlineOrderingEnabled: Boolean,

  @Json(name = "OpenText")
  val openText: String,

  @Json(name = "onlinePaymentsEnabled")
  val onlinePaymentsEnabled: Boolean,

  @Json(name = "Hours")
  val hours: List<HoursItem>?,

  @Json(name = "PhoneNumber")
  val phoneNumber: String,

  @Json(name = "Code")
  val code: String,

  @Json(name = "OpenStatus")
  val openStatus: String,

  @Json(name = "Name")
  val name: String
) : Parcelable
