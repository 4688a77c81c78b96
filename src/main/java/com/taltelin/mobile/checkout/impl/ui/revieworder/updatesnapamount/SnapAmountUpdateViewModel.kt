/*
 * Backs a sheet where the user edits the SNAP amount on an order. Construction seeds the input
 * with the order's current EBT split amount. Each submission is first validated: the result goes
 * to maxSnapAmountToBeUsed at once, and only a valid amount starts a coroutine that updates the
 * payment split and posts its outcome to updateAmountLiveData. formattedInputAmount is separate
 * from that path; it reformats raw keystrokes as a currency string.
 */
package com.taltelin.mobile.checkout.impl.ui.revieworder.updatesnapamount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CheckoutPrice
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.R
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.interactors.CheckoutServiceInteractor
import com.taltelin.mobile.checkout.impl.ui.revieworder.PlaceOrderObjectLiveData
import com.taltelin.mobile.extensions.twoDigitDollarFormat
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.launch

/**
 * View model for updating the SNAP amount used on an order.
 */
public class SnapAmountUpdateViewModel @Inject constructor(
    private val checkout: Checkout,
    private val checkoutServiceInteractor: CheckoutServiceInteractor,
    private val placeOrderObjectLiveData: PlaceOrderObjectLiveData,
    private val telemeter: Telemeter,
    private val analyticsManager: UpdateSnapAmountAnalyticsManager
) : ViewModel() {

    /**
     * Latest validation result, valid or invalid, set synchronously on the calling thread with
     * value.
     */
    private val _maxSnapAmountToBeUsed: MutableLiveData<SnapAmountValidation> = MutableLiveData()
    /**
     * Outcome of the server update, written with postValue because it comes from a coroutine.
     */
    private val _updateAmountLiveData: MutableLiveData<UpdateSnapAmount> = MutableLiveData()
    /**
     * Initial text for the input field, set only once, from init.
     */
    private val _updateInputOnSheetLaunch: MutableLiveData<String> = MutableLiveData()
    /**
     * The pattern always gives two decimals, so 12.5 becomes "12.50".
     */
    val decimalFormat: DecimalFormat = DecimalFormat("0.00")

    internal val maxSnapAmountToBeUsed: LiveData<SnapAmountValidation> = _maxSnapAmountToBeUsed
    internal val updateAmountLiveData: LiveData<UpdateSnapAmount> = _updateAmountLiveData
    internal val updateInputOnSheetLaunch : LiveData<String> = _updateInputOnSheetLaunch

    init {
        // Property initializers and init blocks run in declaration order, so decimalFormat above
        // is already built when this runs.
        _updateInputOnSheetLaunch.value = authorizedBalOnSnapCard()
    }

    /**
     * Function to handle processing of entered snapAmount.
     */
    public fun onSnapAmountUpdate(inputAmount: String) {
        // Validation also fires constraint analytics for the limit and minimum errors.
        val validValue = snapUpdateErrorCheck(inputAmount)

        when (validValue) {
            is SnapAmountValidation.Invalid -> {
                // An invalid amount is only shown; no network call is made.
                _maxSnapAmountToBeUsed.value = validValue
            }

            is SnapAmountValidation.Valid -> {
                // A valid result is published before the request so the UI can react before the
                // server answers.
                _maxSnapAmountToBeUsed.value = validValue
                // The coroutine belongs to viewModelScope and is cancelled when the view model is
                // cleared.
                viewModelScope.launch {
                    val updateCheckout =
                        checkoutServiceInteractor.updatePaymentSplitAfterPaymentChange(
                            validValue.amount.toString()
                        )
                    // A status that is neither Success nor Error posts nothing.
                    if (updateCheckout is CheckoutServiceInteractor.PaymentUpdateStatus.Success) {
                        // Asks the review order screen to reload payment info before the success
                        // result is posted.
                        placeOrderObjectLiveData.postRefreshPaymentInfo(true)
                        _updateAmountLiveData.postValue(UpdateSnapAmount.Success)

                        telemeter.record(
                            SnapUpdateAmountAnalyticEvents
                                .StartNavigateEvent("done", checkout.checkoutType)
                        )
                    } else if (updateCheckout
                        is CheckoutServiceInteractor.PaymentUpdateStatus.Error
                    ) {

                        // Analytics get the generic message, and the endpoint falls back to a
                        // fixed checkouts path when the error carries none.
                        val errorMessage =
                            Resource(R.string.common_generic_error_message)
                        analyticsManager.fireErrorAnalytics(
                            errorDescription = errorMessage,
                            endpoint = updateCheckout.endpoint
                                ?: "mobileatlas/v1/checkout/v1/checkouts",
                            responseCode =
                            updateCheckout.responseCode
                        )
                        // The user sees the same generic message whatever the response code.
                        _updateAmountLiveData.postValue(
                            UpdateSnapAmount.Error(
                                Resource(
                                    R.string.common_generic_error_message
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    // checks the user entered amount on the sheet to not be empty, not more than the SNAP limit and,
    // when modifying, not less than the SNAP amount already allocated on the order
    private fun snapUpdateErrorCheck(inputAmount: String): SnapAmountValidation {
        // Empty input skips every check and yields the generic error in the else branch below.
        return if (inputAmount.isNotEmpty()) {
            val amountAfterFormattingTheEntered = inputAmount.replace("[$NON_NUMERIC_VALUES]".toRegex(), "").toDouble()
            // A missing EBT total counts as 0.0, so any positive amount then exceeds the limit.
            val checkoutEbtCardCost = checkout.summary.cost.ebtTotal.toCostValue() ?: 0.0

            // the limit is the EBT total, capped by the SNAP card balance for fulfillable baskets
            var snapCardBalance: Double? = null
            // The card balance caps the limit only for fulfillable baskets.
            if (checkout.basketType == BasketType.FULFILLABLE) {
                val snapCard = checkout.snapCard
                if (snapCard != null) {
                    // The cast requires the SNAP card to be a WalletCard; any other payment method
                    // type throws.
                    val balance = (snapCard as PaymentMethod.WalletCard).snapData?.balance
                    snapCardBalance = balance.toCostValue()
                }
            }
            // With an EBT total of 40.00 and a balance of 25.00 the limit is 25.00; with no
            // balance it stays 40.00.
            val snapLimit = if (snapCardBalance != null) {
                min(checkoutEbtCardCost, snapCardBalance)
            } else {
                checkoutEbtCardCost
            }

            // the SNAP amount already allocated on the order
            val snapAmountAllocatedOnModifyScreen =
                checkout.paymentsOnOrder?.ebtCards?.firstOrNull()?.transactions?.firstOrNull()?.amount.toCostValue() ?: 0.0

            // The minimum check comes first. With 20.00 allocated, entering 15.00 on a modifiable
            // basket gives the minimum error even if 15.00 is within the limit.
            if (checkout.basketType == BasketType.MODIFIABLE &&
                amountAfterFormattingTheEntered < snapAmountAllocatedOnModifyScreen
            ) {
                // Analytics and the returned Invalid carry the same formatted message.
                analyticsManager.fireUserConstraintErrorAnalytics(
                    errorDescription =
                    Formatted(
                        R.string.snap_ebt_amount_change_error_minimum_during_modify,
                        twoDigitDollarFormat(
                            snapAmountAllocatedOnModifyScreen
                        )
                    )
                )
                SnapAmountValidation.Invalid(
                    Formatted(
                        R.string.snap_ebt_amount_change_error_minimum_during_modify,
                        twoDigitDollarFormat(
                            snapAmountAllocatedOnModifyScreen
                        )
                    )
                )
            } else if (amountAfterFormattingTheEntered > snapLimit) {
                // The comparison is strict, so an amount equal to the limit, such as 25.00 against
                // 25.00, is valid.
                analyticsManager.fireUserConstraintErrorAnalytics(
                    errorDescription =
                    Formatted(
                        R.string
                            .snap_ebt_amount_change_error,
                        twoDigitDollarFormat(snapLimit)
                    )
                )
                SnapAmountValidation.Invalid(
                    Formatted(
                        R.string
                            .snap_ebt_amount_change_error,
                        twoDigitDollarFormat(snapLimit)
                    )
                )
            } else {
                // Wraps the parsed double in CheckoutPrice, which onSnapAmountUpdate sends as a
                // string.
                SnapAmountValidation.Valid(
                    CheckoutPrice(
                        amountAfterFormattingTheEntered
                    )
                )
            }
        } else {
            // Empty input uses the generic message rather than a limit or minimum message.
            SnapAmountValidation.Invalid(Resource(R.string.common_generic_error_message))
        }
    }

    /**
     * Formats the entered digits as a US currency amount, treating the last two digits as cents.
     */
    public fun formattedInputAmount(inputAmount: String): String {
        // Removing "$", "," and "." leaves only digits. "$12.34" becomes "1234", and typing
        // another digit, "$12.345", becomes "12345", which renders as "$123.45".
        val adjustedInput = inputAmount.replace("[$,.]".toRegex(), "")

        val inputEnteredByUserInTheField =
            if (adjustedInput.isNotEmpty()) {
                adjustedInput.toDouble()
            } else {
                // Clearing the field shows "$0.00".
                0.0
            }

        // Locale.US output uses "$" and comma grouping, the same characters stripped above and in
        // snapUpdateErrorCheck.
        val enteredAmountByUserAsteadOfACurrencyFormat =
            NumberFormat
                .getCurrencyInstance(Locale.US)
                .format(inputEnteredByUserInTheField.div(100))
        return enteredAmountByUserAsteadOfACurrencyFormat
    }

    // returns the SNAP amount of the payment split: the amount to authorize for fulfillable and
    // for modifiable the display amount allocated at the time user performed review order or modify order
    public fun authorizedBalOnSnapCard(): String {
        var amountToauthorize: String? = null
        var displayAmountToCheck: String? = null

        // Modifiable baskets read displayAmount; every other basket type reads amountToAuthorize.
        val isModifyBasketSwitchedOn = checkout.basketType == BasketType.MODIFIABLE

        val paymentSplit = checkout.paymentSplit
        // Takes the first EBT_CARD split entry. If there is no split or no such entry, the amount
        // becomes 0.0 and the result is "0.00".
        val updatePaymentSplit = paymentSplit?.firstOrNull {
            it.paymentType == PaymentType.EBT_CARD
        }

        if (isModifyBasketSwitchedOn) {
            displayAmountToCheck = updatePaymentSplit?.displayAmount
            val displayAmountSplit = displayAmountToCheck.toCostValue() ?: 0.0

            // A display amount of 15.5 is returned as "15.50".
            return decimalFormat.format(displayAmountSplit)
        } else {
            amountToauthorize = updatePaymentSplit?.amountToAuthorize
            // A missing or unparseable amount to authorize falls back to 0.0.
            val authorizeSplit = amountToauthorize.toCostValue() ?: 0.0
            return decimalFormat.format(authorizeSplit)
        }
    }

    /**
     * Sealed Class to hold all validation results.
     */
    public sealed class SnapAmountValidation {
        /**
         * Successful Validation.
         *
         * @property amount The amount entered for snap
         */
        public data class Valid(val amount: CheckoutPrice) : SnapAmountValidation()

        /**
         * Failed validation.
         * @property error The error to present to the user.
         */
        public data class Invalid(val error: StringResult) : SnapAmountValidation()
    }

    /**
     * Update snap amount async response.
     */
    public sealed class UpdateSnapAmount {
        /**
         * Successful Update.
         */
        public object Success : UpdateSnapAmount()

        /**
         * Failed update.
         * @property error The error to present to the user.
         */
        public data class Error(val error: StringResult) : UpdateSnapAmount()
    }

    /**
     * NON_NUMERIC_VALUES is placed inside a regex character class, where "$" and "," are taken
     * literally.
     */
    internal companion object {
        private const val NON_NUMERIC_VALUES = "$,"
    }
}
