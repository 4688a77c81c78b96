/*
 * Builds the confirmation screen state for a prescription delivery order from the selections held
 * in the delivery data manager. The state starts as Loading and stays there until init runs. init
 * collects the selected prescriptions, delivery option, patients' notification numbers and the
 * selected delivery date, then publishes either a Confirmation with formatted money, count and
 * date strings or an Error that finishes the activity. The remaining public methods forward button
 * and page events to the analytics helper.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.confirmation

import androidx.lifecycle.ViewModel
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RxDeliveryOrderConfirmationViewModel @Inject constructor(
    val dataManager: RxDeliveryDataManager,
    val pharmacyUtil: PharmacyUtil,
    val analytics: RxDeliveryAnalytics,
    val banner: TaltelinBanner
) : ViewModel() {
    val viewState: StateFlow<ViewState>
        get() = _viewState
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)

    /**
     * Captured once when the view model is created, so the Today and Tomorrow labels are relative
     * to creation day, not to the moment init runs.
     */
    private val todayDate = LocalDate.now()
    /**
     * The quoted placeholder is printed literally before the comma and month, giving "#DAY#, MMM
     * d" output that buildDeliveryDate rewrites to "Today, ..." or "Tomorrow, ...".
     */
    private val customDateFormatter =
        DateTimeFormatter.ofPattern("'#DAY#,' MMM d")
    private val dateFormatter =
        DateTimeFormatter.ofPattern("EEEE, MMM d")

    sealed interface ViewState {
        object Loading : ViewState
        data class Confirmation(val details: DeliveryDetails) : ViewState
        data class Error(val pharmacyGenericError: PharmacyGenericError) : ViewState
    }

    /**
     * The page-view analytics event fires only when details build successfully. Any missing input
     * yields an Error whose action finishes the activity.
     */
    fun init() {
        _viewState.value = buildDeliveryDetails()
            ?.let {
                analytics.fireInitApp(
                    AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummaryConfirmation
                )
                ViewState.Confirmation(it)
            } ?: ViewState.Error(PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity))
    }

    private fun buildDeliveryDetails(): DeliveryDetails? {
        // Every patient's list is merged into one, so the count and cost cover all patients
        // together.
        val selectedPrescriptions = dataManager.getSelectedPrescriptionMap().values.flatten()
        val selectedDeliveryOption = dataManager.getSelectedDeliveryOption()

        // The set drops numbers shared by several patients. Patients not found, or without a
        // notification number, add nothing.
        val mobilePhoneNumbers = mutableSetOf<String>()
        dataManager.getSelectedPrescriptionMap().keys.forEach { patientId ->
            pharmacyUtil.getPatientById(patientId)?.mobilePhoneNotifications?.let { mobilePhoneNumbers.add(it) }
        }

        val deliveryDate = buildDeliveryDate()
        // Returning null here is what init turns into the Error state.
        if (selectedPrescriptions.isEmpty() || deliveryDate == null || selectedDeliveryOption == null) {
            return null
        }
        // Scaled to two decimals with half-even rounding so the string always shows cents, e.g. a
        // fee of 5.0 becomes "5.00".
        val deliveryFee = BigDecimal(
            selectedDeliveryOption.deliveryFee
        ).setScale(2, RoundingMode.HALF_EVEN)
        // A null patientPay counts as zero, e.g. 10.5 and null sum to "10.50".
        val estimatedProductTotal = selectedPrescriptions
            .fold(BigDecimal.valueOf(0)) { bigTotal, rx ->
                bigTotal.add(BigDecimal(rx.patientPay ?: 0.0))
            }
            .setScale(2, RoundingMode.HALF_EVEN)
        return DeliveryDetails(
            address = selectedDeliveryOption.deliveryAddress.addressAsText,
            mobilePhoneNumbers = mobilePhoneNumbers.toList()
                .buildDeliveryPhoneNumbers(),
            deliveryDate = deliveryDate,
            deliveryWindow = selectedDeliveryOption.deliveryWindow,
            prescriptions = selectedPrescriptions,
            prescriptionsCount = Formatted(
                R.string.rx_delivery_detail_prescription_count,
                listOf(selectedPrescriptions.size)
            ),
            prescriptionCost = Formatted(
                R.string.prescription_history_dollar_sign,
                listOf(estimatedProductTotal.toString())
            ),
            deliveryFee = Formatted(
                R.string.prescription_history_dollar_sign,
                listOf(deliveryFee.toString())
            ),
            estimatedTotal = estimatedProductTotal.add(deliveryFee).toDouble(),
            showFeedbackCard = banner.bannerKey != Banners.HARRISTEETER.bannerKey
        )
    }

    /**
     * Returns null for no numbers, the single number as is, or several numbers one per line using
     * the platform line separator.
     */
    private fun List<String>.buildDeliveryPhoneNumbers(): String? {
        return when {
            isEmpty() -> null
            size == 1 -> firstOrNull()
            else -> joinToString(separator = System.lineSeparator())
        }
    }

    /**
     * Any exception while reading or parsing the ISO date yields null rather than propagating.
     */
    private fun buildDeliveryDate(): StringResult? {
        val rawDeliveryDate = dataManager.getSelectedDeliveryDate()
        return try {
            val formattedDate = LocalDate.from(DateTimeFormatter.ISO_DATE.parse(rawDeliveryDate))
            Literal(
                when (formattedDate) {
                    todayDate -> customDateFormatter.format(formattedDate)
                        .replace(DAY_PREFIX, TODAY_PREFIX)
                    todayDate.plusDays(1) -> customDateFormatter.format(formattedDate)
                        .replace(DAY_PREFIX, TOMORROW_PREFIX)
                    else -> dateFormatter.format(formattedDate)
                }
            )
        } catch (ex: Exception) {
            null
        }
    }

    fun sendAnalyticsForAddPhoneNumber() {
        analytics.fireAddPhoneNumberStartNavigate()
    }

    fun sendAnalyticsForViewPrescriptions() {
        analytics.fireViewPrescriptionsStartNavigate(isFromReview = false)
    }

    fun sendAnalyticsForBackToMenuButtonClick() {
        analytics.fireBackToMenuStartNavigate()
    }

    fun sendAnalyticsForLoadDeliveryFeedbackPage() {
        analytics.fireLoadDeliveryFeedbackPageStartNavigate()
    }

    /**
     * Money and count are resource-backed strings ready for display, while estimatedTotal stays a
     * plain Double.
     */
    data class DeliveryDetails(
        val address: String?,
        val mobilePhoneNumbers: String?,
        val deliveryDate: StringResult,
        val deliveryWindow: String,
        val prescriptions: List<RxWrapper>,
        val prescriptionsCount: StringResult,
        val prescriptionCost: StringResult,
        val deliveryFee: StringResult,
        val estimatedTotal: Double,
        val showFeedbackCard: Boolean
    )

    companion object {
        /**
         * Must match the quoted literal in customDateFormatter's pattern, or the replace calls
         * leave the placeholder visible.
         */
        private const val DAY_PREFIX = "#DAY#"
        private const val TODAY_PREFIX = "Today"
        private const val TOMORROW_PREFIX = "Tomorrow"
    }
}
