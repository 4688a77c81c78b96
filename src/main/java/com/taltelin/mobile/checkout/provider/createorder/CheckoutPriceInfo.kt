package com.taltelin.mobile.checkout.provider.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * An order line's regular price, and its promotional price when it has one.
 */
@Parcelize
data class CheckoutPriceInfo(
    @Expose val promoPrice: BigDecimal?,
    @Expose val regularPrice: BigDecimal
) : Parcelable

