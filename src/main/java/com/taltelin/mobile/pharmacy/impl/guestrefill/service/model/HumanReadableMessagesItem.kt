/*
 * Holds one message and its type; each defaults to an empty string when omitted.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HumanReadableMessagesItem(
  val messageType: String = "",
  val message: String = "",
)
