package com.taltelin.mobile.checkout.provider.release_order

/**
 * Defines a request used to release an order.
 *
 * @property paymentMethod The payment method used for the order.
 * @property orderId The id of the order being released.
 */
data class ReleaseOrderRequest(val paymentMethod: PaymentMethod, val orderId: String)
