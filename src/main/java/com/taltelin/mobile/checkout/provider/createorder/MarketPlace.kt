package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.parcelize.Parcelize

/**
 * The marketplace seller of an order line: the seller, its offer and the ship option code chosen.
 */
@Parcelize
data class MarketPlace(
    @Expose val sellerId: String?,
    @Expose val sellerName: String?,
    @Expose val offerId: String,
    @Expose val shippingOptionCode: String
) : Parcelable
