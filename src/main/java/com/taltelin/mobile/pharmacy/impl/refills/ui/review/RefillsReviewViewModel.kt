/*
 * Drives the refill review-and-submit screen by publishing one ViewState at a time through a
 * StateFlow that the screen observes. init reads the selected date, pharmacy and cart from the
 * shared RefillsDataManager to build the summary. paymentOptionSelected then leads to
 * pay-at-store, a loyalty prompt or a payment card; the card comes from the data manager or the
 * wallet helper and is written back so later steps reuse it. handleWalletResult and
 * navigateToWallet link to a separate wallet flow, and submitRefillOrder sends the cart through
 * RefillsManager and maps each emitted result to a final state, firing analytics alongside.
 */
package com.taltelin.mobile.pharmacy.impl.refills.ui.review

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCard
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsAnalytics
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsDataManager
import com.taltelin.mobile.pharmacy.impl.refills.utils.RefillsManager
import com.taltelin.mobile.pharmacy.impl.wallet.model.PharmacyWalletSelectCardResult
import com.taltelin.mobile.pharmacy.impl.wallet.service.GetPharmacyCardsResult
import com.taltelin.mobile.pharmacy.impl.wallet.util.PharmacyWalletHelper
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * View model for ReviewSubmission page
 */
class RefillsReviewViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val manager: RefillsManager,
    private val dataManager: RefillsDataManager,
    private val walletHelper: PharmacyWalletHelper,
    private val banner: TaltelinBanner,
    private val refillsAnalytics: RefillsAnalytics
) : ViewModel() {

    /**
     * Every state the screen can be in. Each assignment to _viewState replaces the previous one,
     * and a StateFlow skips a value equal to the current one, so assigning the same object state
     * twice in a row does not notify collectors again.
     */
    internal sealed interface ViewState {
        object Loading : ViewState

        data class Failure(val genericError: PharmacyGenericError) : ViewState

        /**
         * Summary built by init; totalCost is the data manager's cartTotal passed through
         * unchanged, and showPayOnlineOption decides whether online payment is offered.
         */
        data class Success(
            val showPayOnlineOption: Boolean,
            val prescriptionCount: StringResult,
            val promiseTime: StringResult,
            val pharmacyInfo: PharmacyStoreDetails,
            val totalCost: Double
        ) : ViewState

        object PayAtStore : ViewState

        object WalletLoading : ViewState

        object EmptyWallet : ViewState

        data class LoyaltyRequired(
            val title: StringResult,
            val body: StringResult,
            val addBtnText: StringResult
        ) : ViewState

        /**
         * enableSubmitBtn mirrors the card's isValid everywhere this state is built.
         */
        data class SuccessPaymentCard(
            val paymentCard: PharmacyPaymentCard,
            val enableSubmitBtn: Boolean
        ) : ViewState

        /**
         * Data class to hold the details needed when navigating to Wallet flow.
         */
        data class NavigateToWallet(
            val cardId: String?,
            val userId: String
        ) : ViewState

        object MoveToNextStep : ViewState

        object Unauthorized : ViewState

        /**
         * responseCode is -1 when submitRefillOrder rejects missing local data before any request,
         * otherwise the code reported by the failed submission.
         */
        data class ServiceFailure(
            val errorTitle: StringResult,
            val errorMessage: StringResult,
            val responseCode: Int
        ) : ViewState
    }

    /**
     * Starts as Loading so collectors have a state before init runs.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState
    /**
     * The literal 'at' splits date from time, so a 2:05 PM slot ends in "at 2:05 PM"; Locale.US
     * keeps the abbreviated day and month names in English whatever the device language.
     */
    private val simpleDateFormatter =
        SimpleDateFormat("EEE, MMM d 'at' h:mm a", Locale.US)
    /**
     * fireAnalytics lets a caller rebuild the summary without logging another page view. The date
     * and the pharmacy must already be in the data manager; either one missing, or any exception
     * thrown in the body (analytics included, since runCatching wraps it all), ends in Failure
     * with FinishActivity.
     */
    fun init(fireAnalytics: Boolean = true) {
        runCatching {
            if (fireAnalytics) {
                refillsAnalytics.fireInitApp(AppPageName.PharmacyRefillPrescriptionReviewAndSubmit)
            }
            val calendar: Calendar? = dataManager.selectedDate
            val pharmacyDetails = dataManager.selectedPharmacy
            when {
                calendar == null -> {
                    _viewState.value = ViewState.Failure(
                        genericError = PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                    )
                }
                pharmacyDetails == null -> {
                    _viewState.value = ViewState.Failure(
                        genericError = PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
                    )
                }
                else -> {
                    // Only the slot is formatted here; the string resource supplies the
                    // surrounding wording.
                    val promiseTime = Formatted(
                        resId = R.string.review_refill_promise_time,
                        formatArgs = listOf(
                            simpleDateFormatter.format(calendar.time)
                        )
                    )
                    val prescriptionCount = dataManager.totalSelectedPrescriptions
                    // Online payment is offered only when the first prescription in the flattened
                    // cart belongs to the selected pharmacy's facility, that pharmacy has online
                    // payment enabled, and at least one prescription needs no doctor call. An
                    // empty cart makes the any check false, so the option is hidden.
                    _viewState.value = ViewState.Success(
                        showPayOnlineOption = dataManager.rxCartSorted.values
                            .flatten()
                            .firstOrNull()
                            ?.facilityId == pharmacyDetails.facilityId &&
                            pharmacyDetails.onlinePaymentEnabled &&
                            dataManager.rxCartSorted.values
                                .flatten()
                                .any { !it.isDoctorCallRequired },
                        prescriptionCount = Quantity(
                            resId = R.plurals.prescriptions_count_text,
                            quantity = prescriptionCount,
                            prescriptionCount
                        ),
                        promiseTime = promiseTime,
                        pharmacyInfo = pharmacyDetails,
                        totalCost = dataManager.cartTotal
                    )
                }
            }
        }.onFailure {
            _viewState.value = ViewState.Failure(
                genericError = PharmacyGenericError(action = PharmacyGenericErrorAction.FinishActivity)
            )
        }
    }
    /**
     * Branch order matters: paying at the store never checks loyalty, while paying online is
     * stopped with LoyaltyRequired when there is no default patient or its loyalty card number is
     * blank, since isNullOrBlank is true for null.
     */
    fun paymentOptionSelected(isPayOnline: Boolean) {
        val isLoyaltyCardNumberMissing =
            pharmacyUtil.getDefaultPatient()?.loyaltyCardNumber.isNullOrBlank()
        when {
            !isPayOnline -> {
                _viewState.value = ViewState.PayAtStore
            }
            isLoyaltyCardNumberMissing -> {
                // All three texts format the banner's loyalty program name into their resources.
                _viewState.value = ViewState.LoyaltyRequired(
                    title = Formatted(
                        R.string.add_loyalty_title,
                        listOf(banner.loyaltyCardProgramName)
                    ),
                    body = Formatted(
                        R.string.add_loyalty_body,
                        listOf(banner.loyaltyCardProgramName)
                    ),
                    addBtnText = Formatted(
                        R.string.add_loyalty_btn,
                        listOf(banner.loyaltyCardProgramName)
                    )
                )
            }
            // Reached only when paying online with a loyalty card number present.
            isPayOnline -> {
                loadPaymentCard()
            }
        }
    }
    /**
     * WalletLoading is published first; a card already stored in the data manager replaces it at
     * once, otherwise it stays until the wallet fetch finishes.
     */
    private fun loadPaymentCard() {
        _viewState.value = ViewState.WalletLoading
        val paymentCard = dataManager.selectedPaymentCard
        when {
            paymentCard == null -> {
                fetchPaymentCard()
            }
            else -> {
                _viewState.value = ViewState.SuccessPaymentCard(
                    paymentCard = paymentCard,
                    enableSubmitBtn = paymentCard.isValid
                )
            }
        }
    }
    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared. Empty
     * and Failure both lead to EmptyWallet; on Success the first card in the list is taken and
     * stored so a later loadPaymentCard reuses it without fetching.
     */
    private fun fetchPaymentCard() {
        viewModelScope.launch {
            when (val resultCardList = walletHelper.getDefaultCard()) {
                is GetPharmacyCardsResult.Empty,
                is GetPharmacyCardsResult.Failure -> {
                    _viewState.value = ViewState.EmptyWallet
                }
                is GetPharmacyCardsResult.Success -> {
                    val card = resultCardList.cardList.first()
                    dataManager.selectedPaymentCard = card
                    _viewState.value = ViewState.SuccessPaymentCard(
                        paymentCard = card,
                        enableSubmitBtn = card.isValid
                    )
                }
            }
        }
    }
    /**
     * Applies the wallet flow's outcome: no cards clears the stored selection so a later load
     * fetches again, while a selected card replaces it.
     */
    fun handleWalletResult(cardResult: PharmacyWalletSelectCardResult) {
        when (cardResult) {
            PharmacyWalletSelectCardResult.NoCardsAvailable -> {
                dataManager.clearSelectedPaymentCard()
                _viewState.value = ViewState.EmptyWallet
            }
            is PharmacyWalletSelectCardResult.PaymentCardSelected -> {
                dataManager.selectedPaymentCard = cardResult.paymentCard
                _viewState.value = ViewState.SuccessPaymentCard(
                    paymentCard = cardResult.paymentCard,
                    enableSubmitBtn = cardResult.paymentCard.isValid
                )
            }
        }
    }
    /**
     * Does nothing, not even the analytics event, when there is no default patient or it has no
     * user name. cardId is the stored card's id, or null when none is stored.
     */
    fun navigateToWallet(usageContext: String) {
        pharmacyUtil.getDefaultPatient()?.userName?.let {
            sendStartNavigateAnalytics(usageContext)
            _viewState.value = ViewState.NavigateToWallet(
                cardId = dataManager.selectedPaymentCard?.cardId,
                userId = it
            )
        }
    }
    /**
     * Validates locally first: a missing date or pharmacy, or zero selected prescriptions,
     * publishes ServiceFailure with response code -1 and sends nothing.
     */
    fun submitRefillOrder(payOnlineChecked: Boolean) {
        val pharmacyStoreDetails = dataManager.selectedPharmacy
        val slotDate = dataManager.selectedDate
        if (
            slotDate == null ||
            pharmacyStoreDetails == null ||
            dataManager.totalSelectedPrescriptions <= 0
        ) {
            _viewState.value = ViewState.ServiceFailure(
                errorTitle = Resource(resId = R.string.connection_failed),
                errorMessage = Resource(resId = R.string.please_try_again_or_go_back_to_refills),
                responseCode = -1
            )
            return
        }
        // Loading is published only after validation passes.
        _viewState.value = ViewState.Loading
        val payloadStoreId = pharmacyStoreDetails.facilityId
        // Selected slot in the pharmacy's time zone (device zone if unknown), as ISO-8601 zoned date-time
        val formattedDate = (
            pharmacyStoreDetails.timeZone?.let { ZoneId.of(it) }
                ?: ZoneId.of(TimeZone.getDefault().id)
            ).let {
                // Calendar months count from 0 and ZonedDateTime months from 1, hence the + 1. The
                // Calendar's wall-clock fields are reused in the pharmacy zone rather than
                // converting the instant, so a slot in month index 2 at 14:30 becomes month 3,
                // 14:30:00 with that zone's offset and id appended; seconds and nanoseconds are
                // zeroed.
                ZonedDateTime.of(
                    slotDate.get(Calendar.YEAR),
                    slotDate.get(Calendar.MONTH) + 1,
                    slotDate.get(Calendar.DAY_OF_MONTH),
                    slotDate.get(Calendar.HOUR_OF_DAY),
                    slotDate.get(Calendar.MINUTE),
                    0,
                    0,
                    it
                )
            }
            .let {
                DateTimeFormatter.ISO_ZONED_DATE_TIME.format(it)
            }
        val prescriptionList = dataManager.rxCartSorted.values.flatten()
        // Cleared before the request is launched, so this happens even when the submission later
        // fails.
        pharmacyUtil.clearStatusSummary()
        // Each value emitted by the submit flow replaces the view state, so the last emission
        // wins.
        viewModelScope.launch {
            // The card id is sent only when online payment was checked and a card is stored;
            // otherwise null.
            val submitFlow = manager.submitRetailRefillOrder(
                refillsList = prescriptionList,
                facilityId = payloadStoreId,
                promiseTime = formattedDate,
                cardId = if (payOnlineChecked) dataManager.selectedPaymentCard?.cardId else null
            )
            submitFlow.collect { result ->
                _viewState.value = when (result) {
                    // Completion analytics record the payment choice before moving on.
                    RefillsManager.SubmitRefillResult.Success -> {
                        sendAnalyticsForCompleteFlow(payOnlineChecked)
                        ViewState.MoveToNextStep
                    }
                    is RefillsManager.SubmitRefillResult.Failure -> {
                        // A response code of 417 shows a selection error with the server's message
                        // when it is non-blank, else a generic checkout error, and a button that
                        // reloads refills. Any other code becomes a retryable ServiceFailure
                        // carrying that code.
                        if (result.responseCode == 417) {
                            ViewState.Failure(
                                genericError = PharmacyGenericError(
                                    errorTitle = Resource(
                                        resId = R.string.refills_submit_order_selection_error
                                    ),
                                    errorMessage = if (result.errMsg.isNullOrBlank()) {
                                        Resource(resId = R.string.pharmacy_checkout_generic_error)
                                    } else {
                                        Literal(result.errMsg)
                                    },
                                    buttonText = Resource(
                                        resId = R.string.pharmacy_refills_back_to_refills_text
                                    ),
                                    action = PharmacyGenericErrorAction.ReloadRefills
                                )
                            )
                        } else {
                            ViewState.ServiceFailure(
                                errorTitle = Resource(resId = R.string.connection_failed),
                                errorMessage = Resource(
                                    resId = R.string.please_try_again_or_go_back_to_refills
                                ),
                                responseCode = result.responseCode
                            )
                        }
                    }
                    // Signs the user out of pharmacy before publishing Unauthorized.
                    RefillsManager.SubmitRefillResult.Unauthorized -> {
                        pharmacyUtil.signOutOfPharmacy()
                        ViewState.Unauthorized
                    }
                }
            }
        }
    }
    /**
     * Logs a button-triggered navigation on this page with the caller's usage context;
     * navigateToWallet calls it before publishing its state.
     */
    fun sendStartNavigateAnalytics(usageContext: String) {
        refillsAnalytics.fireStartNavigateForButtonClick(
            pageName = AppPageName.PharmacyRefillPrescriptionReviewAndSubmit,
            usageContext = usageContext
        )
    }
    /**
     * The endpoint path is fixed, and a null responseCode is reported as 401.
     */
    fun sendAnalyticsForServiceFailure(errorMessage: String, responseCode: Int? = null) {
        refillsAnalytics.fireCustomerFacingServiceError(
            pageName = AppPageName.PharmacyRefillPrescriptionReviewAndSubmit,
            endPoint = "/mobilepharmacy/orders/submit-retail-order",
            errorMessage = errorMessage,
            responseCode = responseCode ?: 401
        )
    }
    /**
     * The prescription count is read from the data manager when success arrives, not when the
     * order was submitted.
     */
    private fun sendAnalyticsForCompleteFlow(isPayOnlineOptionSelected: Boolean) {
        refillsAnalytics.fireCompleteFlowRetail(
            noOfRx = dataManager.totalSelectedPrescriptions,
            isPayOnline = isPayOnlineOptionSelected
        )
    }
}
