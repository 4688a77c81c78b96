/*
 * Pairs an order adjustment with mutable error and loading flags, both false unless set.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos

import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustment

data class LegacyPromoWrapper(
    val orderAdjustment: OrderAdjustment,
    var error: Boolean = false,
    var loading: Boolean = false
)
