/*
 * Keeps the flow's shared state as LiveData. navigation carries the order on to the list screen,
 * patientList rebuilds the account's sorted patients with one marked, and patientSelected records
 * the id the selector chose. Every setter assigns value directly, so each must be called on the
 * main thread.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.toPatientDataWrapper
import javax.inject.Inject

/**
 * Shared by the add-prescription activity and its screens: the patient chosen in the patient
 * selector and the screen the flow moves to.
 */
class AddPrescriptionViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil
) : ViewModel() {

    sealed class AddPrescriptionNavigation {
        data class PrescriptionListScreen(val order: AddPrescriptionOrder) : AddPrescriptionNavigation()
    }

    /**
     * Keeps its last value, which the list fragment reads back to find the order.
     */
    private val _navigation = MutableLiveData<AddPrescriptionNavigation>()
    val navigation: LiveData<AddPrescriptionNavigation> = _navigation

    private val _patientList = MutableLiveData<List<PatientDataWrapper>>()
    val patientList: LiveData<List<PatientDataWrapper>> = _patientList

    private val _patientSelected = MutableLiveData<String>()
    val patientSelected: LiveData<String> = _patientSelected

    fun moveTo(destination: AddPrescriptionNavigation) {
        _navigation.value = destination
    }

    /** The signed-in account's patients, the one with [selectedPatientId] marked selected. */
    fun getPatientList(selectedPatientId: String?) {
        // Patients are marked by id match, so a null or unknown id leaves every patient unmarked.
        // The order follows getPatientProfilesSorted.
        _patientList.value = pharmacyUtil.getPatientProfilesSorted().map {
            it.toPatientDataWrapper(it.patientId == selectedPatientId)
        }
    }

    fun patientSelected(patientId: String) {
        _patientSelected.value = patientId
    }
}
