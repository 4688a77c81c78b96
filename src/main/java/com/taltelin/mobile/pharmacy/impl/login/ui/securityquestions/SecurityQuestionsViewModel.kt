/*
 * Runs the security-question step of pharmacy login and publishes each outcome as a ViewState that
 * the UI observes. init loads the supplied questions, shuffled by default, into a queue and shows
 * the first one. validateAnswer sends the answer for the currently selected question through the
 * helper and maps each result to an error, a new question or a navigation target. generateQuestion
 * takes questions off the front of the queue, so each one is asked at most once, and an empty
 * queue leads to the account-locked destination. init must run first, because validateAnswer does
 * nothing until a question has been selected.
 */
package com.taltelin.mobile.pharmacy.impl.login.ui.securityquestions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.R
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericError
import com.taltelin.mobile.pharmacy.impl.errorpopup.PharmacyGenericErrorAction
import com.taltelin.mobile.pharmacy.impl.login.service.model.SecurityQuestionsResponse
import com.taltelin.mobile.pharmacy.impl.login.ui.PharmacyLoginViewModel
import com.taltelin.mobile.pharmacy.impl.login.ui.entry.PharmacyLoginEntryViewModel
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginAnalytics
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginHelper
import com.taltelin.mobile.pharmacy.impl.login.util.PharmacyLoginManager
import com.taltelin.stringresult.Resource
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the pharmacy login security questions step.
 */
