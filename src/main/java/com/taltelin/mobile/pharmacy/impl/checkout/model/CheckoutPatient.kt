/*
 * Holds one checkout patient as a parcelable value; build copies a tracker item's patientId and
 * name and pairs them with the facility id it is given.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import android.os.Parcelable
import com.taltelin.mobile.pharmacy.impl.rxtracker.model.RxTrackerPatientItem
import kotlinx.parcelize.Parcelize

/**
 * A patient whose prescriptions are paid at one pharmacy ([facilityId]).
 */
@Parcelize
data class CheckoutPatient(val id: String, val fullName: String, val facilityId: String) : Parcelable {
    companion object {
        fun build(patient: RxTrackerPatientItem, facilityId: String) = CheckoutPatient(patient.patientId, patient.name, facilityId)
    }
}
