/*
 * Relays checkout events between screens that share one activity-scoped instance. Callers invoke
 * the public methods, and each method posts a value to a private SingleLiveEvent. Screens observe
 * the matching read-only LiveData getters. Posting lets callers use any thread, and observers
 * receive the value once the main thread runs the update. shouldGoBackToPlaceOrder is the only
 * plain state; it is set next to the previous-step event so the observer can read which back path
 * was taken.
 */
package com.taltelin.mobile.checkout.impl

import androidx.lifecycle.LiveData

import com.taltelin.mobile.dagger.ActivityScope
import com.taltelin.mobile.flashsales.uistates.RemoveFlashSaleWarningState
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult

import javax.inject.Inject

/**
 * Shares checkout step, button, title and total events between checkout screens.
 */
@ActivityScope
class CheckoutHost @Inject constructor() {

    /**
     * Each stream stays private and mutable here, and outside code gets only the LiveData views
     * below, so only this class can emit events.
     */
    private val checkoutButtonClicked = SingleLiveEvent<CheckoutStep>()
    private val proceedToStep = SingleLiveEvent<CheckoutStep>()
    private val _goToPreviousStep = SingleLiveEvent<Boolean>()
    private val enableCheckoutButton = SingleLiveEvent<Boolean>()
    private val showOrHideBottomBar = SingleLiveEvent<Boolean>()
    private val titleText = SingleLiveEvent<StringResult>()
    private val checkoutButtonText = SingleLiveEvent<StringResult>()
    private val total = SingleLiveEvent<CheckoutTotal>()
    private val _removeFlashSaleWarningState = SingleLiveEvent<RemoveFlashSaleWarningState>()

    /**
     * Both previous-step methods write this before their post is delivered, so an observer of
     * goToPreviousStep already sees the new value.
     */
    var shouldGoBackToPlaceOrder: Boolean = false

    internal val checkoutButtonClickedLD: LiveData<CheckoutStep>
        get() = checkoutButtonClicked
    internal val proceedToStepLD: LiveData<CheckoutStep>
        get() = proceedToStep
    internal val goToPreviousStep: LiveData<Boolean>
        get() = _goToPreviousStep
    internal val enableCheckoutButtonLD: LiveData<Boolean>
        get() = enableCheckoutButton
    internal val showOrHideBottomBarLD: LiveData<Boolean>
        get() = showOrHideBottomBar
    internal val titleTextLD: LiveData<StringResult>
        get() = this.titleText
    internal val checkoutButtonTextLD: LiveData<StringResult>
        get() = this.checkoutButtonText
    internal val checkoutTotalLD: LiveData<CheckoutTotal>
        get() = this.total
    internal val removeFlashSaleWarningState: LiveData<RemoveFlashSaleWarningState>
        get() = _removeFlashSaleWarningState

    // Public
    fun moveToStep(step: CheckoutStep) {
        proceedToStep.postValue(step)
    }

    // Public
    fun moveToPreviousStep() {
        // The posted value is always true; the event itself is the signal.
        _goToPreviousStep.postValue(true)
        shouldGoBackToPlaceOrder = false
    }

    // Public
    fun moveToPreviousStepOfPlaceOrder() {
        _goToPreviousStep.postValue(true)
        shouldGoBackToPlaceOrder = true
    }

    // Public
    fun checkoutButtonClicked(currentStep: CheckoutStep?) {
        checkoutButtonClicked.postValue(currentStep)
    }

    fun enableCheckoutButton(enable: Boolean) {
        enableCheckoutButton.postValue(enable)
    }

    // Public
    fun showOrHideBottomBar(show: Boolean) {
        showOrHideBottomBar.postValue(show)
    }

    @Deprecated(message = "Use setTitleText(StringResult)")
    fun setTitleText(title: String) {
        // Wraps the raw string in Literal, so both overloads feed the same titleText stream.
        titleText.postValue(Literal(title))
    }

    // Public
    fun setTitleText(title: StringResult) {
        titleText.postValue(title)
    }

    fun setCheckoutButtonText(text: StringResult) {
        checkoutButtonText.postValue(text)
    }

    // Public
    fun setTotal(t: CheckoutTotal) {
        total.postValue(t)
    }

    /**
     * Both flash-sale methods post to one stream: HANDLE_WARNING asks for the warning to be
     * handled, and WARNING_HANDLED reports that it is done.
     */
    fun handleRemoveFlashSaleWarning() {
        _removeFlashSaleWarningState.postValue(RemoveFlashSaleWarningState.HANDLE_WARNING)
    }

    fun onRemoveFlashSaleWarningHandled() {
        _removeFlashSaleWarningState.postValue(RemoveFlashSaleWarningState.WARNING_HANDLED)
    }
}