class SecurityQuestionsViewModel @Inject constructor(
    private val helper: PharmacyLoginHelper,
    private val pharmacyUtil: PharmacyUtil,
    private val loginAnalytics: PharmacyLoginAnalytics
) : ViewModel() {

    private val _viewState = MutableStateFlow<ViewState>(ViewState.InitialState)
    /**
     * Read-only view of _viewState for observers, and only this class emits new states.
     */
    internal val viewState = _viewState as StateFlow<ViewState>

    /**
     * Set only by generateQuestion, and it stays null until init has shown a question.
     */
    private var selectedQuestion: SecurityQuestionsResponse? = null
    /**
     * Holds the questions not yet asked, and each call to generateQuestion removes one from the
     * front.
     */
    private val questionsList = mutableListOf<SecurityQuestionsResponse>()

    sealed class ViewState {
        object InitialState : ViewState()
        object Loading : ViewState()
        data class Error(val genericError: PharmacyGenericError) : ViewState()
        data class ShowQuestion(val question: String) : ViewState()
        data class InvalidAnswer(val newQuestion: String, val error: PharmacyGenericError) : ViewState()
        data class MoveTo(val destination: PharmacyLoginViewModel.Navigation) : ViewState()
    }

    /**
     * A null or empty list emits an error that finishes the activity, and no analytics are sent.
     * For three questions, the first one is shown and two stay queued; passing false for
     * shuffleList keeps the caller's order.
     */
    fun init(questions: List<SecurityQuestionsResponse>?, shuffleList: Boolean = true) {
        if (questions.isNullOrEmpty()) {
            _viewState.value = ViewState.Error(
                PharmacyGenericError(
                    errorMessage = Resource(R.string.pharmacy_login_error_loading_security_questions),
                    action = PharmacyGenericErrorAction.FinishActivity
                )
            )
            return
        }

        sendAnalyticsForStartSecurityQuestionsAndInit()

        // Clearing the queue makes a repeated init replace earlier questions instead of appending
        // to them.
        questionsList.clear()
        if (shuffleList) {
            questionsList.addAll(questions.shuffled())
        } else {
            questionsList.addAll(questions)
        }

        _viewState.value = generateQuestion()?.let {
            ViewState.ShowQuestion(it)
        } ?: ViewState.MoveTo(PharmacyLoginViewModel.Navigation.AccountLocked(null))
    }

    fun validateAnswer(answer: String, userId: String, rememberMe: Boolean, isBiometricAuth: Boolean) {
        // With no selected question this call returns without emitting any state.
        selectedQuestion?.let { question ->
            if (answer.isBlank()) {
                // An empty or whitespace-only answer never reaches the service and finishes the
                // activity through the error's action.
                _viewState.value = ViewState.Error(
                    PharmacyGenericError(
                        errorMessage = Resource(R.string.pharmacy_securityquestions_dialog_incorrectanswer_title),
                        action = PharmacyGenericErrorAction.FinishActivity
                    )
                )
                return
            }

            // Loading is emitted synchronously before the coroutine starts. The launched work
            // belongs to viewModelScope, so clearing the ViewModel cancels it.
            _viewState.value = ViewState.Loading
            viewModelScope.launch {
                _viewState.value = when (val result = helper.validateAnswer(
                    questionId = question.id,
                    groupId = question.groupNumber,
                    answer = answer,
                    loginName = userId,
                    isRemember = rememberMe
                )) {
                    PharmacyLoginManager.ValidateAnswerResult.AccountLocked -> {
                        ViewState.MoveTo(PharmacyLoginViewModel.Navigation.AccountLocked(null))
                    }

                    is PharmacyLoginManager.ValidateAnswerResult.Failure -> {
                        // The failure is sent to analytics with the service response code before
                        // the error state is built.
                        sendAnalyticsForValidateServiceFailure(result.responseCode)
                        ViewState.Error(
                            PharmacyGenericError(
                                errorMessage = Resource(R.string.pharmacy_login_error_validating_security_question_answer),
                                action = PharmacyGenericErrorAction.FinishActivity
                            )
                        )
                    }

                    // A wrong answer uses up the next queued question. With three questions, the
                    // first two wrong answers show the second and third questions, and the third
                    // wrong answer finds the queue empty and moves to AccountLocked.
                    PharmacyLoginManager.ValidateAnswerResult.InvalidAnswer -> {
                        loginAnalytics.fireAnalyticsForInvalidAnswer()
                        generateQuestion()?.let {
                            ViewState.InvalidAnswer(
                                newQuestion = it,
                                error = PharmacyGenericError(
                                    errorTitle = Resource(R.string.pharmacy_securityquestions_dialog_incorrectanswer_title),
                                    errorMessage = Resource(R.string.pharmacy_new_login_security_questions_dialog_incorrect_answer_text)
                                )
                            )
                        } ?: run {
                            ViewState.MoveTo(PharmacyLoginViewModel.Navigation.AccountLocked(null))
                        }
                    }

                    is PharmacyLoginManager.ValidateAnswerResult.PatientProfileFailure -> {
                        // The biometric flag and the response code are passed on to the
                        // destination.
                        ViewState.MoveTo(
                            PharmacyLoginViewModel.Navigation.PatientProfileFailure(
                                isBiometricAuth = isBiometricAuth,
                                responseCode = result.responseCode
                            )
                        )
                    }

                    is PharmacyLoginManager.ValidateAnswerResult.SuccessLogin -> {
                        loginAnalytics.fireSignInCompleteScenario(rememberMe)
                        // The returned profiles are stored in pharmacyUtil before the success
                        // navigation is emitted.
                        pharmacyUtil.setPatientProfiles(result.profiles)
                        ViewState.MoveTo(
                            PharmacyLoginViewModel.Navigation.SuccessLogin(
                                isBiometricAuth = isBiometricAuth
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Pops the front question, records it as selectedQuestion and returns its text. On an empty
     * queue it returns null and leaves selectedQuestion unchanged.
     */
    private fun generateQuestion(): String? {
        return questionsList.firstOrNull()?.let {
            questionsList.remove(it)
            selectedQuestion = it
            it.question
        }
    }

    private fun sendAnalyticsForStartSecurityQuestionsAndInit() {
        loginAnalytics.fireStartSecurityQuestionsOrLockedOut()
        loginAnalytics.fireInitForSecurityQuestions()
    }

    /**
     * Reports the validate endpoint path with the response code from the failed call.
     */
    private fun sendAnalyticsForValidateServiceFailure(responseCode: Int) {
        loginAnalytics.fireCustomerFacingServiceErrorScenario(
            apiEndpoint = "/mobilepharmacy/security/validate",
            errorMessage = PharmacyLoginEntryViewModel.ErrorMessage.ValidateAnswerError.text,
            errorCode = responseCode
        )
    }
}
