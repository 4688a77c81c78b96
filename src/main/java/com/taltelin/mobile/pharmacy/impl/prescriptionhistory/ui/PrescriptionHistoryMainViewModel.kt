package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.toPatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics

import javax.inject.Inject

/**
 * This class represents PrescriptionHistoryMain ViewModel, which drives and manages
 * Patient data for switching purpose.
 */
class PrescriptionHistoryMainViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val historyAnalytics: PrescriptionHistoryAnalytics,
) : ViewModel() {
    private val _patientList = MutableLiveData<List<PatientDataWrapper>>()
    internal val patientListLD: LiveData<List<PatientDataWrapper>> get() = _patientList

    private val _selectedPatient = MutableLiveData<PatientDataWrapper>()
    internal val selectedPatient: LiveData<PatientDataWrapper> get() = _selectedPatient

    companion object{
        private const val SWITCH_PATIENT = "switch patient"
    }
    /**
     * This function calls the pharmacy's utility function to get default patient
     */
    fun selectDefaultPatient() {
        pharmacyUtil.getDefaultPatient()?.let {
            // The default patient is wrapped as not selected, so a later selectPatient with a
            // not-selected wrapper posts again.
            _selectedPatient.postValue(it.toPatientDataWrapper(false))
        }
    }

    /**
     * This function builds the sorted patient list, marking the patient with the given number as selected.
     */
    fun getPatients(selectedPatientNumber: String) {
        // postValue is usable off the main thread, but if it is called again before delivery, only
        // the last list reaches observers.
        _patientList.postValue(pharmacyUtil.getPatientProfilesSorted().map {
            it.toPatientDataWrapper(
                selectedPatientNumber == it.patientId
            )
        })
    }
    /**
     * This function is used to update patient
     * @param selectedPatient [PatientDataWrapper] selected patient
     * @param position position of the selected patient in the list
     */
    fun selectPatient(selectedPatient: PatientDataWrapper,position: Int) {
        historyAnalytics.startNavigateScenarioForSelectPatient(position, SWITCH_PATIENT
        )
        // Tapping the patient already flagged selected posts nothing, so observers get no repeat
        // update, though analytics above still fire.
        if (!selectedPatient.selected) {
            _selectedPatient.postValue(selectedPatient)
        }
    }
}
