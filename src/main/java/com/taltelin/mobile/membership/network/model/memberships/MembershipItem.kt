package com.taltelin.mobile.membership.network.model.memberships

import android.os.Parcelable
import com.taltelin.mobile.cart.domain.OriginalPrice
import com.taltelin.mobile.checkout.service.domain.CheckoutProduct
import kotlinx.parcelize.Parcelize

/** One subscription option of a [Membership] (such as monthly or annual), sold as a product. */
@Parcelize
data class MembershipItem(
    val gtin13: String? = null,
    val product: CheckoutProduct? = null,
    val originalPrice: OriginalPrice? = null
) : Parcelable

/** The price a subscription is sold at, as a plain amount ("7.99"): the sale price when there is one. */
fun OriginalPrice.priceOptionForSubscription(): String = (salesPrice ?: regularPrice).price.toString()
