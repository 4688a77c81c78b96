/*
 * Keeps the guest's pickup pharmacy and checks their form before building a GuestOrder. Choosing a
 * pharmacy loads its promise time into the pharmacy field, and validateAndProceed then requires
 * that time. Check results go back keyed by field number so the screen can mark each field.
 */
package com.taltelin.mobile.pharmacy.impl.addprescription.ui.guest

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddPrescriptionOrder
import com.taltelin.mobile.pharmacy.impl.addprescription.model.AddRxPharmacyDetailsWrapper
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionAnalytics
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionHelper
import com.taltelin.mobile.pharmacy.impl.addprescription.util.AddPrescriptionManager.GetPromiseTimeResult
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A guest's entry screen of an add-prescription order: their contact details, checked field by
 * field, and the pharmacy they pick up at.
 */
internal class AddPrescriptionGuestViewModel @Inject constructor(
    private val helper: AddPrescriptionHelper,
    private val analytics: AddPrescriptionAnalytics
) : ViewModel() {

    /** A field's check: [errMsg] tells what is wrong when it is not [valid]. */
    data class Validation(val valid: Boolean, val errMsg: Int = R.string.pharmacy_add_prescription_error_msg)

    sealed class ViewState {
        object Loading : ViewState()
        data class ShowPharmacyDetails(val pharmacyWrapper: AddRxPharmacyDetailsWrapper) : ViewState()
        /** Field key (4 address line 1, 5 city, 6 state, 7 zip code, 8 mobile phone, 9 home phone) to its check. */
        data class ValidationError(val validationMap: Map<Int, Validation>) : ViewState()
        data class MoveToNextStep(val order: AddPrescriptionOrder) : ViewState()
    }

    private val _viewState = SingleLiveEvent<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Null until a pharmacy is chosen. Validation fails while it is null or has no promise time.
     */
    private var pharmacy: AddRxPharmacyDetailsWrapper? = null

    fun fireStartNavigateEvent(usageContext: String) = analytics.fireStartNavigate(usageContext)

    fun newPharmacySelected(details: PharmacyStoreDetails?) {
        details?.let { loadPromiseTime(it) }
    }

    fun retryPromiseTime() {
        pharmacy?.let { loadPromiseTime(it.pharmacy) }
    }

    private fun loadPromiseTime(details: PharmacyStoreDetails) {
        _viewState.value = ViewState.Loading
        viewModelScope.launch {
            // A failed lookup still shows the pharmacy, with no promise time, so the screen can
            // offer a retry.
            val promiseTime = helper.getPromiseTime(details.facilityId) as? GetPromiseTimeResult.Success
            pharmacy = AddRxPharmacyDetailsWrapper(details, promiseTime).also {
                _viewState.value = ViewState.ShowPharmacyDetails(it)
            }
        }
    }

    /** Moves on with the guest's order when every field holds a valid value, else marks the fields that don't. */
    @Suppress("LongParameterList")
    fun validateAndProceed(
        firstName: CharSequence, isValidFirstName: Boolean,
        lastName: CharSequence, isValidLastName: Boolean,
        dob: CharSequence, isDobValid: Boolean,
        address1: CharSequence, address2: CharSequence,
        city: CharSequence, state: Int, stateValue: String?,
        zip: CharSequence,
        mobilePhone: CharSequence, isValidMobile: Boolean,
        homePhone: CharSequence, isValidHome: Boolean,
        email: CharSequence, isValidEmail: Boolean
    ) {
        // Only these six fields are checked here. Names, birth date and email arrive already
        // checked by the caller and have no entry in the map. The zip must be exactly five digits
        // after trimming: " 12345 " passes, while "1234" and "12a45" fail. State needs a position
        // above 0 and a non-blank value.
        val checks = mapOf(
            4 to Validation(address1.isNotBlank()),
            5 to Validation(city.isNotBlank()),
            6 to Validation(state > 0 && !stateValue.isNullOrBlank()),
            7 to Validation(zip.trim().length == ZIP_LENGTH && zip.trim().all(Char::isDigit)),
            8 to Validation(isValidMobile),
            9 to Validation(homePhone.isBlank() || isValidHome)
        )
        val wrapper = pharmacy
        // Email and home phone are optional and count only when not blank.
        val valid = isValidFirstName && isValidLastName && isDobValid && (email.isBlank() || isValidEmail) &&
            checks.values.all { it.valid }
        // A missing pharmacy or promise time also lands here. The field checks are shown even when
        // all six are valid.
        if (!valid || wrapper?.promiseTime == null) {
            _viewState.value = ViewState.ValidationError(checks)
            return
        }
        // stateValue can't be null here because check 6 passed. Every text is trimmed, and an
        // empty email becomes null.
        val patient = AddPrescriptionOrder.GuestPatient(firstName.trim().toString(), lastName.trim().toString(),
            dob.trim().toString(), address1.trim().toString(), address2.trim().toString(), city.trim().toString(),
            stateValue!!, zip.trim().toString(), mobilePhone.trim().toString(), homePhone.trim().toString(),
            email.trim().toString().ifEmpty { null })
        _viewState.value = ViewState.MoveToNextStep(
            AddPrescriptionOrder.GuestOrder(patient, wrapper.pharmacy.facilityId, wrapper.promiseTime.rawPromiseTime))
    }

    private companion object {
        const val ZIP_LENGTH = 5
    }
}
