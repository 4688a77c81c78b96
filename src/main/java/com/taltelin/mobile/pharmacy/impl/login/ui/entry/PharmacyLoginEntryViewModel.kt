package com.taltelin.mobile.pharmacy.impl.login.ui.entry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager.LoginResult
import com.taltelin.stringresult.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the pharmacy login entry screen. It resolves the login session for an
 * OAuth token and exposes the resulting screen state.
 *
 * [pharmacyUtil] Receives the patient profiles after a successful login
 * [helper] A helper class for retrieving the Pharmacy login session information.
 * [loginAnalytics] The custom analytics handler for Error state
 */
class PharmacyLoginEntryViewModel @Inject constructor(
    private val pharmacyUtil: PharmacyUtil,
    private val helper: PharmacyLoginHelper,
    private val loginAnalytics: PharmacyLoginAnalytics
) : ViewModel() {

    /** A container for passing data into [PharmacyLoginEntryViewModel] */
    data class OAuthResult(val oAuthToken: String?, val isBiometricAuth: Boolean)

    /**
     * The allowable states for this [PharmacyLoginEntryViewModel]. Others are handled by
     * the navigation in [PharmacyLoginViewModel].
     */
    sealed class ViewState {
        /**
         * The entry screen is loading and will be replaced by another state; "Spinner".
         */
        object Loading : ViewState()

        /**
         * Shows a dialog indicating the unlinked account state
         */
        object ShowUnlinkedDialog : ViewState()

        /**
         * Directive to present an error dialog. The original problem is included.
         */
        data class ShowErrorDialog(val genericError: PharmacyGenericError) : ViewState()

        /**
         * Tells the view that it is okay to move to another state managed by another viewModel.
         */
        data class MoveTo(val destination: PharmacyLoginViewModel.Navigation) : ViewState()
    }

    /**
     * Analytics message for PharmacyLoginFailure error state when the API communication error occurs
     */
    enum class ErrorMessage(val text: String) {
        /**
         * These texts go only to analytics. The dialogs use string resources instead.
         */
        GenericServiceError("We experienced a technical difficulty while attempting to login to your Pharmacy Account"),
        UnknownError("An unknown problem occurred while loading Security Questions. Please try again in a few moments."),
        ValidateAnswerError("We're sorry, there was a problem validating your Security Question response, please try again in a moment."),
        PatientProfileError("We're sorry, but we're unable to load your patient profile at this time. Please try again."),
    }

    /**
     * Starts as Loading so the spinner shows until the session lookup sets a result.
     */
    private val _viewState = MutableStateFlow<ViewState>(ViewState.Loading)

    /** Current view state for the entry screen. @see [init] */
    internal val viewState: StateFlow<ViewState> = _viewState

    /**
     * Start retrieving the login session for the given OAuth token. Nothing happens when the
     * token is missing or blank.
     */
    fun init(oAuthResult: OAuthResult) {
        // An empty token returns without launching anything, so the state stays Loading, since
        // only this class writes it.
        if (oAuthResult.oAuthToken.isNullOrBlank()) {
            return
        }

        // Each call starts a new coroutine in viewModelScope. Repeated calls run side by side and
        // the last to finish sets the state. All are cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // This when is used as an expression without else, so every LoginResult case must be
            // handled here or the build fails. The null check above smart-casts the token to
            // non-null.
            _viewState.value = when (val result = helper.getSessionId(oAuthResult.oAuthToken)) {
                is LoginResult.AccountLocked -> {
                    ViewState.MoveTo(PharmacyLoginViewModel.Navigation.AccountLocked(result.message))
                }

                LoginResult.AccountTemporarilyUnLocked -> ViewState.MoveTo(PharmacyLoginViewModel.Navigation.AccountTemporarilyUnlocked)

                // Unlinked accounts are handled on this screen with a dialog rather than by
                // navigation.
                LoginResult.UnlinkedAccount -> ViewState.ShowUnlinkedDialog

                is LoginResult.Failure -> {
                    // Custom Error scenario - report the service call failure to the Analytics
                    sendAnalyticsForServiceFailure(ErrorMessage.GenericServiceError, "/mobilepharmacy/security/websignin", result.responseCode )
                    // Analytics is sent before this state is returned. The dialog's action
                    // finishes the activity.
                    ViewState.ShowErrorDialog(
                        PharmacyGenericError(
                            errorMessage = Resource(R.string.pharmacy_login_service_generic_error),
                            action = PharmacyGenericErrorAction.FinishActivity,
                        ),
                    )
                }

                is LoginResult.PatientProfileFailure -> {
                    // Passes the response code and biometric flag on to the next screen, with no
                    // analytics call here.
                    ViewState.MoveTo(
                        PharmacyLoginViewModel.Navigation.PatientProfileFailure(
                            oAuthResult.isBiometricAuth,
                            result.responseCode,
                        ),
                    )
                }

                is LoginResult.SecurityQuestionFailure -> {
                    // Custom Error - report the service call failure for Security Question endpoint
                    sendAnalyticsForServiceFailure(ErrorMessage.UnknownError, "/mobilepharmacy/security/questions", result.responseCode )
                    // Same pattern as Failure, but reported against the security questions
                    // endpoint.
                    ViewState.ShowErrorDialog(
                        PharmacyGenericError(
                            errorMessage = Resource(R.string.pharmacy_login_error_loading_security_questions),
                            action = PharmacyGenericErrorAction.FinishActivity,
                        ),
                    )
                }

                is LoginResult.SecurityQuestions -> {
                    ViewState.MoveTo(
                        PharmacyLoginViewModel.Navigation.SecurityQuestions(
                            result.questions,
                            result.userId,
                            oAuthResult.isBiometricAuth,
                        ),
                    )
                }

                is LoginResult.SuccessLogin -> {
                    // Profiles are stored before the state is assigned, so anything reacting to
                    // SuccessLogin already finds them in pharmacyUtil.
                    pharmacyUtil.setPatientProfiles(result.profiles)
                    ViewState.MoveTo(PharmacyLoginViewModel.Navigation.SuccessLogin(oAuthResult.isBiometricAuth))
                }
            }
        }
    }

    /** Helper method to delegate the Analytics information to PharmacyLoginAnalytics class */
    private fun sendAnalyticsForServiceFailure(errorMessage: ErrorMessage, endPoint: String, responseCode: Int) {
        // The callee takes the endpoint first, then the text and then the code, which differs from
        // this method's parameter order.
        loginAnalytics.fireCustomerFacingServiceErrorScenario(endPoint, errorMessage.text, responseCode)
    }
}
