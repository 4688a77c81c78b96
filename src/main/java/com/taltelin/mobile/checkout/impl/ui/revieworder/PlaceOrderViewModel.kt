package com.taltelin.mobile.checkout.impl.ui.revieworder

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.CheckoutHost
import com.taltelin.mobile.checkout.impl.CheckoutStep
import com.taltelin.mobile.checkout.impl.CheckoutTotal
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.ui.revieworder.analytics.OrderReviewAnalyticsManager
import com.taltelin.mobile.eprotect.pub.model.PinEntryResult
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.walletservice.domain.PaymentType
import javax.inject.Inject

internal class PlaceOrderViewModel @Inject constructor(
    private val placeOrderLiveData: PlaceOrderObjectLiveData,
    private val orderReviewAnalyticsManager: OrderReviewAnalyticsManager,
    private val checkoutHost: CheckoutHost,
    private val checkout: Checkout
) : ViewModel() {

    internal val checkoutTypeData: LiveData<CheckoutType>
        get() = checkoutTypeLD

    internal val promptForSnapPin: LiveData<Boolean>
        get() = _promptForSnapPin

    internal val showPlaceOrderError: LiveData<Boolean>
        get() = _showPlaceOrderError

    private val checkoutTypeLD: MutableLiveData<CheckoutType> = MutableLiveData()
    private val _promptForSnapPin: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val _showPlaceOrderError: SingleLiveEvent<Boolean> = SingleLiveEvent()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val checkoutButtonObserver = Observer<CheckoutStep?> {
        if (it == CheckoutStep.PLACE_ORDER) {
            onProceed()
        }
    }

    /**
     * Updates check out button state based on whether the flow may move to the next step.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal val placeOrderObserver = Observer<Boolean> {
        checkoutHost.enableCheckoutButton(it)
    }

    /**
     * Indicates whether promo code section should be displayed
     */
    fun shouldShowPromoFragment(): Boolean {
        // Eligible orders still hide the promo section while an existing order is being modified.
        return checkout.isEligibleForPromoCodes() && !isModifyOrderFlow()
    }

    /**
     * Initializes view model
     */
    fun initViewModel() {
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        checkoutHost.checkoutButtonClickedLD.observeForever(checkoutButtonObserver)
        // The button starts disabled and the total hidden. placeOrderObserver re-enables the
        // button once the step posts that its data is valid.
        checkoutHost.enableCheckoutButton(false)
        checkoutHost.setTotal(CheckoutTotal.HideTotal)
        orderReviewAnalyticsManager.firePageViewEvent()
    }

    /**
     * Returns whether the order has any items from the KR001 vendor
     */
    fun orderHasTaltelinItems(): Boolean {
        return checkout.shippingOptions.any { it.vendorId == "KR001" }
    }

    /**
     * Returns whether the order flow is Modify Order
     */
    fun isModifyOrderFlow(): Boolean {
        return checkout.basketType == BasketType.MODIFIABLE
    }

    /**
     * Returns whether the order flow is V2Checkout
     */
    fun isV2Checkout(): Boolean {
        return checkout.isV2CheckoutOrder
    }

    /**
     * Initializes View config observers
     */
    fun setupViewConfig() {
        // This is also an observeForever registration and is undone in onCleared. The checkout
        // type is posted here, not in initViewModel.
        placeOrderLiveData.allowFlowToNextStep.observeForever(placeOrderObserver)
        checkoutTypeLD.postValue(checkout.checkoutType)
    }

    /**
     * Returns whether to load payment fragment based on the checkout and payment versions.
     */
    fun shouldLoadPaymentFragment(): Boolean {
        // Either a V2 checkout or a V2 payment order is enough to load the payment fragment.
        return isV2Checkout() || checkout.isV2PaymentOrder
    }

    /**
     * Notifies the review fragment to retry prompting for pin after a failed payment attempt.
     */
    fun retryPromptForPin() {
        _promptForSnapPin.postValue(true)
    }

    /**
     * Consumes the Pin Entry Result after the user has input a PIN
     */
    fun processPinResult(pinResult: PinEntryResult) {
        when (pinResult) {
            is PinEntryResult.TokenData -> {
                // The token is stored on the SNAP card before the proceed check runs again. With
                // no SNAP card the token is dropped and the flow still proceeds.
                checkout.snapCard?.snapPIN = pinResult.token.value
                onProceed()
            }
            is PinEntryResult.Dismiss -> {
                // Dismissing only gives the button back so the user can retry. No error is shown.
                checkoutHost.enableCheckoutButton(true)
            }
            else -> {
                // Any other result re-enables the button and shows the place-order error.
                checkoutHost.enableCheckoutButton(true)
                _showPlaceOrderError.postValue(true)
            }
        }
    }

    /**
     * User has pressed Proceed on Review Page
     */
    private fun onProceed() {
        // Reached from a PLACE_ORDER button click or after a PIN token arrives.
        if (shouldPromptForPin()) {
            _promptForSnapPin.postValue(true)
        } else {
            checkoutHost.moveToStep(CheckoutStep.ORDER_COMPLETE)
        }
    }

    /**
     * Returns whether we should prompt the user for a SNAP PIN before proceeding to the next step
     */
    private fun shouldPromptForPin(): Boolean {
        // Prompts only if a SNAP card exists, its lvt is null or empty, and the first EBT_CARD
        // split has a positive amount to authorize. For example, an EBT split of 12.50 with an
        // empty lvt prompts. With no EBT split the amount falls back to 0.0 and checkout moves on.
        return checkout.snapCard != null &&
            checkout.snapCard?.snapDataForCard?.lvt.isNullOrEmpty() &&
            (checkout.paymentSplit?.firstOrNull { it.paymentType == PaymentType.EBT_CARD }?.amountToAuthorize.toCostValue() ?: 0.0) > 0.0
    }

    /**
     * Both observers were added with observeForever, so they must be removed here or the host and
     * shared LiveData keep holding this view model.
     */
    public override fun onCleared() {
        super.onCleared()
        placeOrderLiveData.allowFlowToNextStep.removeObserver(placeOrderObserver)
        checkoutHost.checkoutButtonClickedLD.removeObserver(checkoutButtonObserver)
    }
}
