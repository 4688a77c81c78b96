package com.taltelin.mobile.pharmacy.impl.refills.ui.pharmacydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.PharmacyLunchHourAlertMessage
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model for the pickup pharmacy details screen.
 *
 */
class PickupPharmacyDetailsViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val refillsManager: RefillsManager,
    private val dataManager: RefillsDataManager,
    private val refillsAnalytics: RefillsAnalytics,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    /**
     * Represents the view state for the pharmacy details screen.
     *
     */
    sealed interface ViewState {
        object Loading : ViewState
        data class Success(
            val selectedPharmacy: PharmacyStoreDetails,
            val minDate: Calendar,
            val maxDate: Calendar,
            val selectedDate: Calendar,
            val selectedTimePosition: Int?,
            val alertMessage: LunchHourAlertMessage?
        ) : ViewState

        data class ErrorState(
            val facilityID: String,
            val errorTitle: StringResult,
            val errorMessage: StringResult,
            val responseCode: Int
        ) : ViewState

        data class EmptyState(val selectedPharmacy: PharmacyStoreDetails) : ViewState
        object NoPharmacyFound : ViewState
        object Unauthorized : ViewState

        data class UpdateTimeSlots(
            val availableTimeSlots: List<String>,
            val selectedTimePosition: Int?
        ) : ViewState

        data class ReselectTimeSlot(val selectedPosition: Int) : ViewState
        object NoTimeSlotsAvailable : ViewState
    }

    /**
     * State for the lunch hour alert.
     */
    data class LunchHourAlertMessage(
        val header: String,
        val body: String
    )

    /**
     * The screen starts in Loading until init resolves a facility or reports none.
     */
    private val _viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    // Simple Date Formatter used for the date string values received from mobilepharmacy
    private val simpleDateFormatter = SimpleDateFormat("yyyy-MM-dd")

    // Map used to store the <date, timeSlots> returned from mobilepharmacy store selection api
    private val promiseTimeMap = hashMapOf<String, List<String>>()

    /**
     * Responsible for initializing the view model and sending the analytics app-init call.
     *
     */
    fun init() {
        refillsAnalytics.fireInitApp(AppPageName.PharmacyRefillPrescriptionPickupDetails)

        // Prefers the pharmacy already chosen and otherwise falls back to the facility of the
        // first item in the sorted cart. A null or blank id shows NoPharmacyFound without calling
        // the service.
        val facilityId = dataManager.selectedPharmacy?.facilityId
            ?: dataManager.getRxCartSorted().values.flatten().firstOrNull()?.facilityId

        if (!facilityId.isNullOrBlank()) {
            getOrderSummary(facilityId)
        } else {
            _viewState.value = ViewState.NoPharmacyFound
        }
    }

    private fun getOrderSummary(facilityID: String) {
        viewModelScope.launch {
            _viewState.value = ViewState.Loading

            // Slots from an earlier pharmacy are dropped before the new fetch, so newDateSelected
            // cannot show them while this request is pending.
            promiseTimeMap.clear()

            refillsManager.getOrderSummary(
                facilityID,
                dataManager.getRxCart().values.flatten()
            ).collect { result ->
                _viewState.value = when (result) {

                    // The pharmacy session is signed out before the Unauthorized state is emitted.
                    RefillsManager.OrderSummaryResult.Unauthorized -> {
                        pharmacyUtil.signOutOfPharmacy()
                        ViewState.Unauthorized
                    }

                    is RefillsManager.OrderSummaryResult.Failure -> ViewState.ErrorState(
                        facilityID = facilityID,
                        errorTitle = Resource(R.string.connection_failed),
                        errorMessage = Resource(R.string.please_try_again_or_go_back_to_refills),
                        responseCode = result.responseCode
                    )

                    is RefillsManager.OrderSummaryResult.Empty -> {
                        // An empty summary still records the pharmacy, so a later Success for the
                        // same store keeps the stored date.
                        dataManager.selectedPharmacy = result.pharmacy
                        ViewState.EmptyState(result.pharmacy)
                    }

                    is RefillsManager.OrderSummaryResult.Success -> {
                        val pharmacy = result.pharmacy

                        var selectedDate = dataManager.selectedDate
                        // The stored date is kept only when the returned pharmacy equals the
                        // stored one by equals. A different pharmacy starts with no date, which
                        // falls back to minDate below.
                        if (dataManager.selectedPharmacy != pharmacy) {
                            // This code block will be executed only when user selects an entirely new pharmacy and
                            // not just when user re-selects the pharmacy that was initially selected. We need to
                            // reset the selectedDate and selectedTime in this case so that chosen values are cleared
                            // for a new pharmacy that's selected by user
                            selectedDate = null
                        }

                        // This must run after the comparison above. Storing first would make the
                        // comparison always match and keep a date chosen for another store.
                        dataManager.selectedPharmacy = pharmacy
                        promiseTimeMap.putAll(result.timeSlotsMap)

                        // Time positions are keyed by the same "yyyy-MM-dd" string used for
                        // promiseTimeMap. A null key is passed when no earlier date survives.
                        val previouslySelectedDate = selectedDate?.let { cal ->
                            simpleDateFormatter.format(cal.time)
                        }

                        ViewState.Success(
                            pharmacy,
                            result.minDate,
                            result.maxDate,
                            selectedDate ?: result.minDate,
                            dataManager.getSelectedTimePosition(previouslySelectedDate),
                            buildLunchHourMessage()
                        )
                    }
                }
            }
        }
    }

    /**
     * The configuration value is cast to a string map without a check. A missing value, a missing
     * key or a blank header or body yields no alert.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildLunchHourMessage() =
        configurationManager.getConfiguration(PharmacyLunchHourAlertMessage)
            .value.let { map ->
                map as Map<String, String>?
                map?.getOrElse(HEADER_KEY) { null }?.let { header ->
                    map.getOrElse(MSG_KEY) { null }?.let { message ->
                        if (
                            header.isNotBlank() &&
                            message.isNotBlank()
                        ) {
                            LunchHourAlertMessage(header, message)
                        } else {
                            null
                        }
                    }
                }
            }

    /**
     * Invoked when the selected pharmacy store has changed.
     *
     * @param store The new pharmacy store selected by the user.
     */
    fun newStoreSelected(store: PharmacyStoreDetails?) {
        // A null store or a store without a facility id is ignored and the current state stays as
        // it is.
        store?.facilityId?.let { facilityId ->

            // Reset the previously selected values of date and time when the selected store has changed
            dataManager.clearSelectedDateAndTime()
            // Date and time are cleared before the fetch so the Success branch reads no stale
            // selectedDate.
            getOrderSummary(facilityId)
        }
    }

    /**
     * Invoked when the selected date has changed.
     *
     * @param date The new selected date.
     */
    fun newDateSelected(date: Calendar) {
        // A date missing from the map and a date mapped to an empty list both give
        // NoTimeSlotsAvailable.
        simpleDateFormatter.format(date.time).let { selectedDate ->
            _viewState.value = promiseTimeMap[selectedDate]?.let { timeSlots ->
                if (timeSlots.isEmpty()) {
                    ViewState.NoTimeSlotsAvailable
                } else {
                    ViewState.UpdateTimeSlots(
                        timeSlots,
                        dataManager.getSelectedTimePosition(selectedDate)
                    )
                }
            } ?: ViewState.NoTimeSlotsAvailable
        }
        // The date is stored even when it has no slots, so a later fetch for the same pharmacy
        // reopens on it.
        dataManager.selectedDate = date
    }

    /**
     * Invoked when the selected time (on the chip) has changed.
     *
     * @param date The date associated with the time chip.
     * @param selectedTime The time chip text.
     * @param position The position of the chip.
     */
    fun newTimeSlotSelected(date: Calendar?, selectedTime: String, position: Int) {
        // With a null date nothing is stored, since positions are kept per formatted date.
        date?.let { calendar ->
            dataManager.setSelectedTimePosition(
                simpleDateFormatter.format(calendar.time), selectedTime, position
            )
        }
    }

    /**
     * Fetch the current stored time slot position for the given date.
     *
     * @param selectedDate The selected date.
     */
    fun fetchSelectedTimeSlot(selectedDate: Calendar?) {
        // Nothing is emitted when the date is null or no position was stored for it, so the
        // current state stays.
        selectedDate
            ?.let { date ->
                simpleDateFormatter.format(date.time)
            }
            ?.let { selectedDate ->
                dataManager.getSelectedTimePosition(selectedDate)
            }?.let { position ->
                _viewState.value = ViewState.ReselectTimeSlot(position)
            }
    }

    /**
     * Responsible for retrying the get order summary api after the previous api call failed.
     *
     * @param facilityId The id of the store.
     */
    fun retry(facilityId: String) {
        getOrderSummary(facilityId)
    }

    /**
     * Sends the start-navigate analytics call for [AppPageName.PharmacyRefillPrescriptionPickupDetails].
     */
    fun sendStartNavigateAnalytics(usageContext: String) {
        refillsAnalytics.fireStartNavigateForButtonClick(
            AppPageName.PharmacyRefillPrescriptionPickupDetails,
            usageContext
        )
    }

    /**
     * Sends an Analytics call for a service related (i.e. api) failure.
     *
     * @param errorMessage The error message from the api failure.
     * @param responseCode The api response code. This is an optional field.
     */
    fun sendAnalyticsForServiceFailure(errorMessage: String, responseCode: Int? = null) {
        // When no response code is given, 401 is reported.
        refillsAnalytics.fireCustomerFacingServiceError(
            AppPageName.PharmacyRefillPrescriptionPickupDetails,
            "/mobilepharmacy/refills/retail/order-summary",
            errorMessage,
            responseCode ?: 401
        )
    }

    /**
     * Send an Analytics call when user taps on the continue button.
     *
     * @param selectedDate The date that the user has selected.
     * @param selectedTime The time that the user has selected.
     */
    fun sendAnalyticsForContinueFlow(selectedDate: Calendar?, selectedTime: String) {
        // The date is sent as "yyyy-MM-dd" followed by a space and the time text. Without a date,
        // null is sent and the time is dropped.
        val date = selectedDate?.let { date ->
            "${simpleDateFormatter.format(date.time)} $selectedTime"
        }
        refillsAnalytics.fireContinueFlowFromPharmacyDetailsToReview(
            dataManager.totalSelectedPrescriptions,
            date
        )
    }

    companion object {
        /**
         * HEADER_KEY and MSG_KEY are the keys read from the lunch hour alert configuration map.
         * Both must be present and non-blank for an alert.
         */
        private const val HEADER_KEY = "HEADER"
        private const val MSG_KEY = "MSG"
    }
}
