/*
 * Backs the prescription history screen, which has a prescriptions list and an optional digital
 * receipts tab, and turns fetched data into a flat list of adapter items. A request goes from
 * getHistory to a per-patient cache in the data manager, and to the helper only when the cache is
 * empty. The result then becomes HistoryItems, is written back to the cache and is posted as a
 * HistoryViewState. Navigation requests go out through a separate event stream, and several public
 * methods only forward user actions to the analytics helper. The digital receipts configuration
 * flag is read again each time a state is built, so the tab's visibility follows the current flag.
 */
package com.taltelin.mobile.pharmacy.impl.prescriptionhistory.ui.history

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.analytics.values.AppPageName
import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.pharmacy.core.model.PharmacyPaymentCardType
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.PharmacyDigitalReceipts
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PastPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.PrescriptionHistory
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.model.RecentPrescriptionItem
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.DigitalReceiptManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryAnalytics
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryHelper
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryManager
import com.taltelin.mobile.pharmacy.impl.prescriptionhistory.utils.PrescriptionHistoryResult
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * View model for prescription history screen
 */
class PrescriptionHistoryViewModel @Inject constructor(
    private val helper: PrescriptionHistoryHelper,
    private val dataManager: PrescriptionHistoryDataManager,
    private val historyAnalytics: PrescriptionHistoryAnalytics,
    private val pharmacyUtil: PharmacyUtil,
    private val configurationManager: ConfigurationManager
) : ViewModel() {

    /* Live data events for states and navigation for the ui to observe */
    private val _historyViewState = MutableLiveData<HistoryViewState>()
    /**
     * Every write uses postValue, so states can be set from inside coroutines as well as the main
     * thread, and observers see the latest state posted.
     */
    internal val historyViewState: LiveData<HistoryViewState> = _historyViewState

    /**
     * Navigation is kept apart from the view state, so a navigation target never replaces what the
     * screen is showing.
     */
    private val _historyNavigation = SingleLiveEvent<HistoryNavigation>()
    internal val historyNavigation: LiveData<HistoryNavigation> = _historyNavigation

    /**
     * Parses dates as they come from the service, with a four-digit year; formatDate pairs it with
     * uiDateFormatter, which keeps month and day and cuts the year to its last two digits.
     */
    private val serviceDateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("MM/dd/yyyy", Locale.US) }

    private val uiDateFormatter: SimpleDateFormat by lazy { SimpleDateFormat("MM/dd/yy", Locale.US) }

    /**
     * Locale.US makes the "MMM" month an English three-letter abbreviation, followed by a
     * two-digit day and a four-digit year.
     */
    private val receiptDateFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("MMM dd yyyy").withLocale(Locale.US)
    }

    /**
     * Only fires the page-view analytics scenario; no data is loaded here.
     */
    fun init() {
        historyAnalytics.fireInitAppScenario(
            AppPageName.MyprescriptionsPrescriptionHistory
        )
    }

    /**
     * A null patientId does nothing and leaves the current state in place. The receipts path runs
     * only when tab 1 is selected and the receipts flag is on; with the flag off, tab 1 falls back
     * to prescription history.
     */
    fun getHistory(patientId: String?, selectedTab: Int) {
        patientId?.let {
            if (selectedTab == RECEIPTS_TAB && isDigitalReceiptEnabled()) {
                getDigitalReceipts(it)
            } else {
                getPrescriptionHistory(it)
            }
        }
    }

    /**
     * Cache first: Loading is posted, then a cached list goes straight to Success with no network
     * call; only a cache miss starts a fetch.
     */
    private fun getPrescriptionHistory(patientId: String) {
        _historyViewState.postValue(HistoryViewState.Loading)
        dataManager.getPrescriptionsCache(patientId)?.let {
            postSuccessState(it)
        } ?: run {
            fetchPrescriptionHistory(patientId)
        }
    }

    /**
     * Same cache-first order as getPrescriptionHistory, but it uses the digital receipt cache.
     */
    private fun getDigitalReceipts(patientId: String) {
        _historyViewState.postValue(HistoryViewState.Loading)
        dataManager.getDigitalReceipt(patientId)?.let {
            postSuccessState(it)
        } ?: run {
            fetchDigitalReceipts(patientId)
        }
    }

    /**
     * Runs in viewModelScope, so the request stops when the view model is cleared; the helper
     * returns one result, which is handled once.
     */
    private fun fetchPrescriptionHistory(patientId: String) {
        viewModelScope.launch {
            _historyViewState.postValue(HistoryViewState.Loading)
            handleHistoryResult(helper.getPrescriptionHistory(patientId), patientId)
        }
    }

    /**
     * The helper returns a flow, and each emission passes through handleDigitalReceiptResults.
     * Several emissions can therefore post several states one after another, and each Success
     * rewrites the cache.
     */
    private fun fetchDigitalReceipts(patientId: String) {
        viewModelScope.launch {
            _historyViewState.postValue(HistoryViewState.Loading)
            helper.getDigitalReceipts(patientId).collect { handleDigitalReceiptResults(it, patientId) }
        }
    }

    /**
     * Navigate to recent prescription item refill details
     *
     * @param item Selected recent prescription item
     */
    fun navigateToRefillDetails(item: RecentPrescriptionItem, fromRefillEvent: Boolean = false) {
        _historyNavigation.postValue(HistoryNavigation.RefillDetails(item, fromRefillEvent))
    }

    /**
     * Navigate to past prescription details
     *
     * @param item Selected past prescription item
     */
    fun navigateToPrescriptionDetails(item: PastPrescriptionItem, position: Int) {
        // The analytics event goes out before navigation and tags the tap with its list position
        // and the past prescriptions context.
        historyAnalytics.fireStartNavigateForPrescriptionDetail(position, USAGE_CONTEXT_PAST_PRESCRIPTIONS)
        _historyNavigation.postValue(
            HistoryNavigation.PrescriptionDetails(
                item.patientNumber,
                item.rxRecordNumber
            )
        )
    }

    fun navigateToReceiptDetails(patientId: String, orderId: String, position: Int) {
        historyAnalytics.fireStartNavigateForDigitalReceiptDetails(position)
        _historyNavigation.postValue(
            HistoryNavigation.DigitalReceiptDetails(
                patientId, orderId, position
            )
        )
    }

    /**
     * The tab index is sent plus one, so tab 0 is reported as 1 and the receipts tab (1) as 2.
     */
    fun sendAnalyticsForToggleIt(selectedTab: Int) {
        historyAnalytics.fireToggleItForHistoryOrDigitalReceipts(selectedTab + 1)
    }

    /**
     * A success is built into items, cached and then posted. A 401 failure signs the user out of
     * pharmacy before Unauthorized is posted, and any other failure code shows the generic error.
     * A result that is neither subtype posts nothing, so the screen stays on Loading.
     */
    private fun handleHistoryResult(result: PrescriptionHistoryResult, patientId: String) {
        if (result is PrescriptionHistoryResult.Success) {
            buildHistoryList(result.wrapper, patientId).let {
                dataManager.setPrescriptionsCache(patientId, it)
                postSuccessState(it)
            }
        } else if (result is PrescriptionHistoryResult.Failure) {
            if (result.responseCode == 401) {
                pharmacyUtil.signOutOfPharmacy()
                _historyViewState.postValue(HistoryViewState.UnauthorizedUser)
            } else {
                _historyViewState.postValue(
                    HistoryViewState.Failure(
                        Resource(R.string.pharmacy_checkout_generic_error),
                        showDigitalReceiptTab = isDigitalReceiptEnabled()
                    )
                )
            }
        }
    }

    private fun handleDigitalReceiptResults(result: DigitalReceiptManager.DigitalReceiptsResult, patientId: String) {
        // No receipts is shown through the Failure state, with a receipt icon and an empty message
        // in place of an error.
        if (result == DigitalReceiptManager.DigitalReceiptsResult.Empty) {
            _historyViewState.postValue(
                HistoryViewState.Failure(
                    Resource(R.string.empty_receipts_message),
                    R.drawable.kds_accent_icons_receipt,
                    showDigitalReceiptTab = isDigitalReceiptEnabled()
                )
            )
        } else if (result is DigitalReceiptManager.DigitalReceiptsResult.Failure) {
            _historyViewState.postValue(
                HistoryViewState.Failure(
                    Resource(R.string.pharmacy_checkout_generic_error),
                    showDigitalReceiptTab = isDigitalReceiptEnabled()
                )
            )
        } else if (result is DigitalReceiptManager.DigitalReceiptsResult.Success) {
            // The list begins with the summary header, whose second line is null, followed by one
            // Receipt per result in the order received.
            val historyItems = mutableListOf<HistoryItems>()
            historyItems.add(
                HistoryItems.Header(
                    Resource(R.string.online_pay_summary_header),
                    null
                )
            )
            // The prescription count goes to Quantity twice: once to pick the plural form and once
            // as the number in the text. Every receipt gets the in-store icon, whatever its
            // orderType.
            result.digitalReceipts.map {
                HistoryItems.Receipt(
                    patientId = patientId,
                    orderId = it.orderId,
                    pharmacyName = it.pharmacyName,
                    receiptDate = getReceiptDateFormatted(it.receiptDate),
                    count = Quantity(
                        R.plurals.receipt_prescriptions_count_text,
                        it.prescriptionsCount,
                        it.prescriptionsCount
                    ),
                    orderType = it.orderType,
                    orderIcon = R.drawable.kds_icons_shop_in_store,
                    paymentCardNumber = getPaymentCardText(it.paymentCardNumber),
                    paymentCardIcon = getPaymentCardLogo(it.paymentCardType),
                    total = it.total
                )
            }.let {
                // addAll returns a Boolean, which the also block ignores; it works on historyItems
                // directly.
                historyItems.addAll(it)
            }.also {
                // The same list object is both cached and posted, so a later cache hit shows
                // exactly this list.
                dataManager.setDigitalReceiptCache(patientId, historyItems)
                postSuccessState(historyItems)
            }
        } else if (result == DigitalReceiptManager.DigitalReceiptsResult.Unauthorized) {
            pharmacyUtil.signOutOfPharmacy()
            _historyViewState.postValue(HistoryViewState.UnauthorizedUser)
        }
    }

    /**
     * The recent section appears only when there are recent orders. The past section is always
     * added, so with no orders at all the result is [past Header, Empty].
     */
    private fun buildHistoryList(
        wrapper: PrescriptionHistoryManager.PrescriptionHistoryDataWrapper,
        patientNumber: String
    ): List<HistoryItems> {
        val historyList = mutableListOf<HistoryItems>()

        if (wrapper.recentOrders.isNotEmpty()) {
            historyList.addAll(buildRecentList(wrapper.recentOrders))
        }

        historyList.addAll(buildPastList(wrapper.pastOrders, patientNumber))

        return historyList
    }

    private fun buildRecentList(prescriptionList: List<PrescriptionHistory>): List<HistoryItems> {
        val historyList = mutableListOf<HistoryItems>()

        historyList.add(
            HistoryItems.Header(
                Resource(R.string.pharmacy_prescription_history_recent_header_text),
                null
            )
        )

        // analyticsPosition counts from 1. The corner flags mark the first and last rows, so a
        // section with one row gets both flags true.
        prescriptionList.forEachIndexed { index, history ->
            historyList.add(
                HistoryItems.RecentPrescriptionWrapper(
                    RecentPrescriptionItem.build(
                        history,
                        formatDate(history.shipDateAsDate),
                        formatDate(history.lastFilledDateString)
                    ),
                    index + 1,
                    index == 0,
                    index == prescriptionList.lastIndex
                )
            )
        }

        return historyList
    }

    private fun buildPastList(
        prescriptionList: List<PrescriptionHistory>,
        patientNumber: String?
    ): List<HistoryItems> {
        val historyList = mutableListOf<HistoryItems>()

        historyList.add(
            HistoryItems.Header(
                Resource(R.string.pharmacy_prescription_history_past_header_text),
                Resource(R.string.pharmacy_prescription_history_past_header_subtext)
            )
        )

        // An empty past list still shows its header, followed by a placeholder message.
        if (prescriptionList.isEmpty()) {
            historyList.add(
                HistoryItems.Empty(
                    Resource(R.string.pharmacy_prescription_history_past_none_exist_text)
                )
            )
        } else {
            prescriptionList.forEachIndexed { index, history ->
                historyList.add(
                    HistoryItems.PastPrescriptionWrapper(
                        PastPrescriptionItem.build(
                            history,
                            formatDate(history.lastFilledDateString),
                            patientNumber ?: ""
                        ),
                        index + 1,
                        index == 0,
                        index == prescriptionList.lastIndex
                    )
                )
            }
        }

        return historyList
    }

    /**
     * Returns null when the input is null or cannot be parsed with the service pattern; the caller
     * passes that null on to the item unchanged.
     */
    private fun formatDate(serviceDate: String?) =
        try {
            serviceDate?.let {
                uiDateFormatter.format(serviceDateFormatter.parse(it))
            }
        } catch (e: Exception) {
            // A parsing exception here means a null return value, so the prescription date will not display
            null
        }

    /**
     * This and the next three methods only forward user actions to analytics, using the fixed
     * context strings from the companion object.
     */
    fun fireAnalyticsForCallPPS(phoneNumber: String) {
        historyAnalytics.fireClickToCallScenarioForCallPPS(phoneNumber)
    }

    fun fireAnalyticsForTrackingLink(destination: String) {
        historyAnalytics.fireStartNavigateForTracking(
            destination, TRACK_PACKAGE
        )
    }

    fun fireAnalyticsForSwitchPatient() {
        historyAnalytics.startNavigateScenarioForSwitchPatient(SWITCH)
    }

    fun fireAnalyticsForFillDetails(position: Int) {
        historyAnalytics.fireStartNavigateForFillDetails(position, USAGE_CONTEXT_RECENT_PRESCRIPTIONS)
    }

    /**
     * Read on every call, not cached, so each posted state reflects the flag at the moment it is
     * posted.
     */
    private fun isDigitalReceiptEnabled(): Boolean {
        return configurationManager.getConfiguration(PharmacyDigitalReceipts).isEnabled
    }

    /**
     * Without card digits there is no card text; otherwise the digits are placed in a formatted
     * string resource.
     */
    private fun getPaymentCardText(lastDigits: String?) =
        if (lastDigits == null) {
            null
        } else {
            Formatted(R.string.card_last_four_digits, lastDigits)
        }

    /**
     * The type string is matched with alternatives allowed, and the icon comes from the matched
     * type; a null type gives no icon.
     */
    private fun getPaymentCardLogo(paymentCardType: String?): Int? =
        if (paymentCardType == null) {
            null
        } else {
            PharmacyPaymentCardType.getTypeWithAlternatives(paymentCardType).getIconResource()
        }

    /**
     * The input must be an ISO zoned date-time with an offset. A string that does not match throws
     * DateTimeParseException out of this method, unlike formatDate, which returns null.
     */
    private fun getReceiptDateFormatted(receiptDate: String) =
        receiptDateFormatter.format(DateTimeFormatter.ISO_ZONED_DATE_TIME.parse(receiptDate))

    /**
     * Every Success carries the current receipts flag, so the tab's visibility is refreshed even
     * when the list comes from the cache.
     */
    private fun postSuccessState(historyItems: List<HistoryItems>) =
        _historyViewState.postValue(
            HistoryViewState.Success(
                historyItems,
                showDigitalReceiptTab = isDigitalReceiptEnabled()
            )
        )

    /**
     * The various states the screen can be in.
     */
    sealed class HistoryViewState {

        /**
         * Loading state
         */
        object Loading : HistoryViewState()

        /**
         * Success state
         *
         * @param historyItems List of items to display
         */
        data class Success(
            val historyItems: List<HistoryItems>,
            val showDigitalReceiptTab: Boolean
        ) : HistoryViewState()

        /**
         * On failure
         *
         * @param errorMessage error message to be displayed
         * @param errorLogo error logo to be displayed
         * @param showDigitalReceiptTab Boolean to control visibility of digital receipt tab
         */
        data class Failure(
            val errorMessage: StringResult,
            @DrawableRes val errorLogo: Int? = null,
            val showDigitalReceiptTab: Boolean
        ) : HistoryViewState()

        /**
         * Unauthorized user state
         */
        object UnauthorizedUser : HistoryViewState()
    }

    /**
     * Possible navigation locations
     */
    sealed class HistoryNavigation {

        /**
         * Navigate to fill details
         *
         * @param item Selected recent prescription item
         * @param fromRefillEvent The flag indicate is refill request is made from history page
         */
        data class RefillDetails(val item: RecentPrescriptionItem, val fromRefillEvent: Boolean = false) :
            HistoryNavigation()

        /**
         * Navigate to prescription details
         *
         * @param rxRecordNum RX record number for prescription details query
         * @param patientNumber Patient number for prescription details query
         */
        data class PrescriptionDetails(val patientNumber: String, val rxRecordNum: String) : HistoryNavigation()

        /**
         * Carries the patient, the order and the tapped row position for the receipt details
         * screen.
         */
        data class DigitalReceiptDetails(val patientId: String, val orderId: String, val position: Int) : HistoryNavigation()
    }

    /**
     * Items for the adapter, small wrapper classes used to represent the different kinds of items needed to be displayed
     * for each viewholder
     */
    sealed class HistoryItems {
        /**
         * warningText is the optional second line; only the past prescriptions header sets it, and
         * the recent and receipts headers pass null.
         */
        data class Header(val header: StringResult, val warningText: StringResult?) : HistoryItems()

        data class Empty(val message: StringResult) : HistoryItems()

        /**
         * Both prescription wrappers carry a 1-based analytics position and the first-row and
         * last-row corner flags set while the list is built.
         */
        data class RecentPrescriptionWrapper(
            val item: RecentPrescriptionItem,
            val analyticsPosition: Int,
            val showHeaderCorner: Boolean,
            val showFooterCorner: Boolean
        ) : HistoryItems()

        data class PastPrescriptionWrapper(
            val item: PastPrescriptionItem,
            val analyticsPosition: Int,
            val showHeaderCorner: Boolean,
            val showFooterCorner: Boolean
        ) : HistoryItems()

        /**
         * Display-ready receipt row: the date is already formatted, the count and card text are
         * string results resolved later, and an icon is null when no card type came back.
         */
        data class Receipt(
            val patientId: String,
            val orderId: String,
            val pharmacyName: String,
            val receiptDate: String,
            val count: StringResult,
            val orderType: String,
            @DrawableRes val orderIcon: Int,
            @DrawableRes val paymentCardIcon: Int?,
            val paymentCardNumber: StringResult?,
            val total: Double
        ) : HistoryItems()
    }

    /**
     * RECEIPTS_TAB is the only tab index checked; any other index loads prescription history.
     */
    companion object {
        private const val USAGE_CONTEXT_RECENT_PRESCRIPTIONS = "Recent Prescriptions"
        private const val USAGE_CONTEXT_PAST_PRESCRIPTIONS = "Past Prescriptions"
        private const val SWITCH = "switch"
        private const val TRACK_PACKAGE = "track package"
        private const val RECEIPTS_TAB = 1
    }
}
