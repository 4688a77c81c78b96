package com.taltelin.mobile.checkout.provider.release_order

/**
 * Defines a payment method for a release order request.
 *
 * @property id The id of the payment method to be used for the order.
 */
data class PaymentMethod(val id: String)
