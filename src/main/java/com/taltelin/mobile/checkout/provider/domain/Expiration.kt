package com.taltelin.mobile.checkout.provider.domain

import com.google.gson.annotations.Expose

/**
 * A date/time [value] in [timezone].
 */
data class Expiration(
    @Expose val value: String,
    @Expose val timezone: String
)
