/*
 * Wraps the pharmacy login and profile endpoints so that each call returns a ServiceResult. A
 * successful result also carries the value of the Rx session token header from the response.
 */
package com.taltelin.mobile.pharmacy.impl.login.service

import com.taltelin.mobile.http.Response
import com.taltelin.mobile.pharmacy.core.model.PatientProfileResponse
import com.taltelin.mobile.pharmacy.impl.login.service.model.SecurityQuestionsResponse
import com.taltelin.mobile.pharmacy.impl.login.service.model.ValidateAnswerRequest
import com.taltelin.mobile.pharmacy.impl.login.service.model.ValidationAnswerResponse
import com.taltelin.mobile.pharmacy.impl.login.service.model.WebSignInResponse
import com.taltelin.mobile.pharmacy.impl.patientprofile.service.UpdatePatientProfileApi
import com.taltelin.mobile.pharmacy.networking.interceptors.NewPharmacyHeaderInterceptor
import javax.inject.Inject

/**
 * The pharmacy sign-in calls: web sign-in with the shopper's OAuth token, the security questions,
 * the answer check and the patient profiles. Each call gives a [ServiceResult]; a call that fails
 * to reach the server gives [ServiceResult.Failure] with code 0.
 */
class PharmacyLoginService @Inject constructor(
    private val loginApi: PharmacyLoginApi,
    private val profileApi: UpdatePatientProfileApi,
) {

    sealed class ServiceResult<out T> {
        /**
         * sessionId is typed as nullable, so callers must handle a success that has no session
         * token.
         */
        data class Success<T>(val body: T, val sessionId: String?) : ServiceResult<T>()
        data class Failure(val responseCode: Int) : ServiceResult<Nothing>()
    }

    /**
     * The token is sent with a Bearer prefix; for example, the token abc becomes "Bearer abc".
     */
    fun webSignIn(oAuthToken: String): ServiceResult<WebSignInResponse> =
        call { loginApi.webSignIn("Bearer $oAuthToken").execute() }

    fun getSecurityQuestions(): ServiceResult<List<SecurityQuestionsResponse>> =
        call { loginApi.getSecurityQuestions().execute() }

    fun validateAnswer(request: ValidateAnswerRequest): ServiceResult<ValidationAnswerResponse> =
        call { loginApi.validateAnswer(request).execute() }

    fun fetchPatientProfiles(): ServiceResult<List<PatientProfileResponse>> =
        call { profileApi.fetchPatientProfiles().execute() }

    /**
     * Everything, header reading included, runs inside the try, so any Exception gives Failure(0).
     * A response that is not successful gives Failure with its own code and no session id.
     */
    private fun <T> call(execute: () -> Response<T, *>): ServiceResult<T> = try {
        val response = execute()
        if (response.isSuccessful) {
            // The header is looked up by the same name constant that the interceptor uses, which
            // keeps the two in step.
            ServiceResult.Success(response.body(), response.headers()[NewPharmacyHeaderInterceptor.REQUEST_HEADER_RX_SESSION_TOKEN])
        } else {
            ServiceResult.Failure(response.code())
        }
    } catch (e: Exception) {
        ServiceResult.Failure(0)
    }
}
