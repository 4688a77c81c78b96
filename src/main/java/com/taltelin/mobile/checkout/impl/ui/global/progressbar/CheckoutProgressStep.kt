/*
 * Holds one step's checkout type, step type and a status that can change in place.
 */
package com.taltelin.mobile.checkout.impl.ui.global.progressbar

import com.taltelin.mobile.checkout.CheckoutType

data class CheckoutProgressStep(
    val checkoutType: CheckoutType,
    val type: TYPE,
    var stepStatus: STATUS
)
