package com.taltelin.mobile.checkout.impl.domain

import com.taltelin.mobile.checkout.model.Quote
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper

/**
 * A vendor's ship quote as the shipping screen lists it: its options, the one chosen
 * ([selectedId]) and whether its options are shown ([expanded]).
 */
data class ShipQuoteWrapper(
    val quote: Quote,
    val options: MutableList<ShipQuoteOptionWrapper> = mutableListOf(),
    var selectedId: String? = null,
    var expanded: Boolean = false
)
