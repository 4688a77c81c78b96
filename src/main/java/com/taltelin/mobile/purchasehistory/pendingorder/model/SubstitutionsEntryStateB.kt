/*
 * Pairs a nullable review entry time with a flag for showing the entry.
 */
package com.taltelin.mobile.purchasehistory.pendingorder.model

internal interface SubstitutionsEntryStateB {
    val showSubsReviewEntry: Boolean
    val subsReviewEntryTime: String?
}
