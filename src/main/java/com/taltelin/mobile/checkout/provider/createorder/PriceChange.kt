package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * An item whose price changed since it went into the cart, by how much (as text).
 */
@Parcelize
data class PriceChange(
    @Expose val upc: String?,
    @Expose val priceDelta: String?
) : Parcelable
