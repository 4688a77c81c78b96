/*
 * Parcelable Gson model of a quoted item; its upc property maps to the JSON key gtin13.
 */
package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlobalQuoteItem(
    @Expose val quantity: Int,
    @Expose @SerializedName("gtin13") val upc: String,
    @Expose val code: List<String>
) : Parcelable
