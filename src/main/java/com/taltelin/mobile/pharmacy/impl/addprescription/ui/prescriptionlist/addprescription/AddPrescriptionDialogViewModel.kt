/*
 * Validates a prescription from the add dialog and publishes one ViewState per attempt through
 * viewState. The result is either Invalid with every failing field or Added with the trimmed item.
 * Phone validity arrives from the caller as a flag, and blank means empty or whitespace only.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.prescriptionlist.addprescription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionItem
import javax.inject.Inject

/**
 * Checks the prescription typed into the add-prescription dialog: a new one needs its name and its
 * prescriber's name and phone; a transfer its name and the other pharmacy's name and phone.
 */
class AddPrescriptionDialogViewModel @Inject constructor() : ViewModel() {

    enum class Field { MEDICATION, PRESCRIBER_NAME, PRESCRIBER_PHONE, PHARMACY_NAME, PHARMACY_PHONE }

    sealed class ViewState {
        data class Invalid(val fields: Set<Field>) : ViewState()
        data class Added(val item: AddPrescriptionItem) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    fun addNewPrescription(medication: String, prescriberName: String, prescriberPhone: String, isPrescriberPhoneValid: Boolean) {
        // setOfNotNull drops the null from each passing check, so the set holds only failing
        // fields. For example, a blank medication plus an invalid phone gives {MEDICATION,
        // PRESCRIBER_PHONE}.
        val invalid = setOfNotNull(Field.MEDICATION.takeIf { medication.isBlank() },
            Field.PRESCRIBER_NAME.takeIf { prescriberName.isBlank() },
            Field.PRESCRIBER_PHONE.takeUnless { isPrescriberPhoneValid })
        _viewState.value = if (invalid.isEmpty()) {
            ViewState.Added(AddPrescriptionItem.NewPrescription(medication.trim(), prescriberName.trim(), prescriberPhone.trim()))
        } else {
            ViewState.Invalid(invalid)
        }
    }

    fun addTransferPrescription(
        medication: String,
        prescriptionNumber: String,
        pharmacyName: String,
        pharmacyPhone: String,
        isPharmacyPhoneValid: Boolean,
        refillNow: Boolean
    ) {
        val invalid = setOfNotNull(Field.MEDICATION.takeIf { medication.isBlank() },
            Field.PHARMACY_NAME.takeIf { pharmacyName.isBlank() },
            Field.PHARMACY_PHONE.takeUnless { isPharmacyPhoneValid })
        _viewState.value = if (invalid.isEmpty()) {
            // The prescription number is optional and never validated: after trimming, an empty or
            // whitespace-only entry becomes null instead of an empty string.
            ViewState.Added(AddPrescriptionItem.TransferPrescription(medication.trim(),
                prescriptionNumber.trim().ifEmpty { null }, pharmacyName.trim(), pharmacyPhone.trim(), refillNow))
        } else {
            ViewState.Invalid(invalid)
        }
    }
}
