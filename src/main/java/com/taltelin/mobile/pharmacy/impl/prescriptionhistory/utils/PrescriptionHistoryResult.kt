/*
 * Models the two outcomes of a history request: Success with the wrapped order lists, or Failure
 * with the reported code and endpoint.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils

import androidx.compose.runtime.internal.StabilityInferred

/**
 * [PrescriptionHistoryManager] result types and their associated data.
 */
@StabilityInferred(parameters = 0)
sealed class PrescriptionHistoryResult {
    @StabilityInferred(parameters = 0)
    data class Success(val wrapper: PrescriptionHistoryManager.PrescriptionHistoryDataWrapper) :
        PrescriptionHistoryResult()

    @StabilityInferred(parameters = 0)
    data class Failure(val responseCode: Int, val endPoint: String) : PrescriptionHistoryResult()
}
