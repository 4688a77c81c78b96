package com.taltelin.mobile.pharmacy.impl.checkout.ui.revieworder.prescriptionlist

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPatient
import com.taltelin.mobile.pharmacy.impl.checkout.model.CheckoutPrescription
import kotlinx.parcelize.Parcelize

/**
 * A wrapper class to allow for support for multiple view types with the [ROPrescriptionsListAdapter]
 */
sealed class ROPrescriptionListWrapper : Parcelable {

    /**
     * Each prescription is its own row, rendered by the prescription view holder in the adapter.
     */
    @Parcelize
    data class PrescriptionWrapper(val prescription: CheckoutPrescription) : ROPrescriptionListWrapper()

    /**
     * prescriptionsCount picks the plural form and fills the count in this patient's header row.
     */
    @Parcelize
    data class PatientWrapper(
        val patient: CheckoutPatient,
        val prescriptionsCount: Int
    ) : ROPrescriptionListWrapper()
}
