/*
 * Builds the tip choices for the review-order tipping screen from a Checkout and sends the chosen
 * tip to the checkout service. getTipAmounts turns the gratuity suggestions, plus a trailing
 * custom entry, into a TippingData state. selectSuggestedTipAmount switches the state to
 * UpdatingTip, runs the update in viewModelScope, records telemetry and ends in UpdateSuccess or
 * UpdateFailed. The updating flag is shared across calls and ignores new selections while a
 * request is pending. On success, a payment-info refresh is posted through
 * PlaceOrderObjectLiveData.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.tipping

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkout.extensions.toBigDecimalCostValue
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.checkout.service.domain.PaymentDetails
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TippingViewModel @Inject constructor(
    private val checkout: Checkout,
    private val telemeter: Telemeter,
    private val checkoutServiceInteractor: CheckoutServiceInteractor,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData
) : ViewModel() {

    /**
     * Set before the coroutine is launched and cleared in each handled outcome, so taps during a
     * pending update are dropped.
     */
    private var updating = false

    /**
     * Starts as UpdatingTip, so the screen shows progress until getTipAmounts publishes data.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.UpdatingTip)
    val viewState = _viewState as StateFlow<ViewState>

    fun getTipAmounts() {
        telemeter.record(TippingAnalyticsEvents.LoadTippingPageEvent)

        val list = mutableListOf<DisplayableTipAmount>()
        var customTipShouldBeSelectable = false
        var customTipValue: String? = null

        // With null or empty suggestions, only the custom entry is added, unselected and with no
        // amount.
        if (!checkout.gratuitySuggestions.isNullOrEmpty()) {
            // The custom tip is selected when a positive tip matches none of the suggestions
            customTipShouldBeSelectable = checkout.gratuitySuggestions.none {
                // Amounts are compared with ==, so a value written in a different format will not
                // match. For example, with suggestions 3.00 and 5.00 and a gratuity of 4.00,
                // nothing matches and 4.0 > 0, so the custom tip is selected with value 4.00; a
                // gratuity of 0.00 leaves it unselected.
                it.amount == checkout.gratuityAmount
            } && getGratuityAmountValue() > 0.0

            // Each suggestion becomes one entry, in the same order; entries with a percentage
            // become percentage suggestions, the rest fixed ones.
            checkout.gratuitySuggestions.map {
                // Every suggestion whose amount equals the current gratuity is marked selected, so
                // duplicate amounts would all appear selected.
                val isSelectable = it.amount == checkout.gratuityAmount

                if (it.percentage != null) {
                    list.add(
                        DisplayableTipAmount.PercentageTipSuggestion(
                            amount = it.amount,
                            percentage = it.percentage!!,
                            selected = isSelectable
                        )
                    )
                } else {
                    list.add(
                        DisplayableTipAmount.FixedTipSuggestion(
                            amount = it.amount,
                            selected = isSelectable
                        )
                    )
                }
            }

            if (customTipShouldBeSelectable) {
                customTipValue = checkout.gratuityAmount
            }
        }

        // The custom entry is appended after all suggestions.
        list.add(
            DisplayableTipAmount.CustomTip(
                amount = customTipValue,
                selected = customTipShouldBeSelectable
            )
        )

        // maxAmount falls back to 0.00 when the maximum gratuity converts to null.
        _viewState.value = ViewState.TippingData(
            tips = list,
            maxAmount = checkout.maxGratuityAmount.toCostValue() ?: 0.00
        )
    }

    fun selectSuggestedTipAmount(tip: DisplayableTipAmount) {
        if (!updating) {
            updating = true
            _viewState.value = ViewState.UpdatingTip
            // Read before launching, so the telemetry reports the tip in effect when the user made
            // the choice.
            val originalTipAmount = getGratuityAmountValue()
            viewModelScope.launch {
                val request = CheckoutRequest.UpdateCheckoutRequest(
                    checkout.checkoutVersionKey,
                    paymentDetails = PaymentDetails(
                        gratuityAmount = tip.getTipAmountAsString()
                    )
                )

                // The interactor reports one of three outcomes: success, a client-side network
                // failure, or an error that carries a response code.
                when (val status = checkoutServiceInteractor.updateTipAmount(request)) {
                    CheckoutServiceInteractor.TipUpdateStatus.Success -> {
                        telemeter.record(
                            TippingAnalyticsEvents.SubmitTipEvent(
                                modifiedTipAmount = tip.getTipAmountAsDouble(),
                                originalTipAmount = originalTipAmount,
                                orderTotal = getOrderTotalLessTip()
                            )
                        )
                        // updating is cleared before UpdateSuccess is emitted, so the next
                        // selection is accepted once success is shown.
                        placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                        updating = false
                        _viewState.value = ViewState.UpdateSuccess
                    }
                    is CheckoutServiceInteractor.TipUpdateStatus.ClientNetworkError -> {
                        // With no server response, the event carries the code "-1" and no
                        // correlation id.
                        telemeter.record(
                            TippingAnalyticsEvents.UserConstraintErrorEvent(
                                endpoint = status.endPoint,
                                responseCode = "-1",
                                errorDescription = "client network failure",
                                correlationId = null
                            )
                        )
                        _viewState.value = ViewState.UpdateFailed(
                            error = Resource(R.string.tip_update_error)
                        )
                        updating = false
                    }
                    is CheckoutServiceInteractor.TipUpdateStatus.Error -> {
                        // A 4xx code such as 422 is recorded as a user constraint error; any other
                        // code, such as 500, is recorded as a failed update. Both cases show the
                        // same error message.
                        if (status.responseCode in 400..499) {
                            telemeter.record(
                                TippingAnalyticsEvents.UserConstraintErrorEvent(
                                    endpoint = status.endPoint,
                                    responseCode = status.responseCode.toString(),
                                    errorDescription = status.reason,
                                    correlationId = status.correlationId
                                )
                            )
                        } else {
                            telemeter.record(
                                TippingAnalyticsEvents.UpdateTipFailedEvent(
                                    endpoint = status.endPoint,
                                    responseCode = status.responseCode.toString(),
                                    errorDescription = status.reason,
                                    correlationId = status.correlationId
                                )
                            )
                        }
                        _viewState.value = ViewState.UpdateFailed(
                            error = Resource(R.string.tip_update_error)
                        )
                        updating = false
                    }
                }
            }
        }
    }

    /**
     * Computed with BigDecimal and then rounded HALF_UP to two places. For example, a total of
     * 25.00 and a tip of 4.00 give 21.0. A value that converts to null counts as zero.
     */
    private fun getOrderTotalLessTip(): Double {
        val tip = checkout.gratuityAmount.toBigDecimalCostValue() ?: BigDecimal.ZERO
        val total = checkout.summary.cost.total.toBigDecimalCostValue() ?: BigDecimal.ZERO
        val merchandiseAmount = total.subtract(tip)
        return merchandiseAmount.setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    /**
     * Returns 0.00 when the gratuity converts to null.
     */
    private fun getGratuityAmountValue() =
        checkout.gratuityAmount.toCostValue() ?: 0.00

    /**
     * UpdatingTip is the state while loading or submitting, TippingData holds the choices, and
     * UpdateSuccess and UpdateFailed report the result of a submission.
     */
    sealed class ViewState {
        object UpdatingTip : ViewState()
        object UpdateSuccess : ViewState()
        data class TippingData(
            val tips: List<DisplayableTipAmount>,
            val maxAmount: Double
        ) : ViewState()
        data class UpdateFailed(
            val error: StringResult
        ) : ViewState()
    }
}
