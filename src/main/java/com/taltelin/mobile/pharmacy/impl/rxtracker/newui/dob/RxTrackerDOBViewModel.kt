/*
 * Drives a date-of-birth screen for looking up a prescription tracker link. It reformats typed
 * digits into MM/dd/yyyy with a cursor position, checks the finished date locally, and then asks
 * RxTrackerHelper for the link's status. Every outcome reaches the view as one
 * RxTrackerDobViewState posted on a single event stream, so one observer handles text, loading,
 * error, sign-in and forward states. A request runs in viewModelScope, and an expired session
 * signs the user out of pharmacy before the result is mapped. The analytics methods only forward
 * to RxTrackerAnalytics.
 */
package com.taltelin.mobile.pharmacy.impl.rxtracker.newui.dob

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerAnalytics
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerHelper
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerManager
import com.taltelin.mobile.pharmacy.impl.rxtracker.utils.RxTrackerResult
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class RxTrackerDOBViewModel @Inject constructor(
    private val rxHelper: RxTrackerHelper,
    private val banner: TaltelinBanner,
    private val rxTrackerAnalytics: RxTrackerAnalytics,
    private val pharmacyUtil: PharmacyUtil
): ViewModel() {

    /**
     * All screen states, from each text edit to each request result, share this one stream.
     */
    private val _dobViewState = SingleLiveEvent<RxTrackerDobViewState>()
    internal val dobViewState: LiveData<RxTrackerDobViewState> = _dobViewState

    private val dateFormatter by lazy {
        // Non-lenient parsing rejects out-of-range fields such as month 13 or day 32 instead of
        // rolling them into a later date.
        SimpleDateFormat(DATE_FORMAT, Locale.US).apply { isLenient = false }
    }

    private val regex by lazy {
        // Matches any non-digit, so slashes and padding spaces are stripped before the date is
        // rebuilt.
        Regex("[^0-9]")
    }

    fun configureView() {
        rxTrackerAnalytics.fireGuestPageInit()
        // The sign-in option is shown only while the pharmacy user is not signed in.
        _dobViewState.postValue(RxTrackerDobViewState.SignInState(
            !(pharmacyUtil.pharmacyUserSignInState.value)
        ))
    }

    /**
     * Formats the typed digits as MM/dd/yyyy and works out where the cursor should go,
     * skipping over the slashes on insert and delete.
     */
    fun buildDateString(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        if(s == null) return
        val updatedDate = StringBuilder("")
        // By default the cursor goes just after the inserted text; the cases below move it.
        var position = start + count
        val dateText = when {
            // Backspacing a slash at index 2 or 5 also drops the digit before it and parks the
            // cursor there, e.g. deleting the slash in "12/3" leaves digits "13", rebuilt as "13/
            // /    " with cursor 1.
            start == 2 && before == 1 && count == 0   -> s.removeRange(1, 2).also { position = 1 }
            start == 5 && before == 1 && count == 0   -> s.removeRange(4, 5).also { position = 4 }
            // Typing the second digit of the month or day moves the cursor past the slash the
            // rebuild will insert, e.g. typing "2" after "1" gives cursor 3.
            start == 1 && before == 0 && count == 1   -> s.also { position = position.plus(1) }
            start == 4 && before == 0 && count == 1   -> s.also { position = position.plus(1) }
            else -> s
        }.toString().replace(regex, "").trim()

        // With no digits left, the text is cleared to an empty string and only the cursor position
        // is kept.
        if(dateText.isNotBlank()) {
            // Builds exactly ten characters, with slashes fixed at 2 and 5, digits filled in order
            // and missing ones padded with spaces, so "12" becomes "12/  /    ". endCount counts
            // the slashes written so far to map each output index back to a digit index, and
            // digits past the eighth are dropped.
            var endCount = 0
            (0..9).forEach { index ->
                if (index != 2 && index != 5) {
                    val positionInText = index.minus(endCount)
                    updatedDate.append(dateText.getOrElse(positionInText) { ' ' })
                } else {
                    updatedDate.append("/")
                    endCount++
                }
            }
        }
        _dobViewState.postValue(RxTrackerDobViewState.DobText(updatedDate.toString(), position))
    }

    fun getRxStatus(linkUrl: String, dob: String, patientFirstName: String, skipValidation: Boolean = false) {
        // skipValidation bypasses the local check and sends the dob as given.
        if(!skipValidation && !validateDob(dob)) {
            _dobViewState.postValue(
                RxTrackerDobViewState.InvalidDob(
                    message = Resource(R.string.pharmacy_rx_tracker_invalid_dob),
                    analyticsMsg = null,
                    responseCode = null
                )
            )
        } else {
            viewModelScope.launch {
                _dobViewState.postValue(RxTrackerDobViewState.Loading)
                val result = rxHelper.getRxTrackerForLink(linkUrl, dob)
                // Sign-out runs before the result is mapped, so the posted state follows an
                // already signed-out session.
                if(result.sessionExpired == true){
                    pharmacyUtil.signOutOfPharmacy()
                }
                handleRxTrackerResults(result, patientFirstName)
            }
        }
    }

    fun getBannerizedEnrollUrl(url: String): String = banner.bannerizeUrl(url)

    fun fireSignInAnalytics() {
        rxTrackerAnalytics.fireGuestSignInStart()
    }

    fun fireEnrollAnalytics() {
        rxTrackerAnalytics.fireCreateAccount()
    }

    /**
     * Prefers the name-free analytics message; the local invalid-date state has none, so its
     * display message is used.
     */
    fun fireDOBErrorAnalytics(msg: String, analyticsMsg: String?, responseCode: Long?) {
        rxTrackerAnalytics.fireDOBError(
            analyticsMsg ?: msg,
            responseCode
        )
    }

    private fun handleRxTrackerResults(rxTrackerResultWrapper: RxTrackerManager.RxTrackerResultWrapper, patientFirstName: String) {
        when(val result = rxTrackerResultWrapper.result){
            is RxTrackerResult.DOBRequired -> {
                _dobViewState.postValue(
                    RxTrackerDobViewState.DobRequired(
                        !(pharmacyUtil.pharmacyUserSignInState.value)
                    )
                )
            }
            is RxTrackerResult.InvalidDOB -> {
                val errorMsg = Formatted(
                    R.string.pharmacy_rx_tracker_notify_dp_error_msg,
                    patientFirstName
                )
                // Same text with the placeholder instead of the patient's first name, sent only
                // through analyticsMsg.
                val analyticsMessage = Formatted(
                    R.string.pharmacy_rx_tracker_notify_dp_error_msg,
                    NAME_REPLACMENT
                )
                _dobViewState.postValue(
                    RxTrackerDobViewState.InvalidDob(
                        message = errorMsg,
                        analyticsMsg = analyticsMessage,
                        responseCode = (rxTrackerResultWrapper.result as RxTrackerResult.InvalidDOB)
                            .responseCode.toLong()
                    )
                )
            }
            is RxTrackerResult.Failure -> {
                _dobViewState.postValue(RxTrackerDobViewState.Failure(
                    PharmacyGenericError(
                        Resource(R.string.pharmacy_rx_tracker_unavailable_title),
                        Resource(R.string.pharmacy_rx_tracker_unavailable_message)
                    )
                ))
            }
            else -> {
                // Every other result, Success included, is handed on for the view to route; only
                // Success fires the submit analytics.
                if(rxTrackerResultWrapper.result is RxTrackerResult.Success){
                    rxTrackerAnalytics.fireSuccessDOBSubmit()
                }
                _dobViewState.postValue(RxTrackerDobViewState.ForwardState(rxTrackerResultWrapper.result))
            }
        }
    }

    private fun validateDob(dob: String): Boolean {
        val date: Date
        return try {
            // Only a full ten-character date is parsed, so a partly typed value like "12/3 /    "
            // trims to six characters and fails. A parse error returns false, and the date must
            // lie strictly after AFTER_DATE and before now.
            if (dob.trim().length == 10) {
                date = dateFormatter.parse(dob)!!
                date.before(Date()) && date.after(Date(AFTER_DATE))
            } else {
                false
            }
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * States posted to the view; each is delivered through the single event stream above.
     */
    sealed class RxTrackerDobViewState {
        object Loading : RxTrackerDobViewState()
        data class Failure(val genericError: PharmacyGenericError) : RxTrackerDobViewState()
        data class SignInState(val showSignIn: Boolean) : RxTrackerDobViewState()
        data class DobRequired(val showSignIn: Boolean) : RxTrackerDobViewState()
        data class InvalidDob(
            val message: StringResult, // errorMsg
            val analyticsMsg: StringResult?,
            val responseCode: Long?
        ) : RxTrackerDobViewState()
        data class ForwardState(val state: RxTrackerResult) : RxTrackerDobViewState()
        /**
         * currentPosition is the cursor index computed in buildDateString for the view to apply
         * after replacing the text.
         */
        data class DobText(val formattedDate: String, val currentPosition: Int) : RxTrackerDobViewState()
    }

    companion object {
        private const val DATE_FORMAT = "MM/dd/yyyy"

        // if the date is before this date, it is invalid
        private const val AFTER_DATE = -2208988800000
        private const val NAME_REPLACMENT = "<name>"
    }

}
