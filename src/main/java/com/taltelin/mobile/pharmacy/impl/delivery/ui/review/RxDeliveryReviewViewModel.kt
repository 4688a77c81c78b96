/*
 * Drives the delivery review screen: it gathers the stored delivery selections into a summary,
 * lets the user swap the payment card, and submits the order. Every outcome is published through
 * one StateFlow of ViewState values that the screen observes. RxDeliveryDataManager is the shared
 * state: init and the wallet handlers write the chosen card to it, and submission reads the
 * prescriptions, pharmacy, card and date back from it. init must run before submission when the
 * user never opens the wallet, since it is the step that stores a default card. Analytics events
 * are fired at the page view, card change, submission outcome and call/view taps.
 */
package com.taltelin.mobile.pharmacy.impl.delivery.ui.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryAnalytics
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryDataManager
import com.taltelin.mobile.pharmacy.impl.delivery.util.RxDeliveryManager
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.refills.model.RxWrapper
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyWalletSelectCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class RxDeliveryReviewViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val dataManager: RxDeliveryDataManager,
    private val walletHelper: PharmacyWalletHelper,
    private val deliveryManager: RxDeliveryManager,
    private val analytics: RxDeliveryAnalytics
) : ViewModel() {

    /**
     * Starts as Loading. A StateFlow drops a value equal to the current one, so posting an equal
     * object or data class twice does not notify the screen again.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * The three steps run in sequence inside one coroutine, and only the card lookup can suspend
     * on the wallet. Each call launches a fresh coroutine, so calling init again rebuilds and
     * reposts the summary.
     */
    fun init() {
        viewModelScope.launch {
            val paymentCard = getPaymentCard()
            val deliveryDetails = buildDeliveryDetails()
            val paymentSummary = buildPaymentSummary()
            postReviewSummaryViewState(deliveryDetails, paymentCard, paymentSummary)
        }
    }

    /**
     * Takes the user to their wallet so they can change the payment card.
     */
    fun navigateToWallet() {
        analytics.fireChangePaymentCardStartNavigate()
        // When there is no default patient the state is left unchanged and the screen gets no
        // navigation event.
        pharmacyUtil.getDefaultPatient()?.let { patient ->
            patient.userName.let { userName ->
                _viewState.value = ViewState.NavigateToWallet(
                    cardId = dataManager.getSelectedPaymentCard()?.cardId,
                    userId = userName
                )
            }
        }
    }

    fun handleWalletResult(cardResult: PharmacyWalletSelectCardResult) {
        // The when is an expression with no else branch, so these two branches cover every wallet
        // result type.
        _viewState.value = when (cardResult) {
            is PharmacyWalletSelectCardResult.PaymentCardSelected -> {
                dataManager.setSelectedPaymentCard(cardResult.paymentCard)
                // The submit button is enabled only when the chosen card reports itself valid.
                ViewState.SuccessPaymentCard(cardResult.paymentCard, cardResult.paymentCard.isValid)
            }
            PharmacyWalletSelectCardResult.NoCardsAvailable -> {
                // No cards were available. Clear any card we've stored.
                dataManager.clearSelectedPaymentCard()
                ViewState.EmptyWallet
            }
        }
    }

    /**
     * Retry submitting the delivery order
     */
    fun retry() {
        submitDeliveryOrder()
    }

    /**
     * Submit delivery order
     *
     *  Map of selected Rx. Prescription objects are grouped by patient ID
     *  pharmacy Facility Id
     *  payment card Id
     *  selected delivery date
     */
    fun submitDeliveryOrder() {

        // Set before the coroutine starts so the screen shows progress at once, including when
        // called through retry.
        _viewState.value = ViewState.Loading

        viewModelScope.launch {

            // Flattening merges the per-patient lists into one list, so the patient grouping is
            // not passed to the order call.
            val selectedRxList = dataManager.getSelectedPrescriptionMap().values.flatten()
            val pharmacy = dataManager.getSelectedPharmacy()
            val paymentCard = dataManager.getSelectedPaymentCard()
            val deliveryDate = dataManager.getSelectedDeliveryDate()

            // Ensure data we need is available
            if (selectedRxList.isEmpty() ||
                pharmacy == null ||
                paymentCard == null ||
                deliveryDate == null
            ) {
                // Data we expect is missing, so finish the activity
                _viewState.value = ViewState.Error(
                    PharmacyGenericError(
                        action = PharmacyGenericErrorAction.FinishActivity
                    )
                )
                // Missing selections end the flow with the same finish-activity error that init
                // posts, and the order call is never made.
                return@launch
            }

            // Clear the cached status summary before submitting
            pharmacyUtil.clearStatusSummary()

            // Each result the flow emits replaces the state, so if it emits more than once, the
            // screen ends on the last result.
            deliveryManager.submitDeliveryOrder(
                facilityId = pharmacy.facilityId,
                cardId = paymentCard.cardId,
                deliveryDate = deliveryDate,
                rxList = selectedRxList
            ).collect { submitDeliveryResult ->
                _viewState.value = when (submitDeliveryResult) {
                    is RxDeliveryManager.SubmitDeliveryResult.Success -> {
                        // Completion analytics fire only on success, before the screen is told to
                        // move on.
                        analytics.fireCompleteDeliveryFlow()
                        ViewState.MoveToNextStep
                    }
                    is RxDeliveryManager.SubmitDeliveryResult.Unauthorized -> ViewState.Unauthorized
                    is RxDeliveryManager.SubmitDeliveryResult.Failure -> {
                        // The response code is carried to the screen so it can pass it back to
                        // sendAnalyticsForOrderSubmissionFailure.
                        ViewState.ServiceFailure(
                            title = Resource(R.string.connection_failed),
                            errMsg = Resource(R.string.delivery_order_failure_body),
                            responseCode = submitDeliveryResult.responseCode
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns null when there are no prescriptions or when the delivery option, parsed date or
     * pharmacy is missing. postReviewSummaryViewState turns that null into the finish-activity
     * error.
     */
    private fun buildDeliveryDetails(): DeliveryDetailsWrapper? {

        val prescriptions = dataManager.getSelectedPrescriptionMap().values.flatten()
        val deliveryOption = dataManager.getSelectedDeliveryOption()

        // Collect the distinct mobile numbers of the selected patients,
        // displayed one per line
        val deliveryPhoneNumbers =
            dataManager.getSelectedPrescriptionMap().keys.mapNotNullTo(LinkedHashSet()) { selectedPatientId ->
                pharmacyUtil.getPatientById(selectedPatientId)?.mobilePhoneNotifications
            }

        val deliveryDate = buildDeliveryDate()
        val pharmacy = dataManager.getSelectedPharmacy()

        return if (prescriptions.isEmpty() || deliveryOption == null ||
            deliveryDate == null || pharmacy == null
        ) {
            null
        } else {
            DeliveryDetailsWrapper(
                address = deliveryOption.deliveryAddress.addressAsText,
                mobilePhoneNumbers = buildDeliveryPhoneNumbers(deliveryPhoneNumbers.toList()),
                deliveryDate = deliveryDate,
                deliveryWindow = deliveryOption.deliveryWindow,
                prescriptions = prescriptions,
                prescriptionsCount = Formatted(
                    R.string.rx_delivery_detail_prescription_count,
                    listOf(prescriptions.size)
                ),
                pharmacyContactNumber = pharmacy.phoneNumber
            )
        }
    }

    /**
     * Returns null when the stored string is null or not an ISO date, because parse throws and the
     * catch leaves the result unset.
     */
    private fun buildDeliveryDate(): StringResult? {
        val deliveryDateStr = dataManager.getSelectedDeliveryDate()
        var formattedDateString: StringResult? = null
        try {
            val selectedDate = LocalDate.from(DateTimeFormatter.ISO_DATE.parse(deliveryDateStr))
            // todayDate is captured when the ViewModel is created. A screen kept open past
            // midnight therefore still labels dates against the earlier day.
            val parsedText = if (selectedDate == todayDate) {
                // The custom pattern prints the literal marker and a comma before the month and
                // day, and the marker is then swapped for the word. A same-day date reads as
                // "Today," followed by the short month and the day.
                customDateFormatter.format(selectedDate).replace(DAY_PREFIX, TODAY_PREFIX)
            } else if (selectedDate == todayDate.plusDays(1)) {
                customDateFormatter.format(selectedDate).replace(DAY_PREFIX, TOMORROW_PREFIX)
            } else {
                // Dates beyond tomorrow show the full weekday name instead of a relative word.
                dateFormatter.format(selectedDate)
            }
            formattedDateString = Literal(parsedText)
        } catch (e: Exception) {
            // A missing or unparseable delivery date leaves the date empty
        }

        return formattedDateString
    }

    /**
     * Returns null when there is no delivery option, and also when no prescriptions are selected
     * (see takeIf). Either case makes init post the error state.
     */
    private fun buildPaymentSummary(): PaymentSummaryWrapper? {
        val prescriptions = dataManager.getSelectedPrescriptionMap().values.flatten()
        val deliveryOption = dataManager.getSelectedDeliveryOption()
        return if (deliveryOption == null) {
            null
        } else {
            var todaysCharge = BigDecimal.valueOf(0L)
            val deliveryFee =
                BigDecimal(deliveryOption.deliveryFee)
                    .setScale(2, RoundingMode.HALF_EVEN)
            // Aggregate the prescription cost into a total
            prescriptions.forEach {
                // A null patientPay counts as zero. Sums stay unrounded until after the loop, so
                // the total is rounded once instead of per item. For example, 1.5 and 2.25 give
                // 3.75.
                todaysCharge = todaysCharge.add(BigDecimal(it.patientPay ?: 0.00))
            }

            // HALF_EVEN rounding to two places makes toString print cents, for example 3.75 or
            // 5.00.
            todaysCharge = todaysCharge.setScale(2, RoundingMode.HALF_EVEN)
            PaymentSummaryWrapper(
                prescriptionCost = Formatted(
                    R.string.prescription_history_dollar_sign,
                    listOf(todaysCharge.toString())
                ),
                deliveryFee = Formatted(
                    R.string.prescription_history_dollar_sign,
                    listOf(String.format("%.2f", deliveryFee))
                ),
                estimatedTotal = todaysCharge.add(deliveryFee).toDouble()
            ).takeIf { prescriptions.isNotEmpty() }
        }
    }

    private fun postReviewSummaryViewState(
        detailsWrapper: DeliveryDetailsWrapper?,
        paymentCard: PharmacyPaymentCard?,
        paymentSummaryWrapper: PaymentSummaryWrapper?
    ) {
        // A null card or an invalid card disables submission, but the summary is still shown, with
        // the null card as billing info.
        val canSubmitOrder = paymentCard?.isValid == true
        _viewState.value = if (detailsWrapper == null || paymentSummaryWrapper == null) {
            ViewState.Error(
                PharmacyGenericError(
                    action = PharmacyGenericErrorAction.FinishActivity
                )
            )
        } else {
            // The page-view event fires only when the summary is actually posted, not on the error
            // path.
            analytics.fireInitApp(pageName = AppPageName.MyprescriptionsViewPrescriptionStatusRxDeliveryDeliveryDetailsSummary)
            ViewState.ReviewSummary(detailsWrapper, paymentCard, paymentSummaryWrapper, canSubmitOrder)
        }
    }

    /**
     * Turns the distinct numbers into one display string: null for none, the number itself for
     * one, and line-separated text for several.
     */
    private fun buildDeliveryPhoneNumbers(deliveryPhoneNumbers: List<String>): String? {
        return when {
            deliveryPhoneNumbers.isEmpty() -> null
            deliveryPhoneNumbers.size == 1 -> deliveryPhoneNumbers.firstOrNull()
            else -> deliveryPhoneNumbers.joinToString(separator = System.lineSeparator())
        }
    }

    /**
     *  Payment cards that were selected by user are encapsulated from RxDeliveryDataManager
     *  If not available, we shall attempt to pick up the
     *  default card from wallet API
     */
    private suspend fun getPaymentCard(): PharmacyPaymentCard? {
        // A card stored earlier, whether chosen in the wallet or set by a previous default lookup,
        // wins over asking the wallet again.
        return if (dataManager.getSelectedPaymentCard() != null) {
            dataManager.getSelectedPaymentCard()
        } else {
            getDefaultCard()
        }
    }

    /**
     * Failure and Empty both yield no card. On success the first listed card is taken. Storing it
     * in the data manager is what lets submitDeliveryOrder find a card when the user never opened
     * the wallet.
     */
    private suspend fun getDefaultCard(): PharmacyPaymentCard? {
        return walletHelper.getDefaultCard().let {
            when (it) {
                is GetPharmacyCardsResult.Failure,
                is GetPharmacyCardsResult.Empty -> {
                    null
                }
                is GetPharmacyCardsResult.Success -> it.cardList.firstOrNull()
            }
        }?.also {
            dataManager.setSelectedPaymentCard(it)
        }
    }

    /**
     * Fires the analytics event for the click to call tap event
     * @param phoneNumber: The pharmacy phone number
     *
     */
    fun sendAnalyticsForClickToCall(phoneNumber: String) {
        analytics.fireClickToCall(phoneNumber)
    }

    /**
     * Fires analytics action to view the prescriptions orders
     */
    fun sendAnalyticsForViewPrescriptions() {
        analytics.fireViewPrescriptionsStartNavigate()
    }

    /**
     * Fires the analytics action for service failure error popup
     * @param errMsg : The error message
     * @param responseCode : The service response code
     */
    fun sendAnalyticsForOrderSubmissionFailure(errMsg: String, responseCode: Int) {
        analytics.fireSubmitDeliveryOrderServiceFailure(errMsg, responseCode)
    }

    /**
     * ReviewSummary comes from init. SuccessPaymentCard and EmptyWallet come from the wallet
     * result, and NavigateToWallet from navigateToWallet. Error comes from init or submission,
     * while Unauthorized, ServiceFailure and MoveToNextStep come from submission.
     */
    sealed interface ViewState {

        object Loading : ViewState

        data class ReviewSummary(
            val detailsWrapper: DeliveryDetailsWrapper,
            val billingInfo: PharmacyPaymentCard?,
            val paymentSummary: PaymentSummaryWrapper,
            val enableSubmitBtn: Boolean
        ) : ViewState

        data class SuccessPaymentCard(
            val paymentCard: PharmacyPaymentCard,
            val enableSubmitBtn: Boolean
        ) : ViewState

        object EmptyWallet : ViewState

        data class NavigateToWallet(val cardId: String?, val userId: String) : ViewState

        // Generic pharmacy error to show
        data class Error(val pharmacyGenericError: PharmacyGenericError) : ViewState

        object Unauthorized : ViewState

        data class ServiceFailure(val title: StringResult, val errMsg: StringResult, val responseCode: Int) : ViewState

        object MoveToNextStep : ViewState
    }

    // Wrapper to hold and display the delivery date & delivery data
    data class DeliveryDetailsWrapper(
        val address: String,
        val mobilePhoneNumbers: String?,
        val deliveryDate: StringResult,
        val deliveryWindow: String,
        val prescriptions: List<RxWrapper>,
        val prescriptionsCount: StringResult,
        val pharmacyContactNumber: String?
    )

    // Wrapper to hold Payment Summary
    data class PaymentSummaryWrapper(
        val prescriptionCost: StringResult,
        val deliveryFee: StringResult,
        val estimatedTotal: Double
    )

    /**
     * The marker is a placeholder in the custom date pattern. The other two words replace it in
     * buildDeliveryDate.
     */
    companion object {
        private const val DAY_PREFIX = "#DAY#"
        private const val TOMORROW_PREFIX = "Tomorrow"
        private const val TODAY_PREFIX = "Today"
    }

    /**
     * Evaluated once per ViewModel, so the Today/Tomorrow comparison never moves to a new day
     * during the ViewModel's life.
     */
    private val todayDate = LocalDate.now()
    /**
     * Text in single quotes is printed verbatim, which puts the marker and comma in the output
     * ready for replacement.
     */
    private val customDateFormatter = DateTimeFormatter.ofPattern("'$DAY_PREFIX,' MMM d")
    private val dateFormatter = DateTimeFormatter.ofPattern("EEEE, MMM d")
}
