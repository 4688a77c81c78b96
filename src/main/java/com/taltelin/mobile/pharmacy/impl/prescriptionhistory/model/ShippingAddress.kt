/*
 * Holds a postal address in which every part is optional and defaults to null, so any subset of
 * keys deserializes.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingAddress(
  val address1: String? = null,
  val address2: String? = null,
  val city: String? = null,
  val state: String? = null,
  val zipCode: String? = null
)
