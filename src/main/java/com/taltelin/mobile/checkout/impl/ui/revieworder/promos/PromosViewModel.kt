/*
 * Drives the promo-code section of order review by adding or removing one promotion through the
 * checkout service and reporting the outcome through three LiveData streams. Both actions build
 * the same single-promo request, then read the refreshed list back from the shared Checkout object
 * instead of from the call's result. A successful change also asks the place-order LiveData to
 * refresh payment info. A failed add posts a null error message, while a failed removal re-posts
 * the list with the targeted promo flagged. initViewModel posts the existing promos without
 * calling the service.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.promos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.PromoCode
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor
import com.taltelin.mobile.checkout.impl.interactors.LegacyCreateOrderServiceManager
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.impl.ui.revieworder.legacypromos.analytics.PromoAnalyticsManager
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

public class PromosViewModel @Inject constructor(
    private val checkoutServiceInteractor: CheckoutServiceInteractor,
    private val promoAnalyticsManager: PromoAnalyticsManager,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val checkout: Checkout
) : ViewModel() {
    enum class STATE {
        LOADING,
        APPLIED,
        REMOVED
    }

    private val stateLD: MutableLiveData<STATE> = MutableLiveData()

    internal val stateLiveData: LiveData<STATE>
        get() = stateLD

    private val promosLD: SingleLiveEvent<List<PromoWrapper>> = SingleLiveEvent()

    internal val promosLiveData: LiveData<List<PromoWrapper>>
        get() = promosLD

    private val promoErrorLD: MutableLiveData<String> = MutableLiveData()

    internal val promoErrorLiveData: LiveData<String>
        get() = promoErrorLD

    /**
     * Posts the checkout's current promotions for display.
     */
    public fun initViewModel() {
        postUpdatedPromos(checkout.promos ?: listOf())
    }

    public fun applyPromo(code: String) {
        // LOADING is posted before the coroutine starts so observers see progress at once;
        // removePromo posts no LOADING state.
        stateLD.postValue(STATE.LOADING)
        viewModelScope.launch {
            when (val createOrderState = checkoutServiceInteractor.updatePromotion(
                buildPromoCheckoutRequest(
                    code,
                    CheckoutRequest.UpdatePromotionAction.ADD
                )
            )) {
                LegacyCreateOrderServiceManager.CreateOrderState.SUCCESS -> {
                    // On SUCCESS the new list comes from checkout.promos; if that is null, the add
                    // is reported exactly like a failure and no APPLIED state or analytics event
                    // is sent.
                    checkout.promos?.let { postedPromoCodes ->
                        promoAnalyticsManager.firePromoAddedEvent(code)
                        stateLD.postValue(STATE.APPLIED)
                        placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                        postUpdatedPromos(postedPromoCodes)
                    } ?: promoErrorLD.postValue(null)
                }
                LegacyCreateOrderServiceManager.CreateOrderState.ERROR -> {
                    promoErrorLD.postValue(null)
                }
                else -> {
                    // Every state other than SUCCESS and ERROR is handled the same as ERROR.
                    promoErrorLD.postValue(null)
                }
            }
        }
    }

    public fun removePromo(promo: PromoCode) {
        viewModelScope.launch {
            when (val createOrderState = checkoutServiceInteractor.updatePromotion(
                buildPromoCheckoutRequest(
                    promo.name,
                    CheckoutRequest.UpdatePromotionAction.REMOVE
                )
            )) {
                LegacyCreateOrderServiceManager.CreateOrderState.SUCCESS -> {
                    // If checkout.promos is null after a SUCCESS, the fallback reads the same null
                    // value, so an empty list is posted and the flagged promo matches nothing.
                    checkout.promos?.let { postedPromoCodes ->
                        stateLD.postValue(STATE.REMOVED)
                        placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                        postUpdatedPromos(postedPromoCodes)
                    } ?: postUpdatedPromos(
                        checkout.promos ?: listOf(),
                        promo
                    )
                }
                LegacyCreateOrderServiceManager.CreateOrderState.ERROR -> {
                    // The current list is re-posted with the promo that failed to be removed
                    // marked as an error, so it stays visible.
                    postUpdatedPromos(checkout.promos ?: listOf(), promo)
                }
                else -> postUpdatedPromos(checkout.promos ?: listOf(), promo)
            }
        }
    }

    /**
     * Wraps exactly one add or remove action in a request stamped with the checkout's current
     * version key.
     */
    private fun buildPromoCheckoutRequest(
        code: String,
        action: CheckoutRequest.UpdatePromotionAction
    ): CheckoutRequest.PromoCheckoutRequest {
        return CheckoutRequest.PromoCheckoutRequest(
            versionKey = checkout.checkoutVersionKey,
            priceAdjustment = CheckoutRequest.UpdatePriceAdjustmentRequest(
                promos = listOf(
                    CheckoutRequest.UpdatePromotionRequest(
                        code = code,
                        action = action
                    )
                )
            )
        )
    }

    private fun postUpdatedPromos(
        promoCodes: List<PromoCode>,
        toBeRemovedOrderAdjustment: PromoCode? = null
    ) {
        val promoWrappers = promosToPromoWrapperList(
            promoCodes
        )
        // map is used only for its side effect and its result is discarded; matching wrappers are
        // changed in place before posting. For example, removing B from the list [A, B] sets error
        // on B's wrapper and leaves A unchanged. Matching uses PromoCode equality.
        promoWrappers.map {
            toBeRemovedOrderAdjustment
                ?.takeIf { adjustment -> it.promo == adjustment }
                ?.also { _ -> it.error = true }
        }
        promosLD.postValue(promoWrappers)
    }

    private fun promosToPromoWrapperList(promoCodes: List<PromoCode>): List<PromoWrapper> {
        return promoCodes.map {
            PromoWrapper(it)
        }.toList()
    }
}
