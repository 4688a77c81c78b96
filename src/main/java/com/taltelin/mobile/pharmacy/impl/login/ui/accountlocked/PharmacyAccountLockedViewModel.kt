/*
 * Backs the pharmacy account-locked screen. init records a locked-out analytics event, then posts
 * one ViewState that the UI observes through viewState: either the fixed temporarily-unlocked
 * state, or AccountLocked with a reason and the support phone taken from the banner. The other
 * methods pass click analytics and URL bannerizing straight to the injected helpers. viewState
 * holds nothing until init runs.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.accountlocked

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.banner.bannerizeUrl
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import javax.inject.Inject

class PharmacyAccountLockedViewModel @Inject constructor(
    private val banner: TaltelinBanner,
    private val loginAnalytics: PharmacyLoginAnalytics
) : ViewModel() {
    /**
     * Written only by init; callers see it read-only through viewState.
     */
    private val _viewState = SingleLiveEvent<ViewState>()
    internal val viewState: LiveData<ViewState> = _viewState

    fun init(
        isTemporarilyUnlocked: Boolean,
        message: String?
    ) {
        // fire scenario for viewing Locked Out UI
        loginAnalytics.firePatientLockedOutScenario()

        // if account is temporarily unlocked set ViewState.TemporarilyUnlockedView else
        // ViewState.AccountLocked
        if (isTemporarilyUnlocked) {
            // postValue delivers the value on the main thread, so init may be called from any
            // thread.
            _viewState.postValue(ViewState.TemporarilyUnlockedView)
        } else {
            // A null or whitespace-only message, such as "  ", falls back to the
            // security-questions resource; any other text is shown as given.
            val reason = if (!message.isNullOrBlank()) {
                Literal(message)
            } else {
                Resource(R.string.pharmacy_locked_security_questions)
            }
            _viewState.postValue(
                ViewState.AccountLocked(reason, banner.pharmacySupportPhone)
            )
        }
    }

    fun bannerize(text: String): String {
        return banner.bannerizeUrl(text)
    }

    // fire scenario for clicking to call customer support
    fun sendAnalyticsForClickToCall(phoneNumber: String) {
        loginAnalytics.fireCallCustomerSupportScenario(phoneNumber)
    }

    // fire scenario for clicking continue as guest or reset security questions
    fun sendAnalyticsForContinueAsGuestOrResetQuestions(
        link: String? = null,
        usageContext: String
    ) {
        loginAnalytics.fireStartNavigateScenario(link, usageContext)
    }

    /**
     * Every state pairs a warning line with body text for the screen.
     */
    internal sealed class ViewState(
        val warningMessage: StringResult,
        val bodyMessage: StringResult
    ) {
        /**
         * warning also becomes warningMessage, and the body is always the call-support-center
         * text.
         */
        data class AccountLocked(val warning: StringResult, val pharmacyPhoneNumber: String) :
            ViewState(warning, Resource(R.string.pharmacy_login_call_support_center))

        object TemporarilyUnlockedView :
            ViewState(
                Resource(R.string.pharmacy_locked_temporarily_unlocked_reason_text),
                Resource(R.string.pharmacy_locked_temporarily_unlocked_instructions_text)
            )
    }
}
