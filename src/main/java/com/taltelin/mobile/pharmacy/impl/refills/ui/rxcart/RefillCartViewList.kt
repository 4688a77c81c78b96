package com.taltelin.mobile.pharmacy.impl.refills.ui.rxcart

import com.taltelin.mobile.pharmacy.impl.refills.model.RefillItem

/**
 * List that holds patient and their prescription/refills
 */
public sealed interface RefillCartViewList {

    /**
     * Patient Holder, model for the patient which holds some details about patient
     * @param patientName name of the patient
     * @param prescriptionCount number of prescriptions patient has
     */
    public data class PatientHolder(
        val patientName: String,
        val prescriptionCount: Int,
    ) : RefillCartViewList

    /**
     * Prescription Holder, model for the prescription/refill
     * @param refillItem detailed information of the prescription
     */
    public data class PrescriptionHolder(
        val refillItem: RefillItem,
    ) : RefillCartViewList
}
