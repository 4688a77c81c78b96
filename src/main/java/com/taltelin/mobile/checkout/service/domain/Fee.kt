package com.taltelin.mobile.checkout.service.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A fee charged on an order or a line, such as a bag or bottle fee: its UPC, what it is and its
 * amount as text.
 */
@Parcelize
data class Fee(
    val upc: String? = null,
    val description: String? = null,
    val amount: String? = null
) : Parcelable
