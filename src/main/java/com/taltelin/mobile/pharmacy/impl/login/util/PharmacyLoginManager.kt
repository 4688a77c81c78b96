/*
 * Runs the pharmacy sign-in as a chain of blocking service calls. getSessionId turns the web
 * sign-in response into a LoginResult, storing the session token and then either fetching security
 * questions or loading profiles. When questions were returned, validateAnswer takes over and ends
 * in the same profile load through getPatientProfile. A service failure is not thrown: it stops
 * the chain and comes back as a result carrying its response code. The only state written is the
 * session token in PharmacyUtil and the remembered-user preference.
 */
package com.taltelin.mobile.pharmacy.impl.login.util

import com.taltelin.mobile.pharmacy.core.model.PatientProfile
import com.taltelin.mobile.pharmacy.core.util.PharmacyUtil
import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginService
import com.taltelin.mobile.pharmacy.impl.login.service.PharmacyLoginService.ServiceResult
import com.taltelin.mobile.pharmacy.impl.login.service.model.SecurityQuestionsResponse
import com.taltelin.mobile.pharmacy.impl.login.service.model.ValidateAnswerRequest
import com.taltelin.mobile.preferences.TaltelinPreferencesManager
import javax.inject.Inject

/**
 * Signs the shopper in to the pharmacy: web sign-in with the OAuth token gives a pharmacy session;
 * a session that is not yet trusted (`invalid`) needs a security question answered; a trusted one
 * loads the patient profiles. The session id is kept in [PharmacyUtil].
 */
class PharmacyLoginManager @Inject constructor(
    private val service: PharmacyLoginService,
    private val pharmacyUtil: PharmacyUtil,
    private val preferenceManager: TaltelinPreferencesManager,
) {

    /**
     * Outcomes of getSessionId. The separate Failure subtypes tell apart which call failed:
     * sign-in, questions or profiles.
     */
    sealed class LoginResult {
        data class AccountLocked(val message: String?) : LoginResult()
        object AccountTemporarilyUnLocked : LoginResult()
        object UnlinkedAccount : LoginResult()
        data class Failure(val responseCode: Int) : LoginResult()
        data class PatientProfileFailure(val responseCode: Int) : LoginResult()
        data class SecurityQuestionFailure(val responseCode: Int) : LoginResult()
        data class SecurityQuestions(val questions: List<SecurityQuestionsResponse>, val userId: String) : LoginResult()
        data class SuccessLogin(val profiles: List<PatientProfile>) : LoginResult()
    }

    sealed class ValidateAnswerResult {
        object AccountLocked : ValidateAnswerResult()
        data class Failure(val responseCode: Int) : ValidateAnswerResult()
        object InvalidAnswer : ValidateAnswerResult()
        data class PatientProfileFailure(val responseCode: Int) : ValidateAnswerResult()
        data class SuccessLogin(val profiles: List<PatientProfile>) : ValidateAnswerResult()
    }

    sealed class FetchPatientProfileResult {
        data class Success(val profiles: List<PatientProfile>) : FetchPatientProfileResult()
        data class Failure(val responseCode: Int) : FetchPatientProfileResult()
    }

    /**
     * The checks run in order. A locked response wins even if it also says temporarily unlocked,
     * and linking is looked at only after both lock flags.
     */
    fun getSessionId(oAuthToken: String): LoginResult {
        val signIn = when (val result = service.webSignIn(oAuthToken)) {
            is ServiceResult.Failure -> return LoginResult.Failure(result.responseCode)
            is ServiceResult.Success -> result.body
        }
        return when {
            // isLocked is nullable; only an explicit true counts, and null is treated like false.
            signIn.accountLocked || signIn.isLocked == true -> LoginResult.AccountLocked(signIn.message)
            signIn.accountTemporarilyUnlocked -> LoginResult.AccountTemporarilyUnLocked
            // A linked account with a null or blank token is still treated as unlinked. Past this
            // line the token is known to be non-blank.
            !signIn.isLinked || signIn.sessionToken.isNullOrBlank() -> LoginResult.UnlinkedAccount
            else -> {
                // Stored before either follow-up call, so it stays in place even when that call
                // fails.
                pharmacyUtil.setSessionToken(signIn.sessionToken)
                // Only an explicit true asks for questions. With invalid = null or false the flow
                // goes straight to loading profiles.
                if (signIn.invalid == true) {
                    // A missing email is passed on as an empty userId. validateAnswer stores that
                    // empty value when rememberMe is set.
                    when (val questions = service.getSecurityQuestions()) {
                        is ServiceResult.Failure -> LoginResult.SecurityQuestionFailure(questions.responseCode)
                        is ServiceResult.Success -> LoginResult.SecurityQuestions(questions.body, signIn.email.orEmpty())
                    }
                } else {
                    when (val profiles = getPatientProfile()) {
                        is FetchPatientProfileResult.Failure -> LoginResult.PatientProfileFailure(profiles.responseCode)
                        is FetchPatientProfileResult.Success -> LoginResult.SuccessLogin(profiles.profiles)
                    }
                }
            }
        }
    }

    /**
     * Checks the answer to one security question; [rememberMe] asks the server to trust this
     * device, so that the next sign-in of [userId] skips the questions.
     */
    fun validateAnswer(
        questionId: String,
        groupNumber: Int,
        answer: String,
        userId: String,
        rememberMe: Boolean,
    ): ValidateAnswerResult {
        val request = ValidateAnswerRequest.build(answer, questionId, groupNumber, rememberMe)
        val validation = when (val result = service.validateAnswer(request)) {
            is ServiceResult.Failure -> return ValidateAnswerResult.Failure(result.responseCode)
            is ServiceResult.Success -> result.body
        }
        return when {
            // Lock is checked first, so a locked response reports AccountLocked even when isValid
            // is also false.
            validation.isLocked -> ValidateAnswerResult.AccountLocked
            !validation.isValid -> ValidateAnswerResult.InvalidAnswer
            else -> {
                // Written only after a valid answer. When rememberMe is false, any earlier
                // remembered user is overwritten with an empty string rather than left as it was.
                preferenceManager.setString(KEY_REMEMBERED_USER, if (rememberMe) userId else "")
                when (val profiles = getPatientProfile()) {
                    is FetchPatientProfileResult.Failure -> ValidateAnswerResult.PatientProfileFailure(profiles.responseCode)
                    is FetchPatientProfileResult.Success -> ValidateAnswerResult.SuccessLogin(profiles.profiles)
                }
            }
        }
    }

    /**
     * Shared last step of both flows. Each body entry is converted by PatientProfile.build, and an
     * empty body gives Success with an empty list.
     */
    fun getPatientProfile(): FetchPatientProfileResult = when (val result = service.fetchPatientProfiles()) {
        is ServiceResult.Failure -> FetchPatientProfileResult.Failure(result.responseCode)
        is ServiceResult.Success -> FetchPatientProfileResult.Success(result.body.map { PatientProfile.build(it) })
    }

    companion object {
        /** The pharmacy user who asked to be remembered on this device, or empty. */
        const val KEY_REMEMBERED_USER = "pharmacy_remembered_user"
    }
}
