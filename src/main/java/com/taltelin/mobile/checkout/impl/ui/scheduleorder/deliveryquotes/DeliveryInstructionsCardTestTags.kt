/*
 * Holds the fixed test tag strings that the delivery instructions card attaches to its card,
 * header and input.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

internal object DeliveryInstructionsCardTestTags {
    const val CARD = "CheckoutQuotes_delivery_instructions_card"
    const val HEADER = "CheckoutQuotes_delivery_instructions_header"
    const val INPUT = "CheckoutQuotes_delivery_instructions_input"
}
