package com.taltelin.mobile.cart

/**
 * The basket that cart items go to: the shopper's cart for a new order, or an order already
 * placed that is being modified.
 */
enum class BasketType {
    FULFILLABLE,
    MODIFIABLE,
}
