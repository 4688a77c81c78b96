/*
 * Holds carousel state: loadOrders fetches orders in the ViewModel's coroutine scope and publishes
 * them through orderWidgets. The adapter Host callbacks turn taps into analytics calls plus one
 * PurchaseHistoryCarouselUserEvent on userActionEvent. Both streams are LiveData the UI observes,
 * and the list stays empty until loadOrders runs for an authenticated user.
 */
package com.taltelin.mobile.purchasehistory.carousel.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.purchasehistory.PurchaseHistoryProvider
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.OrderViewData
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.pendingorder.model.PendingOrderAction
import com.taltelin.mobile.user.TaltelinUserManagerComponent

import javax.inject.Inject

import kotlinx.coroutines.launch

internal class PurchaseHistoryCarouselViewModel @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val purchaseHistoryProvider: PurchaseHistoryProvider,
    private val analytics: PurchaseHistoryCarouselAnalytics,
): ViewModel(), PurchaseHistoryCarouselAdapter.Host {

    /**
     * The nullable list type lets a null result be posted as is; the value is also null before any
     * load finishes.
     */
    private val _orderWidgets = MutableLiveData<List<OrderViewData>?>()
    val orderWidgets: LiveData<List<OrderViewData>?> = _orderWidgets

    /**
     * Written with setValue, so every Host callback below must be called on the main thread.
     */
    private val _userActionEvent = MutableLiveData<PurchaseHistoryCarouselUserEvent>()
    val userActionEvent: LiveData<PurchaseHistoryCarouselUserEvent> = _userActionEvent

    fun loadOrders() {
        // When not authenticated, returns without touching orderWidgets, so observers keep any
        // previous list.
        if (userManagerComponent.isAuthenticated()) {
            viewModelScope.launch {
                val orders = purchaseHistoryProvider.getOrdersForCarousel()
                // postValue can be called from any thread; if several posts land before the main
                // thread runs, only the last is delivered.
                _orderWidgets.postValue(orders)
            }
        }
    }

    override fun onOrderClicked(summary: OrderSummary) {
        _userActionEvent.value = PurchaseHistoryCarouselUserEvent.GoToDetails(summary)
    }

    override fun handlePendingOrderAction(details: PurchaseDetails, action: PendingOrderAction, position: Int) {
        when (action) {
            PendingOrderAction.OnMyWay -> {
                analytics.sendNavigateToOnMyWay()
                _userActionEvent.value = PurchaseHistoryCarouselUserEvent.GoToOnMyWay(details)
            }
            PendingOrderAction.Modify -> {
                analytics.sendNavigateToModify(details.purchaseType)
                _userActionEvent.value = PurchaseHistoryCarouselUserEvent.GoToModify(details)
            }
            PendingOrderAction.ImHereChangeVehicle,
            PendingOrderAction.ImHereChangeSpot,
            PendingOrderAction.ImHere -> {
                analytics.sendNavigateToCheckIn()
                _userActionEvent.value = PurchaseHistoryCarouselUserEvent.GoToCheckIn(details)
            }
            PendingOrderAction.SubsReviewEntry -> {
                // Substitutions from a pending action use navigateToSubstitutionsA, while the link
                // click uses navigateToSubstitutionsB.
                analytics.navigateToSubstitutionsA(position)
                _userActionEvent.value = PurchaseHistoryCarouselUserEvent.GoToSubsReview(details.orderNo)
            }
            else -> {}
        }
    }

    /**
     * Emits the same substitutions review event as SubsReviewEntry and differs only in the
     * analytics call.
     */
    override fun onSubsReviewLinkClicked(orderID: String, position: Int) {
        analytics.navigateToSubstitutionsB(position)
        _userActionEvent.value = PurchaseHistoryCarouselUserEvent.GoToSubsReview(orderID)
    }
}
