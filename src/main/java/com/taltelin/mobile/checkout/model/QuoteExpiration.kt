package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * When a quote's options stop being held, as a date/time [value] in [timezone].
 */
@Parcelize
data class QuoteExpiration(
    @Expose val value: String,
    @Expose val timezone: String
) : Parcelable
