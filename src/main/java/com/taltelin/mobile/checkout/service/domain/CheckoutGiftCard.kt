package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A gift card.
 *
 * @property number The number of the gift card.
 */
@Parcelize
data class CheckoutGiftCard(
    val number: String
) : Parcelable
