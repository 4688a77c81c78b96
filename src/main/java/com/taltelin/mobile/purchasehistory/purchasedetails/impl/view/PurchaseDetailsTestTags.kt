/*
 * Holds the tag strings that UI tests use to find purchase details elements.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object PurchaseDetailsTestTags {

    /**
     * Each tag is this prefix plus a space and a suffix, e.g. "Purchase Details Espot".
     */
    private const val base = "Purchase Details"

    const val FULFILLMENT_SUMMARY = "$base Fulfillment Summary"
    const val SCROLLABLE_COLUMN = "$base Scrollable Column"
    const val ESPOT = "$base Espot"
}
