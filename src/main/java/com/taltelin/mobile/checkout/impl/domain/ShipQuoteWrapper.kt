package com.taltelin.mobile.checkout.impl.domain

import android.os.Parcelable
import com.taltelin.mobile.checkout.model.Quote
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import kotlinx.parcelize.Parcelize

/**
 * A vendor's ship quote as the shipping screen lists it: its options, the one chosen
 * ([selectedId]) and whether its options are shown ([expanded]).
 */
@Parcelize
data class ShipQuoteWrapper(
    val quote: Quote,
    val options: MutableList<ShipQuoteOptionWrapper> = mutableListOf(),
    var selectedId: String? = null,
    var expanded: Boolean = false
) : Parcelable
