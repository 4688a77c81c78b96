/*
 * Turns a digital receipt fetched for one patient and order into screen state for a receipt
 * details page. init checks its arguments, then collects the helper's result flow in
 * viewModelScope. Each emitted result goes through handleReceiptDetailsResult, which maps it to
 * one ViewState and writes it to the flow the UI observes. On success the response is reshaped
 * into ReceiptDetail: date and time text, store details, a card icon, a payment summary and banner
 * contact info. Other methods send analytics events and read the print preview tab flag.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.digitalreceipt

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.datetime.formatWithDaySuffix
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCardType
import com.taltelin.mobile.pharmacy.impl.PharmacyDigitalReceiptDetailsPrintPreviewTab
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.pharmacylocator.service.model.PharmacyStoreDetails
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptDetailsResponse
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.ReceiptItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptAnalytics
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryHelper
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Viewmodel for Digital Receipts Details page
 */
class DigitalReceiptDetailsViewModel @Inject constructor(
    private val helper: PrescriptionHistoryHelper,
    private val banner: TaltelinBanner,
    private val configurationManager: ConfigurationManager,
    private val build: Build,
    private val digitalReceiptAnalytics: DigitalReceiptAnalytics
) : ViewModel() {

    /**
     * Only this class writes the state; viewState exposes it read-only, and it stays Loading until
     * init or a result replaces it.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * The quoted '%s%s,' is copied literally into the output, and the quoted '|' separates the
     * date part from the time part for buildReceiptDateAndTime to split on.
     */
    private val dateTimeFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("EEE. MMM '%s%s,' yyyy '|' h:mma", Locale.US)
    }

    /**
     * A null or blank id or a null position counts as a bad call. Debug builds throw; other builds
     * log a non-fatal crash and show an error whose action is a back press.
     */
    fun init(patientId: String?, orderId: String?, position: Int?) {
        if (patientId.isNullOrBlank() || orderId.isNullOrBlank() || position == null) {
            val exception = IllegalStateException("DigitalReceiptDetailsViewModel.init received patientId = $patientId, orderId = $orderId and position = $position")
            if (build.isDebug()) {
                throw exception
            } else {
                // The message was built just above, so the !! cannot fail here.
                digitalReceiptAnalytics.logNonFatalCrash(exception.message!!, exception)
                _viewState.value = ViewState.Error(
                    PharmacyGenericError(action = PharmacyGenericErrorAction.BackPress)
                )
            }
        } else {
            // Collection lasts until the flow completes or the ViewModel is cleared, and each
            // emission replaces the previous state. Calling init again starts a second collector.
            viewModelScope.launch {
                helper.getDigitalReceiptDetails(patientId, orderId)
                    .collect { handleReceiptDetailsResult(it) }
            }
        }
    }

    /**
     * Tests can pass results in directly without the helper. The when expression covers all three
     * result kinds, so every result sets exactly one state.
     */
    @VisibleForTesting
    fun handleReceiptDetailsResult(result: DigitalReceiptManager.DigitalReceiptDetailsResult) {
        _viewState.value = when (result) {
            DigitalReceiptManager.DigitalReceiptDetailsResult.Unauthorized -> ViewState.Unauthorized
            is DigitalReceiptManager.DigitalReceiptDetailsResult.Success -> ViewState.Success(buildReceiptDetails(result.receiptDetails))
            is DigitalReceiptManager.DigitalReceiptDetailsResult.Failure -> ViewState.Error(PharmacyGenericError(action = PharmacyGenericErrorAction.BackPress))
        }
    }

    /**
     * The flag is read from the configuration manager on every call, not cached.
     */
    fun isPrintPreviewTabEnabled(): Boolean =
        configurationManager.getConfiguration(PharmacyDigitalReceiptDetailsPrintPreviewTab).isEnabled

    fun sendAnalyticsForDigitalReceiptDetailsPageLoad() =
        digitalReceiptAnalytics.fireInitAppForDigitalReceiptDetailsPage()

    fun sendAnalyticsForPrintButton() {
        digitalReceiptAnalytics.fireStartNavigateForPrintButton()
    }

    private fun buildReceiptDetails(receiptDetail: ReceiptDetailsResponse): ReceiptDetail =
        ReceiptDetail(
            receiptDateTime = buildReceiptDateAndTime(receiptDetail),
            pharmacy = PharmacyStoreDetails.build(receiptDetail.pharmacy, fallbackBanner = banner),
            orderType = receiptDetail.orderType,
            orderId = receiptDetail.orderId,
            prescriptions = receiptDetail.prescriptions,
            cardLogo = getCardLogo(receiptDetail.paymentCardType),
            lastFourDigits = receiptDetail.paymentCardNumber,
            paymentSummary = getPaymentSummary(receiptDetail),
            bannerInfo = getBannerInfo()
        )

    /**
     * ZonedDateTime.parse throws on text that is not ISO zoned date-time, and that exception
     * escapes inside the collector. The split happens at the first bar; because the pattern puts a
     * space on each side of it, the date part ends with a space and the time part starts with one.
     */
    private fun buildReceiptDateAndTime(receiptDetail: ReceiptDetailsResponse): Pair<String, String> {
        val receiptTime = ZonedDateTime.parse(receiptDetail.receiptDate)
        val formattedReceiptTime = receiptTime.formatWithDaySuffix(dateTimeFormatter)
        return Pair(
            formattedReceiptTime.substringBefore('|'),
            formattedReceiptTime.substringAfter('|')
        )
    }

    @DrawableRes
    private fun getCardLogo(cardType: String?): Int? {
        // A null card type gives no logo rather than a default icon.
        return cardType?.let { PharmacyPaymentCardType.getTypeWithAlternatives(it).getIconResource() }
    }

    /**
     * estTotal is summed from the prescription amounts, while total comes from the response, so
     * the two can differ. Amounts 10.0 and 5.5 give an estTotal of 15.5.
     */
    private fun getPaymentSummary(receiptDetail: ReceiptDetailsResponse) = PaymentSummary(
        estTotal = receiptDetail.prescriptions.sumOf { it.amount },
        taltelinSavings = receiptDetail.taltelinSavings,
        tax = receiptDetail.tax,
        otherFees = receiptDetail.fees,
        total = receiptDetail.total
    )

    /**
     * Comes from the injected banner, so it is the same for every receipt.
     */
    private fun getBannerInfo() = BannerInfo(banner.bannerUrl, banner.pharmacySupportPhone)

    sealed interface ViewState {
        object Loading : ViewState
        data class Success(val receiptDetail: ReceiptDetail) : ViewState
        data class Error(val error: PharmacyGenericError) : ViewState
        object Unauthorized : ViewState
    }

    /**
     * The first element of receiptDateTime is the date text and the second is the time text.
     */
    data class ReceiptDetail(
        val receiptDateTime: Pair<String, String>,
        val pharmacy: PharmacyStoreDetails,
        val orderType: String,
        val orderId: String,
        val prescriptions: List<ReceiptItem>,
        @DrawableRes val cardLogo: Int?,
        val lastFourDigits: String?,
        val paymentSummary: PaymentSummary,
        val bannerInfo: BannerInfo
    )

    data class PaymentSummary(
        val estTotal: Double,
        val taltelinSavings: Double?,
        val tax: Double,
        val otherFees: List<ReceiptItem>?,
        val total: Double
    )

    data class BannerInfo(
        val url: String,
        val phone: String
    )
}
