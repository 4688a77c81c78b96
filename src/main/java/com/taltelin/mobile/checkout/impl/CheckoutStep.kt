/*
 * Lists the checkout steps that CheckoutHost posts and passes between screens.
 */
package com.taltelin.mobile.checkout.impl

enum class CheckoutStep {
    SCHEDULING,
    CREATE_ORDER,
    ITEM_FALLOUT,
    PRICE_CHANGE,
    PLACE_ORDER,
    ORDER_COMPLETE,
    HOME,
    CART
}
