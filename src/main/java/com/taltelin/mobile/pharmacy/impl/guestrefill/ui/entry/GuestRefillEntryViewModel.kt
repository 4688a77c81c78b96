/*
 * Drives a guest prescription refill entry form of patient phone, pharmacy phone and prescription
 * numbers, publishing each form state as a ViewState through LiveData. The screen passes its
 * current list and phone strings back into addQueryItem, removeItem, validate and submitQuery, so
 * the view model keeps no copy of the form between calls. Validation flags travel on a separate
 * LiveData. submitQuery first saves the entry in the data manager, which lets init rebuild the
 * form later, then queries through the helper and stores a successful result before signalling
 * navigation.
 */
package com.taltelin.mobile.pharmacy.impl.guestrefill.ui.entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.extensions.removeNonNumeric
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillAnalytics
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillDataManager
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillHelper
import com.taltelin.mobile.pharmacy.impl.guestrefill.util.GuestRefillManager.QueryResult
import com.taltelin.stringresult.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class GuestRefillEntryViewModel @Inject constructor(

    private val dataManager: GuestRefillDataManager,

    private val helper: GuestRefillHelper,

    private val analytics: GuestRefillAnalytics

) : ViewModel() {

    sealed class ViewState {

        object Loading : ViewState()

        /**
         * Each post carries the whole form, so it replaces what is shown; requestFocus is true
         * only when posted by addQueryItem or removeItem, never by init.
         */
        data class SetupView(

            val patientPhoneNumber: String = "",

            val pharmacyPhoneNumber: String = "",

            val queryItemList: List<QueryItemUi>,

            val requestFocus: Boolean = false

        ) : ViewState()

        object NavigateToSubmit : ViewState()

        /**
         * responseCode stays null for the too-short patient phone case, carries the service code
         * on query failure and is 200 for invalid prescriptions.
         */
        data class Failure(

            val genericError: PharmacyGenericError,

            val responseCode: Int? = null

        ) : ViewState()
    }

    /**
     * Every item built in this class has enabled set to true; text is a var so the screen can
     * update it in place.
     */
    data class QueryItemUi(

        val enabled: Boolean,

        val showRemoveIcon: Boolean,

        var text: String
    )

    private val _viewState =
        MutableLiveData<ViewState>()

    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * First flag is whether another prescription may be added, second is whether submit is
     * enabled.
     */
    private val _validation =
        MutableLiveData<Pair<Boolean, Boolean>>()

    val validation: LiveData<Pair<Boolean, Boolean>>
        get() = _validation

    fun init() {
        // Saved entry data restores the form, and start-flow analytics fire only when there is
        // none; the init scenario fires on every call.
        val setupView = dataManager.guestRefillEntryData?.let {
            // With two saved numbers both items show the remove icon; with one, none does.
            val showRemoveIcon = it.rxList.size > 1
            ViewState.SetupView(
                it.patientPhoneNumber,
                it.pharmacyPhoneNumber,
                it.rxList.map { rx -> QueryItemUi(true, showRemoveIcon, rx) }
            )
        } ?: run {
            // No saved entry data means the flow is starting fresh
            analytics.fireStartFlow()
            ViewState.SetupView(
                queryItemList = listOf(QueryItemUi(true, false, ""))
            )
        }

        _viewState.postValue(setupView)

        analytics.fireInitScenario(AppPageName.MyprescriptionsGuestrefill)
    }

    fun addQueryItem(
        existingList: List<QueryItemUi>,
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String
    ) {
        // True whenever the existing list has at least one item, e.g. one item becomes two and
        // both show the icon.
        val showRemoveIcon = (existingList.size + 1) > 1
        val newList =
            existingList.map { QueryItemUi(it.enabled, showRemoveIcon, it.text) }.toMutableList()
        // No count limit is checked here; the maximum is applied only through the canAddMore flag
        // from validate.
        newList.add(QueryItemUi(true, showRemoveIcon, ""))

        _viewState.postValue(
            ViewState.SetupView(
                patientPhoneNumber,
                pharmacyPhoneNumber,
                newList,
                true
            )
        )
    }

    fun removeItem(
        position: Int,
        existingList: List<QueryItemUi>,
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String
    ) {
        // Removing from three leaves two, so icons stay; removing from two leaves one, so the icon
        // hides. A position outside the list removes nothing.
        val showRemoveIcon = (existingList.size - 1) > 1
        val newList = existingList.mapIndexedNotNull { index, queryItemUi ->
            if (index != position) {
                QueryItemUi(queryItemUi.enabled, showRemoveIcon, queryItemUi.text)
            } else {
                null
            }
        }
        _viewState.postValue(
            ViewState.SetupView(
                patientPhoneNumber,
                pharmacyPhoneNumber,
                newList,
                true
            )
        )
    }

    fun validate(
        existingList: List<QueryItemUi>,
        patientPhoneNumberValid: Boolean,
        pharmacyPhoneNumberValid: Boolean
    ) {
        // Every number needs at least seven characters; an empty list counts as valid.
        val rxValid = existingList.all { it.text.length >= PRESCRIPTION_NUMBER_LENGTH }
        // With twenty valid numbers adding is blocked, but submit can still be enabled.
        val canAddMore = rxValid && existingList.size < MAX_PRESCRIPTION_COUNT
        val submitEnabled = rxValid && patientPhoneNumberValid && pharmacyPhoneNumberValid
        _validation.postValue(Pair(canAddMore, submitEnabled))
    }

    fun submitQuery(
        patientPhoneNumber: String,
        pharmacyPhoneNumber: String,
        existingList: List<QueryItemUi>
    ) {
        _viewState.postValue(ViewState.Loading)

        val rxList = existingList.map { it.text }
        // Duplicate numbers collapse in the set, so they are saved and queried once.
        val rxSet = rxList.toSet()

        // Saved before the network call, so the entry survives a failed query.
        dataManager.setGuestRefillEntryData(patientPhoneNumber, pharmacyPhoneNumber, rxSet)

        viewModelScope.launch {
            val patientPhoneNo = patientPhoneNumber.removeNonNumeric()
            // Under four digits the helper is never called, and the invalid-prescription message
            // is shown with no response code.
            if (patientPhoneNo.length < LAST_DIGITS) {
                _viewState.postValue(
                    ViewState.Failure(
                        PharmacyGenericError(
                            errorMessage = Resource(R.string.pharmacy_guest_refill_all_rx_numbers_invalid)
                        )
                    )
                )
                return@launch
            }
            // e.g. "(555) 123-4567" becomes "5551234567", then "4567".
            val patientPhoneNumberLastFourDigits =
                patientPhoneNo.substring(patientPhoneNo.length - LAST_DIGITS, patientPhoneNo.length)

            // The pharmacy number is sent as all of its digits.
            val pharmacyPhoneNo = pharmacyPhoneNumber.removeNonNumeric()
            val queryResult = helper.submitQuery(
                patientPhoneNumberLastFourDigits,
                pharmacyPhoneNo,
                rxSet
            )
            when (queryResult) {
                is QueryResult.Failure -> {
                    _viewState.postValue(
                        ViewState.Failure(
                            PharmacyGenericError(
                                errorMessage = Resource(R.string.pharmacy_guest_refill_generic_service_error)
                            ),
                            queryResult.responseCode
                        )
                    )
                }
                is QueryResult.Success -> {
                    // Stored before NavigateToSubmit is posted, so the result is in the data
                    // manager when navigation starts.
                    dataManager.setQuerySuccessResult(
                        queryResult.querySuccessResultWrapper
                    )
                    _viewState.postValue(ViewState.NavigateToSubmit)
                }
                QueryResult.InvalidPrescriptions -> {
                    _viewState.postValue(
                        ViewState.Failure(
                            PharmacyGenericError(
                                errorMessage = Resource(R.string.pharmacy_guest_refill_all_rx_numbers_invalid)
                            ),
                            200
                        )
                    )
                }
            }
        }
    }

    fun sendPharmacyLocatorNavigationAnalytics(usageContext: String) {
        analytics.firePharmacyLocatorNavigationScenario(usageContext)
    }

    /**
     * Records an error the screen showed, tagged with this page's name.
     */
    fun sendUserConstraintError(errorMessage: String, responseCode: Int?) {
        analytics.fireUserConstraintError(
            errorMessage,
            AppPageName.MyprescriptionsGuestrefill,
            responseCode
        )
    }

    companion object {

        private const val MAX_PRESCRIPTION_COUNT = 20

        private const val PRESCRIPTION_NUMBER_LENGTH = 7

        private const val LAST_DIGITS = 4
    }
}
