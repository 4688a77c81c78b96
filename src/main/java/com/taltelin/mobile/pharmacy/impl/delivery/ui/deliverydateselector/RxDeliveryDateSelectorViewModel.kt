/*
 * Builds the state for the delivery day picker from the data manager's stored delivery option.
 * Until init is called, the state stays Loading. If no option is stored, init emits ShowError.
 * Otherwise it preselects the stored date, or the first one, saves that pick through setDate,
 * formats each date for display and emits Success. Later picks go through setDate.
 * sendAnalyticsForContinueFlow reports the prescription count and the 1-based position of the
 * chosen date.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.deliverydateselector

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.datetime.getDaySuffix
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RxDeliveryDateSelectorViewModel @Inject constructor(
    private val dataManager: RxDeliveryDataManager,
    private val analytics: RxDeliveryAnalytics
): ViewModel() {

    /**
     * Captured once at construction, so the Today and Tomorrow labels keep this day even if the
     * ViewModel outlives midnight.
     */
    private val todayDate = LocalDate.now()

    /**
     * The quoted placeholder is literal text that is replaced later, so "#DAY#, Jun 5" becomes
     * "Today, Jun 5".
     */
    private val customDateFormatter = DateTimeFormatter.ofPattern("'$DAY_PREFIX,' MMM d")
    /**
     * The four-letter eeee gives the full day name, for example "Thursday, Jun 6".
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("eeee, MMM d")

    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    val viewState: StateFlow<ViewState> = _viewState

    fun init() {
        dataManager.getSelectedDeliveryOption().let {deliveryOptions ->
            val viewState = if (deliveryOptions != null) {
                analytics.fireInitApp(AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryChooseADay)
                val dates = mutableListOf<DeliveryDateOption>()
                val selectedDate = dataManager.getSelectedDeliveryDate()
                deliveryOptions.deliveryDates.forEachIndexed { index, date ->
                    // Preselect the stored date, or the first date when none is stored
                    val isSelected = selectedDate?.let { it == date } ?: (index == 0)
                    // If a stored date matches none of the list, nothing is selected and checkout
                    // stays disabled. The pick is saved before formatting, so a preselected date
                    // that fails to parse is still stored.
                    if (isSelected) {
                        setDate(date)
                    }
                    val formattedDate = getDeliveryDisplayDate(date)
                    // Dates that fail to parse are dropped, so dates can be shorter than
                    // deliveryDates and positions can shift.
                    formattedDate?.let {
                        dates.add(
                            DeliveryDateOption(
                                date = date,
                                displayDate = formattedDate,
                                selected = isSelected
                            )
                        )
                    }
                }
                ViewState.Success(
                    address = deliveryOptions.deliveryAddress.addressAsText,
                    deliveryWindow = deliveryOptions.deliveryWindow,
                    deliveryFee = "%.2f".format(deliveryOptions.deliveryFee),
                    dates = dates,
                    enableCheckoutBtn = dates.any { it.selected }
                )
            } else {
                ViewState.ShowError(
                    pharmacyGenericError = PharmacyGenericError(
                        action = PharmacyGenericErrorAction.FinishActivity
                    )
                )
            }
            _viewState.value = viewState
        }
    }

    private fun getDeliveryDisplayDate(date: String): String? {
        return try {
            // ISO_DATE accepts yyyy-MM-dd with an optional offset. Any parse or format failure is
            // caught below and yields null.
            val parsedDate = LocalDate.from(DateTimeFormatter.ISO_DATE.parse(date))
            val displayDate = if (parsedDate == todayDate) {
                customDateFormatter.format(parsedDate).replace(DAY_PREFIX, TODAY_PREFIX)
            } else if (parsedDate == todayDate.plusDays(1)) {
                customDateFormatter.format(parsedDate).replace(DAY_PREFIX, TOMORROW_PREFIX)
            } else {
                dateFormatter.format(parsedDate)
            }
            displayDate + parsedDate.getDaySuffix()
        } catch (e: Exception) {
            null
        }
    }

    fun setDate(selectedDate: String) {
        dataManager.setSelectedDeliveryDate(selectedDate)
    }

    fun sendAnalyticsForContinueFlow(position: Int) {
        // Counts the prescriptions across all map entries, not the number of keys.
        val prescriptionCount = dataManager.getSelectedPrescriptionMap().values.flatten().size
        // The adapter position is zero-based, so it is sent as position + 1.
        analytics.fireContinueFlowFromStep2ToStep3(prescriptionCount, position + 1)
    }

    sealed interface ViewState {
        object Loading: ViewState

        data class Success(
            val address: String,
            val deliveryWindow: String,
            val deliveryFee: String,
            val dates: List<DeliveryDateOption>,
            val enableCheckoutBtn: Boolean
        ): ViewState

        data class ShowError(
            val pharmacyGenericError: PharmacyGenericError
        ): ViewState
    }

    companion object {
        private const val DAY_PREFIX = "#DAY#"
        private const val TODAY_PREFIX = "Today"
        private const val TOMORROW_PREFIX = "Tomorrow"
    }

    /**
     * selected is a var because the adapter rewrites it in place on each tap.
     */
    data class DeliveryDateOption(
        val displayDate: String,
        val date: String,
        var selected: Boolean
    )
}
