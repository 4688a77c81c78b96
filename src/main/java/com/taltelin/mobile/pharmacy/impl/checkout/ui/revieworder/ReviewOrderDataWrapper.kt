/*
 * Holds the review-order pharmacy rows together with the estimated total, both as a number and as
 * display text.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder

import com.taltelin.stringresult.StringResult

data class ReviewOrderDataWrapper(
    val pharmaciesList: List<ReviewOrderPharmacyDataWrapper>,
    val estimatedTotal: Double,
    val estimatedTotalDisplay: StringResult
)
