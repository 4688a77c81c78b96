/*
 * Lets a patient edit one saved pharmacy address: it finds the address in the patient profiles
 * cached by PharmacyUtil, checks the edited fields, and saves the change through
 * UpdatePatientProfileHelper. Screen state goes out through viewState and field checks through
 * validation, both sent with postValue. The screen calls init first with the two ids, then
 * validateAddress as fields change, then updateAddressWithChangedData. That builds a
 * PatientAddress and hands it to updateAddress. On success the returned profiles are written back
 * to PharmacyUtil, so later lookups read the saved address.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook.editaddress

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.PatientProfileAnalytics
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileHelper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.UpdatePatientProfileManager
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Responsible for pharmacy edit address screen
 *
 * @property pharmacyUtil PharmacyUtil
 * @property helper UpdatePatientProfileHelper
 * @property patientAnalytics PatientProfileAnalytics
 *
 */
class EditAddressViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val helper: UpdatePatientProfileHelper,
    private val patientAnalytics: PatientProfileAnalytics
) : ViewModel() {

    /**
     * Carries screen states such as loading, the loaded address, failures and the request to
     * reload the address book.
     */
    private val _viewState = SingleLiveEvent<AddressViewState>()
    internal val viewState: LiveData<AddressViewState> = _viewState

    /**
     * Carries the per-field results and whether the save button may be enabled.
     */
    private val _validation = SingleLiveEvent<ValidationWrapper>()
    internal val validation: LiveData<ValidationWrapper> = _validation

    /**
     * ReloadAddressBook is posted only after a save succeeds, and it carries the patient id of
     * that save.
     */
    sealed class AddressViewState {
        object Loading : AddressViewState()
        data class Success(val currentAddress: PatientAddress) : AddressViewState()
        object ProfilesFailure : AddressViewState()
        object Unauthorized : AddressViewState()
        data class Failure(val pharmacyGenericError: PharmacyGenericError) : AddressViewState()
        data class ReloadAddressBook(val patientId: String) : AddressViewState()
    }

    /**
     * Keys into the validation map. The values are distinct but do not follow field order, since
     * ZIP_CODE is 3 and STATE is 4.
     */
    companion object {
        const val ADDRESS_LINE1 = 1
        const val CITY = 2
        const val STATE = 4
        const val ZIP_CODE = 3
    }

    /**
     * A missing id gives a BackPress failure, while an address not found in the cache gives a
     * FinishActivity failure. The page-view analytics event is sent only when the address loads.
     */
    fun init(patientId: String?, addressId: String?) {
        if (patientId == null || addressId == null) {
            _viewState.postValue(
                AddressViewState.Failure(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.BackPress
                    )
                )
            )
            return
        }

        val currentAddress = getCurrentAddress(patientId, addressId)

        if (currentAddress != null) {
            _viewState.postValue(AddressViewState.Success(currentAddress))

            patientAnalytics.fireInitPage(AppPageName.MyprescriptionsPatientprofileAddressBookEditAddresses)
        } else {
            _viewState.postValue(
                AddressViewState.Failure(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.FinishActivity
                    )
                )
            )
        }
    }

    /**
     * Returns null when the patient is not cached, has no address list, or has no address with
     * this id. Otherwise it returns the first address that matches.
     */
    private fun getCurrentAddress(patientId: String?, addressId: String?): PatientAddress? {
        return pharmacyUtil.getPatientById(patientId)?.patientAddresses?.firstOrNull { address ->
            address.addressId == addressId
        }
    }

    fun updateAddress(patientId: String?, newDetails: PatientAddress) {
        // Loading is posted before the id check, so an empty patient id shows Loading and then
        // Failure.
        _viewState.postValue(AddressViewState.Loading)
        if (patientId.isNullOrEmpty()) {

            _viewState.postValue(
                AddressViewState.Failure(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.BackPress
                    )
                )
            )
            return
        }

        // The save runs in viewModelScope, so it is cancelled if the view model is cleared while
        // the request is still running.
        viewModelScope.launch {
            patientAnalytics.fireSaveAddressNavigationScenario()

            val resultWrapper: UpdatePatientProfileManager.PatientProfileUpdateResultWrapper =
                helper.updateAddress(patientId, newDetails)

            when (resultWrapper) {
                is UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.Success -> {

                    // This refreshes the cache that getCurrentAddress reads, so the edit screen
                    // and the reloaded book both see the new data.
                    pharmacyUtil.setPatientProfiles(resultWrapper.patientProfiles)

                    _viewState.postValue(AddressViewState.ReloadAddressBook(patientId))

                }

                is UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.ProfilesFailure -> {
                    // ProfilesFailure and Unauthorized both sign out of the pharmacy before
                    // posting their state. A plain Failure does not sign out.
                    signOutOfPharmacy()
                    _viewState.postValue(AddressViewState.ProfilesFailure)
                }

                is UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.Unauthorized -> {
                    signOutOfPharmacy()
                    _viewState.postValue(AddressViewState.Unauthorized)
                }

                is UpdatePatientProfileManager.PatientProfileUpdateResultWrapper.Failure -> {
                    _viewState.postValue(AddressViewState.Failure(PharmacyGenericError()))
                }
            }
        }
    }

    /**
     * Every entry gets the default error text, even a valid one, so the screen should show errMsg
     * only when valid is false.
     */
    data class Validation(
        val valid: Boolean,
        @StringRes val errMsg: Int = R.string.pharmacy_add_prescription_error_msg
    )

    data class ValidationWrapper(val validationMap: java.util.HashMap<Int, Validation>, val enableBtn: Boolean)

    fun validateAddress(
        addressId: String?,
        patientId: String?,
        line1: String?,
        line2: String?,
        city: String?,
        state: String,
        zipCode: String?
    ) {
        if (addressId.isNullOrEmpty() || patientId.isNullOrEmpty()) {
            _viewState.postValue(
                AddressViewState.Failure(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.BackPress
                    )
                )
            )
            return
        }

        val map = HashMap<Int, Validation>()
            map[ADDRESS_LINE1] = Validation(!(line1.isNullOrBlank()))
            map[CITY] = Validation(!(city.isNullOrBlank()))
            map[STATE] = Validation(state.isNotEmpty())
            map[ZIP_CODE] = Validation(!(zipCode.isNullOrBlank()))

        if (map.values.all { it.valid }) {
            var infoUpdated = false
            val currentAddress = getCurrentAddress(patientId, addressId)
            if (currentAddress != null) {
                infoUpdated = (!(currentAddress.address1.equals(line1, ignoreCase = true))
                        || !(currentAddress.address2.orEmpty().equals(line2.orEmpty(), ignoreCase = true)
                        && (currentAddress.city.equals(city, ignoreCase = true))
                    && (currentAddress.zipCode.equals(zipCode, ignoreCase = true))
                    && (currentAddress.state.equals(state, ignoreCase = true))))
            }
            _validation.postValue(ValidationWrapper(map, infoUpdated))
        } else {
            _validation.postValue(ValidationWrapper(map, false))
        }
    }

    fun updateAddressWithChangedData(
        addressId: String?,
        patientId: String?,
        line1: String,
        line2: String?,
        city: String,
        state: String,
        country: String,
        zipCode: String
    ) {
        if (patientId.isNullOrEmpty() || addressId.isNullOrEmpty()) {
            _viewState.postValue(
                AddressViewState.Failure(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.BackPress
                    )
                )
            )
            return
        }

        val currentAddress = getCurrentAddress(patientId, addressId)

        val updateAddress = PatientAddress(
            addressId = addressId,
            address1 = line1,
            address2 = if (line2.isNullOrBlank()) null else line2,
            city = city,
            state = state,
            zipCode = zipCode,
            shippingAddressId = currentAddress?.shippingAddressId ?: "",
            label = currentAddress?.label ?: "",
            isReadOnly = currentAddress?.isReadOnly ?: false,
            isShared = currentAddress?.isShared ?: false,
            country = country
        )

        // Hands off to updateAddress, which posts Loading and runs the network save.
        updateAddress(patientId, updateAddress)
    }

    /**
     * Clears the pharmacy session through PharmacyUtil. It is called only when a save returns
     * ProfilesFailure or Unauthorized.
     */
    private fun signOutOfPharmacy() {
        pharmacyUtil.signOutOfPharmacy()
    }
}
