package com.taltelin.mobile.checkout.impl.ui.scheduleorder.dateofbirthcapture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.analytics.events.StartNavigateEvent
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.extensions.isDateAboveMinimum
import com.taltelin.mobile.checkout.extensions.isDateOlderThan
import com.taltelin.mobile.checkout.extensions.isValidDate
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.telemetry.Telemeter

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * View Model for Date of birth capture
 */
class DateOfBirthCaptureViewModel @Inject constructor(
    private val cartHelper: CartHelper,
    private val telemeter: Telemeter,
    private val checkout: Checkout
) : ViewModel() {

    /**
     * States for date of birth capture screen
     */
    enum class STATE {
        LOADING,
        DATE_IS_VALID,
        DATE_IS_INVALID,
        DATE_IS_TOO_YOUNG,
        DATE_IS_TOO_OLD,
        SHOW_LEGAL,
        HIDE_LEGAL,
        DISMISS,
        BACK_TO_CART,
        ALCOHOL_REMOVED
    }

    companion object {
        private const val ALCOHOL_AGE_LIMIT = 21
        const val DOB_VIEWMODEL: String = "DOB_VIEWMODEL"
        /**
         * Fields are joined month first, so "3", "7", "1990" become "3/7/1990"; no zero padding is
         * added.
         */
        public const val DOB_FORMAT = "%s/%s/%s"
    }

    private var month: String = ""
    private var day: String = ""
    private var year: String = ""

    private val mutableStateLiveData = MutableLiveData<STATE>()

    internal val stateLiveData: LiveData<STATE>
        get() = mutableStateLiveData

    /**
     * Validates the given string
     * Format of the given string should be "MM/DD/YYYY", "M/D/YYYY": "%s/%s/%s"
     * @param date
     */
    private fun validateDate(date: String) {
        when {
            // Date is valid if it is a valid dob, is above minimum, and is 21+
            date.isValidDate() -> {
                when {
                    // The minimum-date check runs first because an implausibly early date would
                    // also pass the 21+ test and otherwise be reported valid.
                    !date.isDateAboveMinimum() -> mutableStateLiveData.postValue(STATE.DATE_IS_TOO_OLD)
                    date.isDateOlderThan(ALCOHOL_AGE_LIMIT) -> mutableStateLiveData.postValue(STATE.DATE_IS_VALID)
                    else -> mutableStateLiveData.postValue(STATE.DATE_IS_TOO_YOUNG)
                }
            }
            else -> mutableStateLiveData.postValue(STATE.DATE_IS_INVALID)
        }
    }

    /**
     * Ensures that the month, day and year fields are not empty
     * This is called anytime one of the fields is changed
     */
    private fun tryToValidate() {
        // Nothing is posted until the year has exactly four characters and month and day are
        // non-blank, so a partial entry such as year "199" leaves the last state unchanged.
        if (year.length == 4 && day.isNotBlank() && month.isNotBlank()) {
            val dobString = DOB_FORMAT.format(month, day, year)
            validateDate(dobString)
        }
    }

    /**
     * Unlike tryToValidate, this also requires the joined string to parse, and it checks emptiness
     * rather than blankness.
     */
    private fun canValidate(): Boolean =
        month.isNotEmpty() && day.isNotEmpty() && year.length == 4 && DOB_FORMAT.format(month, day, year).isValidDate()

    private fun isOldEnough(): Boolean = DOB_FORMAT.format(month, day, year).isDateOlderThan(ALCOHOL_AGE_LIMIT)

    private fun isAboveMinimumDOB(): Boolean = DOB_FORMAT.format(month, day, year).isDateAboveMinimum()

    /**
     * Remove alcohol item from the cart
     */
    fun removeAlcoholFromOrder() {
        viewModelScope.launch {
            // postValue allows these states to be set off the main thread; values posted before
            // the main thread dispatches are coalesced, so observers may see only the last one.
            mutableStateLiveData.postValue(STATE.LOADING)
            val alcoholItems = cartHelper.getAlcoholItems(checkout.checkoutType.toModalityType())
            cartHelper.removeCartItemListFromCart(alcoholItems)

            // The count is read after removal, so an order that held only alcohol sends the user
            // back to the cart instead of continuing.
            val cartCount = cartHelper.getCartCount(checkout.checkoutType.toModalityType())
            if (cartCount <= 0) {
                mutableStateLiveData.postValue(STATE.BACK_TO_CART)
            } else {
                mutableStateLiveData.postValue(STATE.ALCOHOL_REMOVED)
            }
        }
    }

    /**
     * Keeps track of what month was changed
     * Non-null values expected
     * @param month Keeps track of what month was modified
     */
    fun monthUpdated(month: String) {
        this.month = month
        tryToValidate()
    }

    /**
     * Keeps track of what day was changed
     * Non-null values expected
     * @param day Keeps track of what day was modified
     */
    fun dayUpdated(day: String) {
        this.day = day
        tryToValidate()
    }

    /**
     * Keeps track of what year was changed
     * Non-null values expected
     * @param year Keeps track of what year was modified
     */
    fun yearUpdated(year: String) {
        this.year = year
        tryToValidate()
    }

    private fun dateEntered() {
        mutableStateLiveData.postValue(STATE.DISMISS)
    }

    /**
     * Called when continue is clicked
     */
    fun continueClicked() {
        // Branch order decides which error is shown; empty fields, a year not four characters
        // long, or an unparseable date all fall through to DATE_IS_INVALID.
        if (
            canValidate() &&
            isOldEnough() &&
            isAboveMinimumDOB()
        ) {
            dateEntered()
        } else if (canValidate() && !isOldEnough()) {
            mutableStateLiveData.postValue(STATE.DATE_IS_TOO_YOUNG)
        } else if (canValidate() && !isAboveMinimumDOB()) {
            mutableStateLiveData.postValue(STATE.DATE_IS_TOO_OLD)
        } else {
            mutableStateLiveData.postValue(STATE.DATE_IS_INVALID)
        }
    }

    /**
     * Called when the legal section should be shown.
     */
    fun expandLegalSelected() {
        mutableStateLiveData.postValue(STATE.SHOW_LEGAL)
    }

    /**
     * Called when the legal section should be hidden.
     */
    fun hideLegal() {
        mutableStateLiveData.postValue(STATE.HIDE_LEGAL)
    }

    /**
     * Sends analytics event when an alert is displayed.
     */
    fun sendDisplayAlertAnalytics(message: String) {
        // No alert event is recorded while the checkout type is unset.
        checkout.nullableCheckoutType?.let {
            telemeter.record(DisplayAlertEvent(message, it))
        }
    }

    /**
     * Sends analytics event for state policies terms link clicked
     */
    fun sendStatePoliciesTermsClickedAnalytics(linkText: String) {
        telemeter.record(
            StartNavigateEvent(
                AnalyticCheckoutTransforms.toAnalyticsContinueCheckoutPageName(checkout.checkoutType),
                "alcohol terms and conditions",
                linkText
            )
        )
    }
}
