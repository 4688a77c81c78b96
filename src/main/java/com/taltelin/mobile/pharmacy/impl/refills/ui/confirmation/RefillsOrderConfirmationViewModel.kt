package com.taltelin.mobile.pharmacy.impl.refills.ui.confirmation

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * View Model for the refills order confirmation screen
 */
class RefillsOrderConfirmationViewModel @Inject constructor(
    private val dataManager: RefillsDataManager,
    private val refillsAnalytics: RefillsAnalytics,
) : ViewModel() {

    /**
     * Backing state for [viewState]
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)

    /**
     * View state of the screen
     */
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * Locale.US keeps day names, month names and AM/PM in English whatever the device locale.
     */
    private val simpleDateFormatter = SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.US)

    fun init() {
        fireInitAnalytics()
        // Analytics fire on every init call, before the state changes.
        _viewState.value = ViewState.Success(
            body = getBodyText(),
            pickupDate = getPickupDateFormatted()
        )
    }

    private fun getBodyText(): StringResult {
        val totalSelected = dataManager.getTotalSelectedPrescriptions()
        return if (dataManager.getRefillType() == RefillsDataManager.RefillType.Retail) {
            // The count is passed twice: once to pick the plural form and once as the format
            // argument.
            Quantity(
                R.plurals.refills_order_confirmation_dialog_for_retail_body_text,
                totalSelected,
                totalSelected
            )
        } else {
            Quantity(
                R.plurals.refills_order_confirmation_dialog_for_mail_order_body_text,
                totalSelected,
                totalSelected
            )
        }
    }

    // Formatted pickup date, only shown for retail refills
    private fun getPickupDateFormatted(): StringResult? {
        // Any exception while reading or formatting the date yields null, so Success is still
        // shown, just without a pickup date.
        return try {
            val calendar: Calendar? = dataManager.getSelectedDate()
            val formatted = if (calendar == null) null else {
                Formatted(
                    R.string.review_refill_promise_time,
                    listOf(simpleDateFormatter.format(calendar.getTime()))
                )
            }
            // The date is formatted for every refill type but returned only for retail, so mail
            // order always gets null.
            if (dataManager.getRefillType() == RefillsDataManager.RefillType.Retail) formatted else null
        } catch (e: Exception) {
            null
        }
    }

    private fun fireInitAnalytics() {
        val appPageName = if (dataManager.getRefillType() == RefillsDataManager.RefillType.Retail) {
            AppPageName.PharmacyRefillPrescriptionSubmittionSuccess
        } else {
            AppPageName.MailRefillPrescriptionSubmittionSuccess
        }
        refillsAnalytics.fireInitApp(appPageName)
    }

    /**
     * Analytics Event to be fired on Start Navigation Button Selected
     */
    fun sendStartNavigateAnalytics(usageContext: String) {
        val appPageName = if (dataManager.getRefillType() == RefillsDataManager.RefillType.Retail) {
            AppPageName.PharmacyRefillPrescriptionSubmittionSuccess
        } else {
            AppPageName.MailRefillPrescriptionSubmittionSuccess
        }
        refillsAnalytics.fireStartNavigateForButtonClick(appPageName, usageContext)
    }

    /**
     * Build the Add to Calendar Event Model and invoke the Add to Calendar Action
     */
    fun addToCalendar() {
        val calendar = dataManager.getSelectedDate()
        val store = dataManager.getSelectedPharmacy()
        // If either the date or the pharmacy is missing, no event is emitted and the current state
        // stays as it is.
        if (calendar != null && store != null) {
            val title = Resource(R.string.prescription_pickup_title)
            val address = store.address.formatStoreAddress()
            val start = calendar.getTimeInMillis()
            // 1800000 ms is 30 minutes, so the calendar event always runs from the selected time
            // to half an hour later.
            val end = start + 1800000L
            _viewState.value = ViewState.AddToCalendar(title, address, start, end)
        }
    }

    /**
     * This will reset the state back to loading once the current view state has been handled
     */
    fun resetState() {
        // StateFlow hands its current value to every new collector, so leaving AddToCalendar in
        // place would deliver it again. This also replaces any Success state.
        _viewState.value = ViewState.Loading
    }

    /**
     * View State for the Order confirmation screen
     */
    sealed interface ViewState {

        /**
         * The view is currently loading
         */
        object Loading : ViewState

        /**
         * The view has been initialized and is able to be shown
         * @param pickupDate: Nullable StringResult of the formatted pickup time/date
         * @param body: StringResult that indicates the amount of prescriptions submitted
         */
        data class Success(val body: StringResult, val pickupDate: StringResult?) : ViewState

        /**
         * A view state event that will add the event to the phone calendar
         * @param title: The display text for the pickup title
         * @param address: The formatted address string
         * @param beginTime: The start time of the event
         * @param endTime: The end time of the event
         */
        data class AddToCalendar(
            val title: StringResult,
            val address: String,
            val beginTime: Long,
            val endTime: Long
        ) : ViewState
    }
}
