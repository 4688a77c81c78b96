package com.taltelin.mobile.customerfeedback.impl.domain

/**
 * Model for fields displayed on the customer support form.
 *
 * @property firstName String
 * @property lastName String
 * @property email String
 * @property loyaltyID String
 * @property phoneNumber String
 * @property reasonSpinnerPos Int
 * @property commentText String
 */
data class CustomerServiceFields(
  val firstName: String,
  val lastName: String,
  val email: String,
  val loyaltyID: String,
  val phoneNumber: String,
  val reasonSpinnerPos: Int,
  val commentText: String
)
