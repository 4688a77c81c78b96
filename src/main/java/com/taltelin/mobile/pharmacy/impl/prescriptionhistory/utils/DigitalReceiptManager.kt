/*
 * Wraps the receipt service calls in cold flows that run on the injected IO dispatcher and turn
 * service results into the sealed results below. Each collection calls the service once and emits
 * at most one value. A 401 failure becomes Unauthorized, other failures keep their code and
 * endpoint, and successes pass their payload through. Receipt lists also send a null or empty list
 * to Empty.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils

import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptDetailsResponse
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptSummary
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.service.DigitalReceiptService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DigitalReceiptManager @Inject constructor(
    private val service: DigitalReceiptService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    /**
     * If the service result is neither Failure nor Success, nothing is emitted, so a collector can
     * complete without any value.
     */
    fun getDigitalReceipts(patientId: String): Flow<DigitalReceiptsResult> {
        // flowOn(dispatcher) runs this block, and with it the service call, on the IO dispatcher,
        // while values still reach the collector in its own context.
        return flow {
            val result = service.getDigitalReceipts(patientId)
            if (result is DigitalReceiptService.DigitalReceiptsServiceResult.Failure) {
                when (result.responseCode) {
                    // Only 401 maps to Unauthorized; any other code, such as 403 or 500, becomes
                    // Failure with that code and the endpoint.
                    401 -> {
                        emit(DigitalReceiptsResult.Unauthorized)
                    }
                    else -> {
                        emit(DigitalReceiptsResult.Failure(result.responseCode, result.endPoint))
                    }
                }
            } else
                if (result is DigitalReceiptService.DigitalReceiptsServiceResult.Success) {
                    // isNullOrEmpty sends both null and empty lists to Empty, so Success only ever
                    // holds a non-empty list.
                    if (result.receiptListResponse.digitalReceipts.isNullOrEmpty()) {
                        emit(DigitalReceiptsResult.Empty)
                    } else {
                        emit(DigitalReceiptsResult.Success(result.receiptListResponse.digitalReceipts))
                    }
                }
        }.flowOn(dispatcher)
    }

    /**
     * Maps the same way as getDigitalReceipts but has no Empty case: any Success is emitted with
     * its details unchanged.
     */
    fun getDigitalReceiptDetails(patientId: String, orderId: String): Flow<DigitalReceiptDetailsResult> {
        return flow {
            val result = service.getReceiptDetails(patientId, orderId)
            if (result is DigitalReceiptService.DigitalReceiptDetailsServiceResult.Failure) {
                when (result.responseCode) {
                    401 -> {
                        emit(DigitalReceiptDetailsResult.Unauthorized)
                    }
                    else -> {
                        emit(DigitalReceiptDetailsResult.Failure(result.responseCode, result.endPoint))
                    }
                }
            } else
                if (result is DigitalReceiptService.DigitalReceiptDetailsServiceResult.Success) {
                    emit(DigitalReceiptDetailsResult.Success(result.receiptDetails))
                }
        }.flowOn(dispatcher)
    }

    /**
     * Empty and Unauthorized are singleton objects with no data, so collectors can compare them by
     * identity.
     */
    sealed class DigitalReceiptsResult {
        data class Success(val digitalReceipts: List<ReceiptSummary>) : DigitalReceiptsResult()
        data class Failure(val responseCode: Int, val endPoint: String) : DigitalReceiptsResult()
        object Empty : DigitalReceiptsResult()
        object Unauthorized : DigitalReceiptsResult()
    }

    /**
     * Unlike DigitalReceiptsResult, this type has no Empty variant.
     */
    sealed class DigitalReceiptDetailsResult {
        data class Success(val receiptDetails: ReceiptDetailsResponse) : DigitalReceiptDetailsResult()
        data class Failure(val responseCode: Int, val endPoint: String) : DigitalReceiptDetailsResult()
        object Unauthorized : DigitalReceiptDetailsResult()
    }
}
