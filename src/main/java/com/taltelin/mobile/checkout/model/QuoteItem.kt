package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An item of a quote: the product's UPC (JSON name gtin13) and the quantity the quote can fulfil.
 */
@Parcelize
data class QuoteItem(
    @Expose @SerializedName("gtin13") val upc: String,
    @Expose val quantity: Int,
    /** Why an excluded item can't be had in this quote ("NOT_APPLICABLE": it doesn't apply). */
    @Expose val code: String? = null
) : Parcelable
