package com.taltelin.mobile.checkout.impl.ui.scheduleorder.pickupquotes.compose

/**
 * Test tags for the pickup quote store card.
 */
public object TestTags {
    /**
     * Tests find nodes by these exact strings, so changing a value changes the lookup key.
     */
    public const val STORE_CARD: String = "Checkout_PQSC"
    public const val VANITY_NAME: String = "Checkout_PQSC_VanityName"
    public const val ADDRESS: String = "Checkout_PQSC_Address"
    public const val ICON: String = "Checkout_PQSC_Icon"
}
