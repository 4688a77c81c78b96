package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import com.taltelin.mobile.cart.domain.OriginalPrice
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import kotlinx.parcelize.Parcelize

/** The item of a checkout line: what is bought (by GTIN-13), how many, at what price, and how it may be substituted. */
@Parcelize
data class CheckoutCart(
    val gtin13: String?,
    val id: String? = null,
    val specialInstructions: String? = null,
    val fulfillmentOfferId: String? = null,
    val price: OriginalPrice? = null,
    val product: CheckoutProduct? = null,
    val quantity: Int? = null,
    val substitutes: List<String>? = null,
    val substitutionPolicy: SubstitutionPolicy? = null
) : Parcelable
