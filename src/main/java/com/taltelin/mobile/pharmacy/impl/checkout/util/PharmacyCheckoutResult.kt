package com.taltelin.mobile.pharmacy.impl.checkout.util

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.stringresult.StringResult

/**
 * After the completion of checkout, the result of a checking process.
 * Success: With total number of rx, cost and displayable cost.
 * Failure
 * Unauthorized
 */
@StabilityInferred(parameters = 0)
sealed class PharmacyCheckoutResult {
    /**
     * prescriptionCount is the number of submitted items. estimatedTotal is rounded to cents.
     */
    data class Success(
        val prescriptionCount: Int,
        val estimatedTotal: Double,
        val estimatedTotalDisplay: StringResult
    ) : PharmacyCheckoutResult()
    /**
     * Covers an empty selection, a failed call, and any code other than 401.
     */
    object Failure : PharmacyCheckoutResult()
    /**
     * Returned only for a 401 response.
     */
    object Unauthorized : PharmacyCheckoutResult()
}
