/*
 * Loads a patient's auto refill prescriptions through AutoRefillHelper, exposes them as one
 * ViewState, and decides whether saving is allowed. Loading and saving both go through load. It
 * shows Loading, disables save, then renders whatever result the call returns, so a successful
 * save redraws the list from the update's result.
 */
package com.taltelin.mobile.pharmacy.impl.autorefill.ui.prescriptionlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillPrescriptionWrapper
import com.taltelin.mobile.pharmacy.impl.autorefill.service.model.AutoRefillUpdates
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillAnalytics
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillHelper
import com.taltelin.mobile.pharmacy.impl.autorefill.util.AutoRefillManager.GetAutoRefillsResult
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A patient's prescriptions in the auto refill program: each one's toggle, and saving the toggles
 * that changed.
 */
class AutoRefillsListViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val helper: AutoRefillHelper,
    private val autoRefillAnalytics: AutoRefillAnalytics
) : ViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        data class Prescriptions(val list: List<AutoRefillPrescriptionWrapper>) : ViewState()
        object Empty : ViewState()
        object Failure : ViewState()
        object Unauthorized : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    private val _saveEnabled = MutableLiveData(false)
    val saveEnabled: LiveData<Boolean> = _saveEnabled

    fun init(patientId: String) {
        autoRefillAnalytics.fireInitForAutoRefillsList()
        load { helper.getAutoRefills(patientId) }
    }

    /** Saving is possible once a toggle differs from the patient's enrollment and no row shows an error. */
    fun validate(list: List<AutoRefillPrescriptionWrapper>) {
        // For example, rows whose toggles all match the enrollment keep save off. Flipping one row
        // turns it on, unless any row has an error message.
        _saveEnabled.value = list.any { it.toggleOn != it.prescription.autoRefillToggle } &&
            list.none { it.errorMessage != null }
    }

    fun save(patientId: String, list: List<AutoRefillPrescriptionWrapper>) {
        // Only rows whose toggle differs from the stored value are sent, each as its record number
        // and new state. Nothing is sent, and the view stays as it is, when no row changed or
        // getPatientById returns null.
        val updates = list.filter { it.toggleOn != it.prescription.autoRefillToggle }
            .map { AutoRefillUpdates(it.prescription.rxRecordNumber, it.toggleOn) }
        if (updates.isNotEmpty() && pharmacyUtil.getPatientById(patientId) != null) {
            load { helper.updateAutoRefills(patientId, updates) }
        }
    }

    private fun load(call: suspend () -> GetAutoRefillsResult) {
        _viewState.value = ViewState.Loading
        // Save stays off through loading and after the new list arrives, until validate is called
        // again.
        _saveEnabled.value = false
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the value is set directly, while the
            // helper moves the blocking call to the IO dispatcher.
            _viewState.value = when (val result = call()) {
                is GetAutoRefillsResult.Success ->
                    ViewState.Prescriptions(result.prescriptions.map { AutoRefillPrescriptionWrapper.build(it) })
                GetAutoRefillsResult.Empty -> ViewState.Empty
                GetAutoRefillsResult.Failure -> ViewState.Failure
                GetAutoRefillsResult.Unauthorized -> ViewState.Unauthorized
            }
        }
    }
}
