/*
 * Collects the constant tags for each part of the contactless delivery card. Every value is
 * distinct and starts with CheckoutQuotes_contactless_delivery.
 */
package com.taltelin.mobile.checkout.impl.ui.scheduleorder.deliveryquotes

internal object ContactlessDeliveryCardTestTags {
    const val CARD = "CheckoutQuotes_contactless_delivery_card"
    const val SUB_HEADER = "CheckoutQuotes_contactless_delivery_sub_header"
    const val HEADER = "CheckoutQuotes_contactless_delivery_card_header"
    const val FOOTER = "CheckoutQuotes_contactless_delivery_footer"
    const val CHECKBOX = "CheckoutQuotes_contactless_delivery_checkbox"
    const val AGE_RESTRICTION = "CheckoutQuotes_contactless_delivery_age_restriction"
}
