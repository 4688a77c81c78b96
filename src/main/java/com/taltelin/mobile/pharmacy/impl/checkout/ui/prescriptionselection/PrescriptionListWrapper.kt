package com.taltelin.mobile.pharmacy.impl.checkout.ui.prescriptionselection

import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPatient
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPrescription
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.stringresult.StringResult

/**
 * The rows of the prescription selection list: the step header, then per pharmacy its title, and per
 * patient their name and prescriptions.
 */
sealed class PrescriptionListWrapper {
    data class StepsHeader(val stepCount: StringResult, val stepTitle: StringResult) : PrescriptionListWrapper()

    data class PharmacyWrapper(
        val pharmacyTitle: StringResult,
        val pharmacy: PharmacyStoreDetails,
        val selectAll: Boolean,
    ) : PrescriptionListWrapper()

    data class Patient(val patient: CheckoutPatient, val prescriptionCount: StringResult) : PrescriptionListWrapper()

    /** [showFooter] rounds the card of the list's last prescription. */
    data class Prescription(val prescription: CheckoutPrescription, var showFooter: Boolean = false) : PrescriptionListWrapper()
}
