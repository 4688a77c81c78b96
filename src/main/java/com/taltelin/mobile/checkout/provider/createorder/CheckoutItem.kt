package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * A line of a legacy (v6) order: the item, how many, whether it may be substituted, its prices and
 * instructions, and the marketplace seller it comes from.
 */
@Parcelize
data class CheckoutItem(
    @Expose val upc: String?,
    @Expose val quantity: Int,
    @Expose val allowSubstitutes: Boolean,
    @Expose val priceInfo: CheckoutPriceInfo,
    @Expose val itemTitle: String?,
    @Expose val categoryId: String?,
    @Expose val specialInstruction: String?,
    @Expose val marketPlace: MarketPlace?
) : Parcelable

