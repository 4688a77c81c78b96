/*
 * Loads one patient's saved addresses by profile id and publishes either the address list or an
 * error that sends the user back. Nothing is posted until init runs: it looks the patient up
 * through pharmacyUtil, fires page analytics only when there are addresses to show, and posts a
 * single state. If any step throws, a back-press failure is still posted, then the exception is
 * rethrown in debug or QA builds and logged in other builds.
 */
package com.taltelin.mobile.pharmacy.impl.patientprofile.ui.adressbook

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.Build
import com.taltelin.mobile.pharmacy.core.model.PatientAddress
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.patientprofile.util.PatientProfileAnalytics
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.stringresult.Resource
import javax.inject.Inject

class PatientAddressBookViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val exceptionLogger: CrashlyticsLoggerDelegate,
    private val build: Build,
    private val patientAnalytics: PatientProfileAnalytics
) : ViewModel() {

    /**
     * Writes go through postValue, so init can be called off the main thread.
     */
    private var _viewState = SingleLiveEvent<AddressBookViewState>()
    internal val viewState: LiveData<AddressBookViewState> = _viewState

    fun init(patientProfileId: String?) {
        try {
            // A null or empty id posts a failure with no message, only the back-press action.
            if (patientProfileId.isNullOrEmpty()) {
                _viewState.postValue(
                    AddressBookViewState.Failure(
                        PharmacyGenericError(
                            action = PharmacyGenericErrorAction.BackPress
                        )
                    )
                )
            } else {
                // An unknown patient makes the let return null, so the elvis branch below posts
                // the same message-less failure.
                pharmacyUtil.getPatientById(patientProfileId)?.let {
                    // A patient whose address list is null or empty gets the "no items found"
                    // message instead.
                    if (it.patientAddresses.isNullOrEmpty()) {
                        _viewState.postValue(
                            AddressBookViewState.Failure(
                                PharmacyGenericError(
                                    errorMessage = Resource(R.string.no_items_found_text),
                                    action = PharmacyGenericErrorAction.BackPress
                                )
                            )
                        )
                    } else {
                        // Page analytics fire only on this success path.
                        patientAnalytics.fireInitPage(AppPageName.MyprescriptionsPatientprofileAddressBook)
                        _viewState.postValue(AddressBookViewState.Success(it.patientAddresses))
                    }
                } ?: _viewState.postValue(AddressBookViewState.Failure(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.BackPress
                    )
                ))
            }
        } catch (e : Exception) {
            // The failure is posted before any rethrow, so observers still receive a state in
            // debug builds.
            _viewState.postValue(AddressBookViewState.Failure(
                PharmacyGenericError(
                    action = PharmacyGenericErrorAction.BackPress
                )
            ))
            // Debug and QA builds crash so the error is visible, while other builds only log it.
            if (build.isDebug() || build.isQA()) {
                throw e
            } else {
                exceptionLogger.log(e)
            }
        }
    }

    /**
     * Forwards the position unchanged to the edit-address analytics event.
     */
    fun fireEditAddressAnalytics(analyticsPosition: Int) {
        patientAnalytics.fireEditAddressNavigationScenario(analyticsPosition)
    }

    /**
     * Only two states exist: the address list, or an error carrying the action the screen should
     * take.
     */
    sealed class AddressBookViewState {
        data class Success(val addressList: List<PatientAddress>) : AddressBookViewState()
        data class Failure(
            val pharmacyGenericError: PharmacyGenericError
        ) : AddressBookViewState()
    }
}
