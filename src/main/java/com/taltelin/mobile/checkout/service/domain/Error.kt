/*
 * Holds one checkout error with its code, reason, resource id, timestamp and optional root causes.
 */
package com.taltelin.mobile.checkout.service.domain

import com.taltelin.mobile.checkout.model.CheckoutDateTime

data class Error(
    val code: String,
    val reason: String,
    val resourceId: String,
    val datetime: CheckoutDateTime,
    val rootCauses: List<RootCause>?
)
