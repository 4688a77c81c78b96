package com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Services available at a given store
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StoreServices(
  @Json(name = "Pharmacy")
  public val pharmacy: Boolean = false
) : Parcelable
