package com.taltelin.mobile.cart.domain.alayer

/**
 * What the store may do when a cart item is out of stock: no substitute, the shopper's best
 * match, or the substitute the customer chose.
 */
enum class SubstitutionPolicy {
    NONE,
    SHOPPER_CHOICE,
    CUSTOMER_CHOICE,
}
