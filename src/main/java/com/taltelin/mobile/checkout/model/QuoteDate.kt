package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A day for which quotes offer time slots.
 */
@Parcelize
data class QuoteDate(
    @Expose val date: CheckoutDateTime
) : Parcelable
