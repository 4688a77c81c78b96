/*
 * Parcelable price result: amount, offer code and subtotal, each a nullable string.
 */
package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FinalPrice(
    val amount: String?,
    val offerCode: String?,
    val subTotal: String?
): Parcelable
