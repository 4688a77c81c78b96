package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A day of the quotes' calendar; [hasTimes] is false for a day with no slot left. A day whose
 * slots cost more has a higher [costRating] (0 for none), which [costDisplayString] shows.
 */
@Parcelize
data class QuoteDate(
    @Expose val date: CheckoutDateTime,
    @Expose val hasTimes: Boolean = true,
    @Expose val costRating: Int = 0,
    @Expose val costDisplayString: String? = null
) : Parcelable
