/*
 * Error payload for Gson with code, reason, timestamp, and optional root causes and status code.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Errors(
    @Expose val code: String,
    @Expose val reason: String,
    @SerializedName("datetime")
    @Expose val dateTime: DateTime,
    @Expose val rootCauses: List<CheckoutErrorRootCause>? = null,
    @Expose val statusCode: Int?
)
