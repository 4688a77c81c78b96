/*
 * Card input whose number defaults to an empty string, while expiry and CVV may be null.
 */
package com.alronex.fis.sdk.api.model

import androidx.annotation.Keep

@Keep
data class CardDetails(
    val cardNumber: String = "",
    val expirationDate: String?,
    val cvv: String?,
)
