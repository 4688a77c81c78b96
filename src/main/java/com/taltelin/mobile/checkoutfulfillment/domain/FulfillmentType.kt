package com.taltelin.mobile.checkoutfulfillment.domain

/**
 * How a cart item is fulfilled; each name is the fulfillment option that a product lists when it
 * can be had this way (such as "CURBSIDE").
 */
enum class FulfillmentType {
    CURBSIDE,
    HOME_DELIVERY,
    SHIP_TO_HOME,
    SHIP
}
