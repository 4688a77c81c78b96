/*
 * Keeps the promo adjustments on the current order in sync with the order service and exposes them
 * to the promo list as LiveData. Adding and removing each run in viewModelScope and pass a
 * successful response to updateClicklistCheckout, which refreshes the shared checkout objects. The
 * promo wrappers are then rebuilt from checkout.adjustmentsList. A null response or a null
 * adjustments list goes to an error handler, which retries once when the service flags a retryable
 * problem, using one retries counter shared by both paths. initViewModel fills the list from the
 * adjustments already on the order.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.interactors.UpdateOrderServiceManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics.PromoAnalyticsManager
import com.taltelin.mobile.checkout.provider.create_order.UserInfo
import com.taltelin.mobile.checkout.provider.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustment
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustmentType
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.util.app.DetailItem

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Viewmodel that binds views to the adjustments in checkout
 */
class LegacyPromoViewModel @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val updateOrderServiceManager: UpdateOrderServiceManager,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val promoAnalyticsManager: PromoAnalyticsManager,
    private val checkout: Checkout,
    private val taltelinBanner: TaltelinBanner
) : ViewModel() {

    /**
     * LOADING is posted only when applyPromo starts, APPLIED only after a successful add, and
     * REMOVED only after a successful removal. Error paths post no state. Removal progress is
     * shown per row through the wrapper's loading flag instead.
     */
    enum class STATE {
        LOADING,
        APPLIED,
        REMOVED
    }

    /**
     * Shared by the add and remove paths. Its value is 0 before any retry and NUMBER_OF_RETRIES
     * after one retry has been launched.
     */
    private var retries: Int = 0

    private val stateLD = MutableLiveData<STATE>()

    /**
     * The current state of the viewmodel
     */
    internal val stateLiveData: LiveData<STATE>
        get() = stateLD

    /**
     * Each post replaces the whole list of wrappers. This includes the wrapper the view holder
     * marked loading before it called removePromo.
     */
    private val promosLD = SingleLiveEvent<List<LegacyPromoWrapper>>()

    /**
     * The current promos in checkout
     */
    internal val promosLiveData: LiveData<List<LegacyPromoWrapper>>
        get() = promosLD

    /**
     * A null value is posted when an add fails without a UserInfo.
     */
    private val promoErrorLD = MutableLiveData<String>()

    /**
     * Error messages from applying a promo
     */
    internal val promoErrorLiveData: LiveData<String>
        get() = promoErrorLD

    /**
     * This method will initialize the viewmodel
     */
    fun initViewModel() {
        // A null adjustments list still posts an empty promo list.
        val adjustmentsList = checkout.adjustmentsList ?: emptyList()
        postUpdatedPromosFromAdjustments(adjustmentsList)
    }
    /**
     * This method correctly handles when a promo needs to be applied
     */
    fun applyPromo(code: String) {
        // Posted before the coroutine runs, so a retry also posts LOADING again.
        stateLD.postValue(STATE.LOADING)
        viewModelScope.launch {
            // The pair holds the new order response first and a UserInfo describing the problem
            // second.
            val responsePair = updateOrderServiceManager.addPromoCode(
                checkout.orderId,
                code
            )

            val createOrderResponse = responsePair.first
            if (createOrderResponse == null) {
                handleError(responsePair.second, code)
            } else {
                updateClicklistCheckout(createOrderResponse)

                // This reads the list that updateClicklistCheckout has just copied from the
                // response.
                val adjustmentsList = checkout.adjustmentsList
                if (adjustmentsList != null) {
                    promoAnalyticsManager.firePromoAddedEvent(code)
                    // A successful add resets the counter, so a later failure can retry once
                    // again.
                    retries = 0
                    stateLD.postValue(STATE.APPLIED)
                    postUpdatedPromosFromAdjustments(adjustmentsList)
                } else {
                    handleError(responsePair.second, code)
                }
            }
        }
    }

    /**
     * Handles a failed add.
     */
    private fun handleError(userInfo: UserInfo?, code: String) {
        // The retry check relies on ordering. applyPromo only launches a new coroutine and
        // returns, so retries is set right after it. When that second attempt fails, retries
        // already equals NUMBER_OF_RETRIES, and the error is reported instead of retried. The
        // counter then returns to 0.
        userInfo?.let { error ->
            if (userInfo.problemArea == DetailItem.ProblemArea.RETRY.value &&
                retries != NUMBER_OF_RETRIES
            ) {
                // Retry once
                applyPromo(code)
                retries = NUMBER_OF_RETRIES
            } else {
                retries = 0
                // Harris Teeter shows its own support phone number
                if (taltelinBanner.bannerKey == Banners.HARRISTEETER.bannerKey) {
                    // A null message stays null. Otherwise each occurrence of the Taltelin support
                    // number is swapped for Harris Teeter's.
                    promoErrorLD.postValue(
                        userInfo.message?.replace(Banners.TALTELIN.supportPhone, Banners.HARRISTEETER.supportPhone)
                    )
                } else {
                    promoErrorLD.postValue(userInfo.message)
                }
            }
        } ?: run {
            // With no UserInfo there is nothing to retry on, so only a null message is posted.
            promoErrorLD.postValue(null)
        }
    }

    /**
     * This method correctly handles when a promo needs to be removed
     */
    fun removePromo(orderAdjustment: OrderAdjustment) {
        // Unlike applyPromo, no LOADING state is posted here.
        viewModelScope.launch {
            val removePromoResponse = updateOrderServiceManager.removePromoCode(
                checkout.orderId,
                orderAdjustment.adjustmentName
            )

            val createOrderResponse = removePromoResponse.first
            if (createOrderResponse == null) {
                handleErrorRemovingPromo(removePromoResponse.second, orderAdjustment)
            } else {
                updateClicklistCheckout(createOrderResponse)

                val adjustmentsList = checkout.adjustmentsList
                if (adjustmentsList != null) {
                    // Unlike the add path, success here does not reset retries.
                    stateLD.postValue(STATE.REMOVED)
                    postUpdatedPromosFromAdjustments(adjustmentsList)
                } else {
                    handleErrorRemovingPromo(removePromoResponse.second, orderAdjustment)
                }
            }
        }
    }

    private fun postUpdatedPromosFromAdjustments(orderAdjustmentList: List<OrderAdjustment>) {
        val promoList = adjustmentToPromoList(orderAdjustmentList)
        promosLD.postValue(promoList)
    }

    /**
     * The two clears run before the assignments, so the values copied from the response are the
     * ones left in place. The payment refresh is posted last, after the totals are set.
     */
    private fun updateClicklistCheckout(createOrderResponse: CreateOrderResponse) {
        clickListCheckout.clearCreateOrderResponse()
        checkout.clearCreateOrderResponse()
        checkout.adjustmentsList = createOrderResponse.adjustmentsList
        clickListCheckout.orderTotal = createOrderResponse.orderTotal
        clickListCheckout.setCreateOrderSubtotal(createOrderResponse.orderSubTotal)
        // Signals that the payment info needs to be refreshed
        placeOrderObjectLiveData.postRefreshPaymentInfo(true)
    }

    /**
     * Uses the same retry-once rule as handleError. With a null UserInfo, nothing is posted, so
     * the promo rows are left as they were.
     */
    private fun handleErrorRemovingPromo(userInfo: UserInfo?, orderAdjustment: OrderAdjustment) {
        userInfo?.let {
            if (userInfo.problemArea == DetailItem.ProblemArea.RETRY.value &&
                retries != NUMBER_OF_RETRIES
            ) {
                // Retry once
                removePromo(orderAdjustment)
                retries = NUMBER_OF_RETRIES
            } else {
                retries = 0
                // The list is rebuilt from the adjustments still stored on checkout, because a
                // failed removal leaves them unchanged. Any wrapper whose adjustment is equal (==)
                // to the one being removed is flagged so its row shows the error message.
                val promoList = ArrayList(adjustmentToPromoList(checkout.adjustmentsList ?: emptyList()))
                promoList.forEach {
                    if (it.orderAdjustment == orderAdjustment) {
                        it.error = true
                    }
                }
                promosLD.postValue(promoList)
            }
        }
    }

    /**
     * Only adjustments of type PROMO become rows; other adjustment types are dropped. Each row is
     * a new wrapper. Empty input gives an empty list.
     */
    private fun adjustmentToPromoList(orderAdjustmentList: List<OrderAdjustment>): List<LegacyPromoWrapper> {
        val promoList = mutableListOf<LegacyPromoWrapper>()
        orderAdjustmentList.forEach {
            if (it.orderAdjustmentType == OrderAdjustmentType.PROMO) {
                promoList.add(LegacyPromoWrapper(it))
            }
        }
        return promoList.toList()
    }

    companion object {
        private const val NUMBER_OF_RETRIES = 1
    }
}
