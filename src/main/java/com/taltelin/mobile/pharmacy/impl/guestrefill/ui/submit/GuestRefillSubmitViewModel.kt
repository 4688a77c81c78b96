/*
 * Drives the guest refill submit screen from the query result held in GuestRefillDataManager,
 * turning it into ViewState values that the screen observes through viewState. init reports
 * analytics and builds the first screen state, removeRx edits the stored item list and rebuilds
 * the state, and submit sends the refill through GuestRefillHelper and posts the outcome. Each
 * method reads dataManager.queryResult at call time, so the data manager must be filled before
 * init runs. Every state change goes through postValue, so calls from any thread reach observers
 * on the main thread.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.submit

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.guestrefill.service.model.QueryItemResult
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillAnalytics
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillDataManager
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillHelper
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillManager
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject
import kotlinx.coroutines.launch

class GuestRefillSubmitViewModel @Inject constructor(
    private val dataManager: GuestRefillDataManager,
    private val helper: GuestRefillHelper,
    private val analytics: GuestRefillAnalytics
) : ViewModel() {

    /**
     * Created without an initial value, so observers receive nothing until the first post.
     */
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData()

    internal val viewState: LiveData<ViewState> = _viewState

    fun init() {
        analytics.fireInitScenario(AppPageName.MyprescriptionsGuestrefillSubmit)
        // A missing result or a missing item list both count as zero prescriptions.
        val rxCount = dataManager.queryResult?.queryItems?.size ?: 0
        analytics.fireContinueFlow(rxCount)
        buildSetupView()
    }

    /**
     * Works on a copy of the list and removes only the first item equal to the argument. The
     * shortened copy is written back through setQuerySuccessResult before the view is rebuilt, so
     * a later submit sends the reduced list. If the result or its item list is null, nothing is
     * stored or posted.
     */
    fun removeRx(item: QueryItemResult) {
        val queryItems = mutableListOf<QueryItemResult>()
        dataManager.queryResult?.run {
            this.queryItems?.apply {
                queryItems.addAll(this)
                queryItems.remove(item)
                this@GuestRefillSubmitViewModel.dataManager.setQuerySuccessResult(this@run.copy(
                    queryItems = queryItems
                ))
                buildSetupView()
            }
        }
    }

    fun submit(defaultTimeSlotSelected: Boolean) {
        // Loading is posted before the null check, so a missing result shows Loading and then the
        // error state right after it.
        _viewState.postValue(ViewState.Loading)
        dataManager.queryResult?.let { data ->
            viewModelScope.launch {
                // When the default slot is not selected, the soonest slot is used, and Success
                // reports that case as asap.
                val timeSlot = if (defaultTimeSlotSelected) {
                    data.defaultTimeSlot
                } else {
                    data.soonestTimeSlot
                }

                val result = data.run {
                    helper.submitGuestRefill(
                        patientPhoneNumber = patientPhoneNumber,
                        pharmacyPhoneNumber = pharmacyPhoneNumber,
                        facilityId = pharmacy.facilityId,
                        promiseTime = timeSlot,
                        rxNumbers = queryItems
                    )
                }

                // Only Failure passes on a response code; the other outcomes post nothing further.
                when (result) {
                    is GuestRefillManager.SubmitResult.Failure -> {
                        _viewState.postValue(
                            ViewState.Error(
                                PharmacyGenericError(errorMessage = Resource(R.string.pharmacy_guest_refill_generic_service_error)
                                ),
                                result.responseCode
                            )
                        )
                    }

                    GuestRefillManager.SubmitResult.InvalidPrescriptions -> {
                        _viewState.postValue(
                            ViewState.Error(
                                PharmacyGenericError(errorMessage = Resource(R.string.pharmacy_guest_refill_all_rx_numbers_invalid)
                                )
                            )
                        )
                    }

                    is GuestRefillManager.SubmitResult.Success -> {
                        _viewState.postValue(
                            ViewState.Success(
                                result.prescriptionCount,
                                result.promiseDate,
                                asap = !defaultTimeSlotSelected
                            )
                        )
                    }

                    else -> Unit
                }
            }
        } ?: _viewState.postValue(
            ViewState.Error(
                PharmacyGenericError(errorMessage = Resource(R.string.pharmacy_guest_refill_generic_service_error)
                )
            )
        )
    }

    fun sendUserConstraintError(errorMessage: String, responseCode: Int?) {
        // This is reported under the submit page name, the same page name that init reports under.
        analytics.fireUserConstraintError(errorMessage, AppPageName.MyprescriptionsGuestrefillSubmit, responseCode)
    }

    /**
     * Chooses one of three states: an error when there is no stored result, a return to entry when
     * every item has been removed, and otherwise the full setup view.
     */
    private fun buildSetupView() {
        val data = dataManager.queryResult
        if (data == null) {
            _viewState.postValue(
                ViewState.Error(PharmacyGenericError(errorMessage = Resource(R.string.pharmacy_guest_refill_generic_service_error)
                ))
            )
        } else if (data.queryItems.isEmpty()) {
            _viewState.postValue(ViewState.NavigateToEntry)
        } else {
            _viewState.postValue(
                ViewState.SetupView(
                    pharmacyLogo = data.pharmacy.pharmacyBanner.logoResourceId,
                    pharmacyName = data.pharmacy.name ?: "",
                    pharmacyAddress = data.pharmacy.address.address1,
                    pharmacyAddressLine2 = data.pharmacy.address.cityStateZipCodeFormatted,
                    defaultTime = Formatted(R.string.pharmacy_easyfill_confirmation_after_string, listOf(data.defaultDisplay)),
                    enableSubmitBtn = data.queryItems.all { it.eligibleForRefill },
                    queryItems = data.queryItems
                )
            )
        }
    }

    /**
     * The states the screen renders; each post replaces the previous state.
     */
    sealed class ViewState {
        object Loading : ViewState()

        data class Success(
            val prescriptionCount: Int,
            val promiseDate: String,
            val asap: Boolean
        ) : ViewState()

        /**
         * Posted when the stored item list is empty, for example after removeRx takes out the last
         * prescription.
         */
        object NavigateToEntry : ViewState()

        /**
         * responseCode stays null unless the service returned a failure with a code.
         */
        data class Error(
            val genericError: PharmacyGenericError,
            val responseCode: Int? = null
        ) : ViewState()

        data class SetupView(
            @DrawableRes val pharmacyLogo: Int,
            val pharmacyName: String,
            val pharmacyAddress: String,
            val pharmacyAddressLine2: String,
            val defaultTime: StringResult,
            val enableSubmitBtn: Boolean,
            val queryItems: List<QueryItemResult>
        ) : ViewState()
    }
}
