/*
 * Exposes a nullable review entry time for substitution-review states.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.model

internal interface SubstitutionsEntryStateA {
    val subsReviewEntryTime: String?
}
