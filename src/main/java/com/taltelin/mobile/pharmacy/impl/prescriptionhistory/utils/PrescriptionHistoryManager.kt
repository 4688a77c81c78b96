/*
 * Runs the prescription history request through PrescriptionHistoryService and turns its outcome
 * into a PrescriptionHistoryResult. A successful response becomes a wrapper holding the recent and
 * past order lists, with any missing list replaced by an empty one, so consumers never handle
 * nulls. A failure keeps only the response code and endpoint.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils

import androidx.annotation.WorkerThread
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PrescriptionHistory
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PrescriptionHistoryResponse
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.PrescriptionHistoryService
import javax.inject.Inject

/**
 * Manager for handling the prescription history request.
 */
@StabilityInferred(parameters = 0)
class PrescriptionHistoryManager @Inject constructor(private val service: PrescriptionHistoryService) {

    @WorkerThread
    fun getPrescriptionHistory(patientNumber: String): PrescriptionHistoryResult {
        // The when has no else branch, so the service result is matched exhaustively on its
        // Success and Failure cases.
        val result = service.getPrescriptionHistory(patientNumber)
        return when (result) {
            is PrescriptionHistoryService.PrescriptionHistoryServiceResult.Success -> {
                PrescriptionHistoryResult.Success(buildRxHistoryWrapper(result.prescriptionHistoryResponse)
                )
            }

            is PrescriptionHistoryService.PrescriptionHistoryServiceResult.Failure -> {
                PrescriptionHistoryResult.Failure(
                    result.responseCode,
                    result.endPoint
                )
            }
        }
    }

    private fun buildRxHistoryWrapper(result: PrescriptionHistoryResponse): PrescriptionHistoryDataWrapper {
        // A null recentOrders becomes an empty list, so the wrapper never holds null; pastOrders
        // is handled the same way below.
        val recentOrders = result.recentOrders?.let {
            result.recentOrders
        } ?: run {
            emptyList()
        }

        val pastOrders = result.pastOrders?.let {
            result.pastOrders
        } ?: run {
            emptyList()
        }

        return PrescriptionHistoryDataWrapper(recentOrders, pastOrders)
    }

    /**
     * Both lists are never null, but either may be empty when the response left it out.
     */
    @StabilityInferred(parameters = 0)
    data class PrescriptionHistoryDataWrapper(
        val recentOrders: List<PrescriptionHistory>,
        val pastOrders: List<PrescriptionHistory>
    )
}
