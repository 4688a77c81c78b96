/*
 * Shared test-tag constants applied by the order-complete accordion view.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder.compose

internal object TestTags {
    const val ACCORDION_TAG = "Checkout_OCAV_Accordion"
    const val LINK_TEXT_TAG = "Checkout_OCAV_LinkText"
}
