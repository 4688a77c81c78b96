/*
 * Pages through the user's orders from MyPurchasesProvider, keeps them in one list sorted newest
 * first, and publishes the screen's rows through state. loadPage fetches currentPage and, on
 * success, either replaces or extends orders before rebuilding the rows with getAdapterItems.
 * refreshList cancels any running load and resets paging, then calls loadPage. Taps that arrive
 * through the MyPurchasesAdapter.Host callbacks become MyPurchasesUserEvent values on
 * userActionEvent, and the pending-order and substitutions callbacks also report to analytics.
 * getESpotRequest builds an advertisement request for the current store, or returns null when no
 * store is known.
 */
package com.taltelin.mobile.purchasehistory.view.mypurchases

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.model.PastOrder
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.network.MyPurchasesProvider
import com.taltelin.mobile.purchasehistory.network.OrderPage
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderData
import com.taltelin.mobile.purchasehistory.provider.getEpochTime
import com.taltelin.mobile.purchasehistory.view.mypurchases.adapter.MyPurchasesAdapter
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesAdapterItem
import com.taltelin.mobile.purchasehistory.view.mypurchases.model.MyPurchasesState
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e

import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class MyPurchasesViewModel @Inject constructor(
    private val myPurchasesProvider: MyPurchasesProvider,
    private val lafSelectors: LAFSelectors,
    private val telemeter: Telemeter,
    private val analytics: MyPurchasesAnalytics
) : ViewModel(),
    MyPurchasesAdapter.Host {

    companion object {

        private val TAG = MyPurchasesViewModel::class.java.name
    }

    /**
     * Written only by loadPage. loadPage also reads it to ignore calls while a later page is still
     * loading.
     */
    val state = SingleLiveEvent<MyPurchasesState>()

    private val _userActionEvent = SingleLiveEvent<MyPurchasesUserEvent>()
    val userActionEvent: LiveData<MyPurchasesUserEvent> = _userActionEvent

    /**
     * The next page to request, counted from 1. It only advances after a successful load that
     * leaves orders non-empty.
     */
    private var currentPage: Int = 1
    /**
     * Set to false once the provider reports the last page, and set back to true only by
     * refreshList.
     */
    private var shouldFetchMoreReceipts: Boolean = true
    /**
     * All orders loaded so far across pages, re-sorted after each successful load.
     */
    private var orders: MutableList<OrderViewData> = mutableListOf()
    private var loadJob: Job? = null

    /**
     * Walks orders in their sorted order, puts pending orders aside, and adds a month header
     * before a past order whenever its month or year differs from the last header. For example, if
     * the current year is Y, orders from March Y, March Y and then December Y-1 give a March
     * header with no year, two order rows, and a December header with year Y-1.
     */
    private fun getAdapterItems(): List<MyPurchasesAdapterItem> {
        val result = mutableListOf<MyPurchasesAdapterItem>()
        val pendingOrders = mutableListOf<PendingOrderData>()
        var lastMonth: String = ""
        // Starting at the current year means headers for this year never show a year.
        var lastYear: Int = ZonedDateTime.now().year

        orders.forEach { order ->
            when (order) {
                is PastOrder -> {
                    val year = order.orderSummary.creationZonedDateTime?.year
                    val month = order
                        .orderSummary
                        .creationZonedDateTime
                        ?.month
                        ?.getDisplayName(TextStyle.FULL, Locale.getDefault())

                    // A past order without a creation date gets no header of its own and appears
                    // under the previous header.
                    if (month != null && year != null) {
                        if (month != lastMonth || year != lastYear) {
                            // The year is only shown when it differs from the previous header's year
                            result += MyPurchasesAdapterItem.DateHeader(
                                month = month,
                                year = if (year == lastYear) null else year
                            )
                            lastMonth = month
                            lastYear = year
                        }
                    }
                    result += MyPurchasesAdapterItem.PastOrderItem(
                        order = order
                    )
                }
                is PendingOrderData -> pendingOrders += order
            }
        }

        // The row order is fixed: the advertisement row always comes first, then one carousel
        // holding every pending order if there are any, then the dated past-order rows.
        return buildList<MyPurchasesAdapterItem> {
            add(MyPurchasesAdapterItem.Advertisement)
            if (pendingOrders.isNotEmpty()) {
                add(
                    MyPurchasesAdapterItem.PendingOrdersCarousel(
                        pendingOrders
                    )
                )
            }
            if (result.isNotEmpty()) {
                addAll(result)
            }
        }
    }

    /**
     * Cancelling first means the old job's onFailure sees that it is no longer active and posts
     * nothing. Resetting the page and the flag lets loading restart at page 1 even after the last
     * page was reached.
     */
    fun refreshList() {
        loadJob?.cancel()
        loadJob = null
        currentPage = 1
        shouldFetchMoreReceipts = true
        loadPage()
    }

    /**
     * Load the next page of the user's receipt.
     */
    fun loadPage() {
        if (!shouldFetchMoreReceipts) {
            return
        }
        // Only the Refreshing case is checked here, so repeated calls while a later page is in
        // flight are dropped.
        state.value?.let {
            if (it.isRefreshing && loadJob?.isActive == true) {
                return
            }
        }
        // Captured so the coroutine works with the page it was started for, even if currentPage
        // changes before it finishes.
        val pageToLoad = currentPage
        val isFirstPage = pageToLoad.isFirstPage()
        if (isFirstPage) {
            state.postValue(MyPurchasesState.Loading)
        } else {
            state.postValue(MyPurchasesState.Refreshing)
        }
        loadJob = viewModelScope.launch {
            // runCatching also catches the CancellationException of a cancelled job, so
            // cancellation arrives in onFailure.
            runCatching {
                myPurchasesProvider.getOrderPage(pageToLoad)
            }.onSuccess { result: OrderPage ->
                if (isFirstPage) {
                    // Page 1 replaces the whole list, which discards results from before a
                    // refresh.
                    orders = result.orderViewData.toMutableList()
                } else {
                    orders.addAll(result.orderViewData)
                }
                shouldFetchMoreReceipts = !result.isLastPage
                // Empty is posted only when no orders have been loaded at all. In that case
                // currentPage stays where it was.
                if (orders.isEmpty()) {
                    state.postValue(MyPurchasesState.Empty)
                } else {
                    currentPage = pageToLoad + 1
                    // Sorting newest first is what lets getAdapterItems group rows by month in a
                    // single pass.
                    orders.sortByDescending { it.getEpochTime() }
                    state.postValue(
                        MyPurchasesState.Success(
                            adapterItems = getAdapterItems(),
                            firstPage = isFirstPage
                        )
                    )
                }
            }.onFailure { throwable ->
                if (!isActive) {
                    // A cancelled job posts nothing, so it cannot overwrite the state of the load
                    // that replaced it.
                    return@onFailure
                }
                if (throwable !is CancellationException) {
                    telemeter.e(
                        tag = TAG,
                        message = "Error Fetching Page: $pageToLoad",
                        throwable = throwable
                    )
                }
                // Cancellation is not logged, but the state still becomes Failed unless this load
                // was cancelled.
                state.postValue(MyPurchasesState.Failed)
            }
        }
    }

    /**
     * Requests placements for the purchase history target with an empty UPC list, using the
     * division and store number from the selected store.
     */
    fun getESpotRequest(): ESpotRequest? {
        val storeIdentification = lafSelectors.storeId()
        if (storeIdentification != null) {
            return ESpotRequest(
                storeDivision = storeIdentification.division,
                storeNumber = storeIdentification.store,
                upcs = emptyList(),
                source = ESpotSource.StartMyCart,
                target = ESpotTarget.PurchaseHistory
            )
        }
        return null
    }

    /**
     * Set the event state to go to the order details if the user clicked on a past order
     *
     * @param summary The summary of the order that was selected
     */
    override fun onOrderClicked(summary: OrderSummary) {
        // setValue is used, so this must run on the main thread.
        _userActionEvent.value = MyPurchasesUserEvent.GoToDetails(summary)
    }

    /**
     * Set the event state to go to the corresponding route based on the action of the selected
     * pending order
     *
     * @param details The purchase details of the pending order that the action was on
     * @param action The action to perform from the pending order
     * @param index The index of the pending order
     */
    override fun handlePendingOrderAction(
        details: PurchaseDetails,
        action: PendingOrderAction,
        index: Int
    ) {
        // The index of the pending order is passed to each analytics call. Actions not listed
        // below produce neither an analytics call nor an event.
        when (action) {
            PendingOrderAction.OnMyWay -> {
                analytics.navigateToOnMyWay(index)
                _userActionEvent.value = MyPurchasesUserEvent.GoToOnMyWay(details)
            }
            // All three ImHere variants lead to the same check-in form.
            PendingOrderAction.ImHere,
            PendingOrderAction.ImHereChangeSpot,
            PendingOrderAction.ImHereChangeVehicle -> {
                analytics.navigateToCheckIn(index)
                _userActionEvent.value = MyPurchasesUserEvent.GoToCheckIn(details)
            }
            PendingOrderAction.Modify -> {
                analytics.navigateToModify(index)
                _userActionEvent.value = MyPurchasesUserEvent.GoToModify(details)
            }
            PendingOrderAction.SubsReviewEntry -> {
                analytics.navigateToSubstitutionsA(index)
                // The order number from the details is used as the order ID for the review.
                _userActionEvent.value = MyPurchasesUserEvent.GoToSubsReview(details.orderNo)
            }

            // Doing nothing here
            else -> {
            }
        }
    }

    /**
     * Leads to the same review as SubsReviewEntry but records a different analytics call.
     */
    override fun onSubsReviewLinkClicked(orderID: String, index: Int) {
        analytics.navigateToSubstitutionsB(index)
        _userActionEvent.value = MyPurchasesUserEvent.GoToSubsReview(orderID)
    }

    /**
     * Page numbering starts at 1, so this marks the load that replaces the list and shows Loading
     * instead of Refreshing.
     */
    private fun Int.isFirstPage(): Boolean {
        return this == 1
    }
}
