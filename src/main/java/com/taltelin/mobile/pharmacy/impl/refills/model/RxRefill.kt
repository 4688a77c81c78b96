/*
 * Turns a decoded refill response into a display model with the prescription wrapper plus a
 * patient and a pharmacy, each of which can be left out as null.
 */
package com.taltelin.mobile.pharmacy.impl.refills.model

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails

data class RxRefill(
    val rx: RxWrapper,
    val patient: PatientInfoWrapper?,
    val pharmacy: PharmacyStoreDetails?
) {
    companion object {
        /**
         * Both sub-builders run on every call, and takeIf only swaps their result for null when
         * its flag is false, so a false flag saves no building work.
         */
        fun build(
            refill: RxRefillResponse,
            includePatient: Boolean,
            includePharmacy: Boolean,
            includeHours: Boolean,
            fallbackBanner: TaltelinBanner
        ) = RxRefill(
            rx = RxWrapper.build(refill),
            patient = PatientInfoWrapper.build(refill.patient, refill.patientId).takeIf { includePatient },
            pharmacy = PharmacyStoreDetails.build(refill.fillLocation, includeHours, fallbackBanner).takeIf { includePharmacy }
        )
    }
}
