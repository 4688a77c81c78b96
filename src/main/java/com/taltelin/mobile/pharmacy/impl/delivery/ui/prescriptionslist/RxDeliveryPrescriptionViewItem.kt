package com.taltelin.mobile.pharmacy.impl.delivery.ui.prescriptionslist

import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.stringresult.StringResult

/**
 * View items to display in the Rx delivery prescriptions list.
 * It is a sealed interface because it restricts the classes that can inherit it,
 * which is useful for exhaustive `when` expressions.
 */
sealed interface RxDeliveryPrescriptionViewItem {

    /**
     * allPrescriptionsSelected is mutable because the view model sets it after building the list,
     * once every prescription has been checked.
     */
    data class PharmacyInfo(
        val pharmacy: PharmacyStoreDetails,
        var allPrescriptionsSelected: Boolean = false
    ) : RxDeliveryPrescriptionViewItem

    data class PatientInfo(
        val patientName: String,
        val prescriptionCount: StringResult
    ) : RxDeliveryPrescriptionViewItem

    /**
     * selected copies the data manager's selection at the time the list is built.
     */
    data class PrescriptionWrapper(
        val rx: RxWrapper,
        var selected: Boolean = false
    ) : RxDeliveryPrescriptionViewItem
}
