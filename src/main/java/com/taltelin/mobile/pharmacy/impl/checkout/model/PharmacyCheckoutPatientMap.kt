/*
 * Groups checkout prescriptions under their patients in insertion order, keeps a running
 * prescription count and tracks each prescription's selection flag. It is Parcelable, so it can
 * travel between Android components. addOrUpdate fills the map, and the other two methods toggle
 * or check the flags on stored prescriptions.
 */
package com.taltelin.mobile.pharmacy.impl.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PharmacyCheckoutPatientMap(
    val patientMap: LinkedHashMap<CheckoutPatient, MutableList<CheckoutPrescription>>,
    var prescriptionCount: Int = 0,
    var selected: Boolean = true,
) : Parcelable {

    fun addOrUpdate(patient: CheckoutPatient, prescriptionList: List<CheckoutPrescription>) {
        // A new patient gets an empty list first. An existing patient's list is appended to, not
        // replaced.
        patientMap[patient] ?: run {
            patientMap[patient] = arrayListOf()
        }
        patientMap[patient]?.addAll(prescriptionList)
        prescriptionCount += prescriptionList.size
    }

    fun changePrescriptionSelection(prescription: CheckoutPrescription) {
        // Matches the patient by id rather than by key equality.
        val patient = patientMap.keys.firstOrNull { it.id == prescription.patientId }
        patient?.let { nnPatient ->
            patientMap[nnPatient]?.let { prescriptions ->
                prescriptions.firstOrNull { it.id == prescription.id }?.let {
                    it.selected = !it.selected
                }
            }
        }
    }

    fun areAllPrescriptionsSelected(): Boolean {
        val allSelectedPrescriptions: ArrayList<CheckoutPrescription> = arrayListOf()
        patientMap.map {
            allSelectedPrescriptions.addAll(it.value)
        }
        // Returns true when the map is empty.
        return allSelectedPrescriptions.filter {
            !it.selected
        }.isEmpty()
    }
}
