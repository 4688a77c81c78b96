/*
 * Gives callers one entry point for pharmacy records. Prescription history comes from a manager
 * call annotated for worker threads, which is moved onto the IO dispatcher. Digital receipt lists
 * and details are handed through unchanged as flows from DigitalReceiptManager.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Helper for retrieving prescription history and digital receipt data.
 */
@StabilityInferred(parameters = 0)
class PrescriptionHistoryHelper @Inject constructor(
    private val manager: PrescriptionHistoryManager,
    private val digitalReceiptManager: DigitalReceiptManager
) {
    suspend fun getPrescriptionHistory(patientNumber: String): PrescriptionHistoryResult {
        // The manager method is annotated for worker threads, so it runs on Dispatchers.IO and the
        // caller resumes in its own context with the result.
        return withContext(Dispatchers.IO) {
            manager.getPrescriptionHistory(patientNumber)
        }
    }

    fun getDigitalReceipts(patientId: String): Flow<DigitalReceiptManager.DigitalReceiptsResult> {
        return digitalReceiptManager.getDigitalReceipts(patientId)
    }

    suspend fun getDigitalReceiptDetails(
        patientId: String,
        orderId: String
    ): Flow<DigitalReceiptManager.DigitalReceiptDetailsResult> {
        return digitalReceiptManager.getDigitalReceiptDetails(patientId, orderId)
    }
}
