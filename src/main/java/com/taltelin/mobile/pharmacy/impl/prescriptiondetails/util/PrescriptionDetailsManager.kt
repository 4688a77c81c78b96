/*
 * Passes a prescription details request for a patient and Rx record straight to the service and
 * returns its result. The helper calls it on the IO dispatcher.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptiondetails.util

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.PrescriptionDetailsService
import com.taltelin.mobile.pharmacy.impl.prescriptiondetails.service.model.PrescriptionDetailResult
import javax.inject.Inject

/**
 * Manager for the prescription details request.
 */
class PrescriptionDetailsManager @Inject constructor(private val service: PrescriptionDetailsService) {

    /**
     * Annotated for worker threads only, so reach it through the helper rather than from the main
     * thread.
     */
    @WorkerThread
    fun getPrescriptionDetail(patientNumber: String, rxRecordNumber: String): PrescriptionDetailResult =
        service.getPrescriptionDetail(patientNumber, rxRecordNumber)
}
