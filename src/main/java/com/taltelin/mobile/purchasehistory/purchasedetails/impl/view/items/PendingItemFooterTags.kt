/*
 * Holds the test tag that PendingItemFooter applies to its substitution text.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items

internal object PendingItemFooterTags {
    const val SubstitutionText = "Pending Item Substitution Text"
}
