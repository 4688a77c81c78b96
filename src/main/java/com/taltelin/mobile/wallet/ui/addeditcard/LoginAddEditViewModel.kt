/*
 * Drives a web view that signs the customer in and then adds or edits a payment card, turning page
 * loads and URL changes into one-shot events the screen observes. initViewModel should run first,
 * because its mode and card ids choose the add/edit URL and the edit-page match. When the web app
 * reaches its home URL, the sign-in timer is cleared and the add/edit URL is loaded. A completion
 * URL with a card id triggers a session-storage read, whose result returns through
 * onCardV2Returned and ends the flow.
 */
package com.taltelin.mobile.wallet.ui.addeditcard

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.ui.viewmodel.SingleLiveEvent
import com.taltelin.mobile.wallet.ui.WalletFrom
import com.taltelin.mobile.wallet.util.WalletTelemeterEvent
import com.taltelin.mobile.wallet.util.WebUrlJsHelperV2
import com.taltelin.mobile.walletservice.domain.PaymentData
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentWalletWrapper
import com.taltelin.telemetry.Telemeter
import java.util.Locale
import javax.inject.Inject

class LoginAddEditViewModel @Inject constructor(
    private val customerProfileRepository: CustomerProfileRepository,
    private val webUrlJsHelperV2: WebUrlJsHelperV2,
    private val telemeter: Telemeter
) : ViewModel() {

    /**
     * postValue hands events to the main thread, so web view callbacks may post from any thread.
     */
    private val _loginAddEditEvent: SingleLiveEvent<LoginAddEditEvent> = SingleLiveEvent()
    internal val loginAddEditEvent: LiveData<LoginAddEditEvent> = _loginAddEditEvent

    private var _mode: WebviewMode = WebviewMode.Add
    private var _alwaysSaveCard: Boolean = false
    private var _cardId: String? = null
    private var _vaultCardId: String? = null
    private var _fromWallet: WalletFrom? = null

    /**
     * With no active profile the script fills an empty email.
     */
    private fun getEmailAddress() = customerProfileRepository.getActiveProfile()?.emailAddress ?: ""

    fun getSignInUrl() = webUrlJsHelperV2.getSignInUrl()

    /**
     * Ids left null are later replaced by "" when building or matching the edit URL.
     */
    fun initViewModel(mode: WebviewMode, alwaysSaveCard: Boolean, cardId: String? = null, vaultCardId: String? = null, walletFrom: WalletFrom? = null) {
        _mode = mode
        _alwaysSaveCard = alwaysSaveCard
        _cardId = cardId
        _vaultCardId = vaultCardId
        _fromWallet = walletFrom
    }

    /**
     * The first matching branch wins; only the sign-in page gets script, and unmatched URLs post
     * nothing.
     */
    fun onPageFinished(url: String) {
        when {
            webUrlJsHelperV2.matchesSignInUrl(url) -> _loginAddEditEvent.postValue(LoginAddEditEvent.EvaluatePopulateAndDisable(populateAndDisableJs(getEmailAddress())))
            webUrlJsHelperV2.matchesAddCardUrl(url) -> _loginAddEditEvent.postValue(LoginAddEditEvent.WebViewLoaded)
            webUrlJsHelperV2.matchesAddEBTCardUrl(url) -> _loginAddEditEvent.postValue(LoginAddEditEvent.WebViewLoaded)
            webUrlJsHelperV2.matchesEditCardUrl(url, _cardId ?: "") -> _loginAddEditEvent.postValue(LoginAddEditEvent.WebViewLoaded)
        }
    }

    /**
     * Returns true only for the home and completion URLs, so the web view does not load them
     * itself; other URLs load normally.
     */
    fun shouldOverrideUrlLoading(url: String): Boolean {
        var isIntercepted = false
        when {
            webUrlJsHelperV2.matchesHomeUrl(url) -> {
                // The polling script is stopped before navigating away from the sign-in flow.
                _loginAddEditEvent.postValue(LoginAddEditEvent.EvaluateClearInterval(clearInterval()))
                _loginAddEditEvent.postValue(LoginAddEditEvent.NavigateToAddEditUrl(addEditUrl()))
                isIntercepted = true
            }
            webUrlJsHelperV2.matchesAddEditCompleteUrl(url) -> {
                val cardId = webUrlJsHelperV2.getCardIdFromCompleteUrl(url)
                // A completion URL without a card id finishes with no card; otherwise the card is
                // read from session storage and delivered later via onCardV2Returned.
                if (cardId == null) {
                    onBack()
                } else {
                    _loginAddEditEvent.postValue(LoginAddEditEvent.EvaluateSessionStorage(webUrlJsHelperV2.getSessionStorageJavascriptStr()))
                }
                isIntercepted = true
            }
        }

        return isIntercepted
    }

    /**
     * The string must be Base64 (NO_WRAP) of UTF-8 JSON for PaymentWalletWrapper, as the web view
     * gives a script's result: JSON-encoded, in quotes. Any decode or parse failure is recorded and
     * finishes with a null card.
     */
    fun onCardV2Returned(cardV2Str: String?) {
        // Null, empty or any-case "null" counts as no card and finishes through onBack.
        if (isValidCardV2Str(cardV2Str)) {
            val card = try {
                // removeSurrounding strips quotes only when both ends have one, e.g. "\"abc\""
                // becomes abc.
                val cardStr = String(Base64.decode(cardV2Str.orEmpty().removeSurrounding("\""), Base64.NO_WRAP), Charsets.UTF_8)
                val wrapper = Gson().fromJson(cardStr, PaymentWalletWrapper::class.java)
                PaymentMethod.WalletCard(
                    paymentData = PaymentData.create(wrapper),
                    isDefault = wrapper.default,
                    membershipDefault = wrapper.membershipDefault,
                    imageType = wrapper.imageType,
                    isExpired = wrapper.expired,
                    isNotAllowedForFuelPay = wrapper.isNotAllowedForFuelPay
                )
            } catch(exception: Exception) {
                telemeter.record(
                    WalletTelemeterEvent.NonFatalException(
                        "Error deserializing cardV2 object from Add Card Web View",
                        exception
                    )
                )
                null
            }

            // Posted even after a failed parse, so a non-null-looking string always finishes the
            // screen.
            _loginAddEditEvent.postValue(LoginAddEditEvent.FinishAndReturnData(card))
        } else {
            onBack()
        }
    }

    fun onBack() {
        // A null card tells the screen to finish without a result.
        _loginAddEditEvent.postValue(LoginAddEditEvent.FinishAndReturnData(null))
    }

    private fun isValidCardV2Str(cardV2Str: String?): Boolean {
        // Locale.ROOT keeps the "null" comparison independent of the device locale.
        return !(cardV2Str.isNullOrEmpty() || cardV2Str.lowercase(Locale.ROOT) == "null")
    }

    /**
     * Covers all four modes; Edit sends "" for missing ids.
     */
    private fun addEditUrl() = when (_mode) {
        WebviewMode.Add -> webUrlJsHelperV2.getAddCardUrl(_alwaysSaveCard, _fromWallet)
        WebviewMode.AddEbt -> webUrlJsHelperV2.getAddEBTCardUrl(_alwaysSaveCard)
        WebviewMode.Edit -> webUrlJsHelperV2.getEditCardUrl(_cardId ?: "", _vaultCardId ?: "", _fromWallet)
        WebviewMode.AddEither -> webUrlJsHelperV2.getAddEitherCarUrl()
    }

    /**
     * Evaluate* events carry JavaScript for the web view to run, NavigateToAddEditUrl a URL to
     * load, and FinishAndReturnData the outcome.
     */
    sealed class LoginAddEditEvent {
        data class EvaluatePopulateAndDisable(val populateAndDisableJs: String) : LoginAddEditEvent()
        data class EvaluateClearInterval(val clearIntervalJs: String) : LoginAddEditEvent()
        data class EvaluateSessionStorage(val sessionStorageJs: String) : LoginAddEditEvent()
        data class NavigateToAddEditUrl(val url: String) : LoginAddEditEvent()
        data class FinishAndReturnData(val card: PaymentMethod.WalletCard?) : LoginAddEditEvent()
        object WebViewLoaded : LoginAddEditEvent()
    }

    companion object {
        /**
         * Every 100 ms the script removes the Google button and rule, then fills the email once
         * and disables the input so later ticks skip it. Backslashes are escaped before quotes so
         * the new escapes aren't doubled: a'b becomes a\'b.
         */
        fun populateAndDisableJs(emailAddress: String) =
            """
            let popAndDisable
            if (!popAndDisable) {
                popAndDisable = setInterval(() => {
                    var google = document.getElementById('google-login-button');
                    var hr = document.getElementsByClassName('HorizontalRule')[0];
                    if (google && hr) {
                        google.remove();
                        hr.remove();
                    }
                    var signInInput = document.getElementById('SignIn-emailInput');
                    var passwordInput = document.getElementById('SignIn-passwordInput');
                    
                    if (signInInput && passwordInput && signInInput.disabled === false) {
                        signInInput.value = '${emailAddress.replace("\\", "\\\\").replace("'", "\\'")}';
                        signInInput.disabled = true;
                        passwordInput.focus();
                    }
                }, 100);
            }
        """

        /**
         * Uses the popAndDisable variable declared by populateAndDisableJs in the same page.
         */
        fun clearInterval() =
            """
            clearInterval(popAndDisable);
            popAndDisable = null; 
        """
    }
}
