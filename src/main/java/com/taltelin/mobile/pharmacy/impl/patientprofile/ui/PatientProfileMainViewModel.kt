/*
 * Holds the patient-profile screen state and exposes it as SingleLiveEvent streams for the patient
 * list, the selected patient, navigation and the toolbar title. navigateTo records each
 * destination before posting it, so onBackPressed can work out where back leads. Leaving an
 * address editor returns to that patient's address book; every other back press returns to the
 * profile. getPatientList marks the selected patient within the sorted profiles.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.patientprofile.model.PatientDataWrapper
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.toPatientDataWrapper
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

class PatientProfileMainViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil
) : ViewModel() {

    private val _patientList = SingleLiveEvent<List<PatientDataWrapper>>()
    internal val patientList: LiveData<List<PatientDataWrapper>> = _patientList

    private val _newPatientSelected = SingleLiveEvent<String>()
    internal val newPatientSelected: LiveData<String> = _newPatientSelected

    private val _navigation = SingleLiveEvent<Navigation>()
    internal val navigation: LiveData<Navigation> = _navigation

    private val _titleUpdates = SingleLiveEvent<TitleUpdates>()
    internal val titleUpdates: LiveData<TitleUpdates> = _titleUpdates

    /**
     * Back handling reads this field, not the navigation stream. Only navigateTo and onBackPressed
     * change it, and it starts at Profile.
     */
    private var currentDestination: Navigation = Navigation.Profile

    fun navigateTo(destination: Navigation) {
        currentDestination = destination
        _navigation.postValue(destination)
    }

    /**
     * Back posts only a title update and never a navigation event. The caller performs the actual
     * back step.
     */
    fun onBackPressed(toUpdateLoyaltyCard: Boolean) {
        when (val current = currentDestination) {
            is Navigation.EditAddress -> {
                _titleUpdates.postValue(
                    TitleUpdates(
                        title = Resource(R.string.action_bar_pharmacy_patient_profile_addresses),
                        showBackButton = true
                    )
                )
                // Going back from EditAddress(patientId = "7", …) yields AddressBook("7") with the
                // default reload of false.
                currentDestination = Navigation.AddressBook(current.patientId)
            }
            else -> {
                // Any other destination, AddressBook included, falls back to Profile. The back
                // button shows only when toUpdateLoyaltyCard is true.
                _titleUpdates.postValue(TitleUpdates(Navigation.Profile.title, toUpdateLoyaltyCard))
                currentDestination = Navigation.Profile
            }
        }
    }

    fun newPatientSelected(patientNumber: String, position: Int) {
        _newPatientSelected.postValue(patientNumber)
    }

    /**
     * Every profile whose patientId equals selectedPatientId is flagged as selected, so duplicate
     * ids would all be flagged.
     */
    fun getPatientList(selectedPatientId: String?) {
        _patientList.postValue(
            pharmacyUtil.getPatientProfilesSorted()
                .map { it.toPatientDataWrapper(it.patientId == selectedPatientId) }
        )
    }

    /**
     * Each destination carries its own action-bar title. onBackPressed reuses Profile's title.
     */
    sealed class Navigation(
        val title: StringResult,
    ) {
        object Profile : Navigation(
            title = Resource(R.string.action_bar_pharmacy_profile)
        )

        data class AddressBook(
            val patientId: String,
            val reload: Boolean = false
        ) : Navigation(
            title = Resource(R.string.action_bar_pharmacy_patient_profile_addresses)
        )

        data class EditAddress(
            val patientId: String,
            val addressId: String
        ) : Navigation(
            title = Resource(R.string.pharmacy_profile_address_header)
        )

        data class ContactAndNotification(
            val patientId: String
        ) : Navigation(
            title = Resource(R.string.pharmacy_profile_notification_settings)
        )
    }

    data class TitleUpdates(
        val title: StringResult,
        val showBackButton: Boolean
    )
}
