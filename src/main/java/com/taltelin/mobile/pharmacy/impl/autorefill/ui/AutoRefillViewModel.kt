/*
 * Holds the selected patient for the auto refill screens and turns each selection into a
 * navigation event. init and selectNewPatient both go through fetchAutoRefillEnrollment, which
 * records the patient id, publishes the patient and chooses enrollment or the prescription list
 * from the autoRefillEnrolled flag. currentPatientId is shared with getPatientList, which uses it
 * to mark the selected profile. Every output is sent with postValue, so observers receive it on
 * the main thread after the call returns.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillAnalytics
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.toPatientDataWrapper
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * List of functionalities supported by this ViewModel:
 * - Keep track of current user selected patient.
 * - Navigate to enrollment or autoRefills list based on the selected patient's enrollment.
 * - Navigate to autoRefills list.
 * - Build the patient list, marking the currently selected patient.
 */
internal class AutoRefillViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val autoRefillAnalytics: AutoRefillAnalytics
) : ViewModel() {
    /**
     * Each subclass redeclares patientId so that data class equality and copy include it.
     */
    internal sealed class AutoRefillNavigation(open val patientId: String) {
        data class Enrollment(override val patientId: String) : AutoRefillNavigation(patientId)
        data class PrescriptionList(override val patientId: String) : AutoRefillNavigation(patientId)
    }

    /**
     * Set synchronously on each selection, before the asynchronous posts, so getPatientList
     * reflects the new patient at once. It stays null until init or selectNewPatient picks a
     * patient.
     */
    private var currentPatientId: String? = null

    private val _patientSelected = MutableLiveData<PatientDataWrapper>()
    internal val patientSelected: LiveData<PatientDataWrapper> = _patientSelected

    private val _navigation = SingleLiveEvent<AutoRefillNavigation>()
    internal val navigation: LiveData<AutoRefillNavigation> = _navigation

    private val _patientList = SingleLiveEvent<List<PatientDataWrapper>>()
    internal val patientList: LiveData<List<PatientDataWrapper>> = _patientList

    fun init() {
        val defaultPatient = pharmacyUtil.getDefaultPatient()

        // With no default patient nothing is posted, so no content fragment is loaded and
        // patientSelected stays empty.
        if (defaultPatient != null) {
            fetchAutoRefillEnrollment(defaultPatient.toPatientDataWrapper())
        }
    }

    fun getPatientList() {
        // Keeps the order from getPatientProfilesSorted and passes true only for the profile whose
        // id equals currentPatientId. For example, after selecting B, the list for A, B, C flags
        // only B.
        val patientList = pharmacyUtil.getPatientProfilesSorted().map {
            it.toPatientDataWrapper(it.patientId == currentPatientId)
        }

        _patientList.postValue(patientList)
    }

    fun selectNewPatient(patientProfile: PatientDataWrapper) {
        fetchAutoRefillEnrollment(patientProfile)
    }

    /**
     * Always targets the list and skips the enrollment check that fetchAutoRefillEnrollment makes.
     */
    fun navigateToPrescriptionsList(patientId: String) {
        _navigation.postValue(AutoRefillNavigation.PrescriptionList(patientId))
    }

    fun sendPatientNavigationAnalytics(usageContext: String, pageName: AppPageName) {
        autoRefillAnalytics.fireStartNavigateScenario(
            usageContext = usageContext,
            pageName = pageName
        )
    }

    /**
     * For example, a profile with autoRefillEnrolled true posts PrescriptionList(patientId), and
     * false posts Enrollment(patientId). Selecting the same patient again posts both values again.
     */
    private fun fetchAutoRefillEnrollment(patientProfile: PatientDataWrapper) {
        currentPatientId = patientProfile.patientId
        _patientSelected.postValue(patientProfile)

        _navigation.postValue(
            if (patientProfile.autoRefillEnrolled) {
                AutoRefillNavigation.PrescriptionList(patientProfile.patientId)
            } else {
                AutoRefillNavigation.Enrollment(patientProfile.patientId)
            }
        )
    }
}
