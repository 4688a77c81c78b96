package com.taltelin.mobile.digitalcoupons.db.model

/**
 * A class to abstract coupon subgroups and their properties.
 */
data class CouponSubGroup(
  val id: String,
  val isClicklistOnly:Boolean?,
  val displayName: String?,
  val name: String?,
  val superSet: Boolean?
)
