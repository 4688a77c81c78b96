package com.taltelin.mobile.membership.network.model.memberships

import android.os.Parcelable
import com.taltelin.mobile.checkout.service.domain.CheckoutProduct
import kotlinx.parcelize.Parcelize

/** One subscription option of a [Membership] (such as monthly or annual), sold as a product. */
@Parcelize
data class MembershipItem(
    val gtin13: String? = null,
    val product: CheckoutProduct? = null
) : Parcelable
