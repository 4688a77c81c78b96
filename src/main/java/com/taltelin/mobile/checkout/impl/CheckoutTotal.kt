/*
 * Models the display states of the checkout total; only Total carries a value, the cart total.
 */
package com.taltelin.mobile.checkout.impl

sealed class CheckoutTotal {
    object HideTotal : CheckoutTotal()
    object Refreshing : CheckoutTotal()
    data class Total(val cartTotal: Double) : CheckoutTotal()
    object Error : CheckoutTotal()
}
