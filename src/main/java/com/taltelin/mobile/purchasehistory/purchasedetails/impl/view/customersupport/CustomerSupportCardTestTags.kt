package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.customersupport

/**
 * Test tag constants for customer support card and its sub-composables.
 */
internal object CustomerSupportCardTestTags {

    /**
     * Test tag for Customer Support Card
     */
    internal const val BASE = "Customer Support Card"

    /**
     * Test tag for customer support card header text.
     */
    internal const val HEADER_TEXT = "Customer Support Card Header Text"

    /**
     * Test tag for customer support card informational copy.
     */
    internal const val INFORMATIONAL_COPY = "Customer Support Card Informational Copy"

    /**
     * Test tag for customer support card icon.
     */
    internal const val ICON = "Customer Support Card Icon"
}
