/*
 * Holds a shipment's tracking and carrier details, all optional. The JSON keys trackingNum and
 * carrierTrackingUrl map to trackingNumber and trackingUrl, and shippingAddress nests a
 * ShippingAddress object.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingInfo(
  @Json(name = "trackingNum")
  val trackingNumber: String? = null,
  val carrierName: String? = null,
  val carrierWebAddress: String? = null,
  @Json(name = "carrierTrackingUrl")
  val trackingUrl: String? = null,
  val shippingAddress: ShippingAddress? = null
)
