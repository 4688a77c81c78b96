package com.taltelin.mobile.cart.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An item's price as the checkout service takes it: the regular price and, when on sale, the sale price. */
@Parcelize
data class OriginalPrice(
    val regularPrice: CheckoutPrice,
    val salesPrice: CheckoutPrice?
) : Parcelable

/** An amount of money in dollars. */
@Parcelize
data class CheckoutPrice(val price: Double) : Parcelable
