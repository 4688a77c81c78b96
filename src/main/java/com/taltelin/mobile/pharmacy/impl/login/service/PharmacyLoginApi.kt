/*
 * Declares a Retrofit service for pharmacy sign-in, covering fetching security questions, posting
 * an answer for validation and requesting a web sign-in. Each call returns a Call typed with both
 * a success body and an ErrorResponse error body.
 */
package com.taltelin.mobile.pharmacy.impl.login.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.pharmacy.impl.login.service.model.SecurityQuestionsResponse
import com.taltelin.mobile.pharmacy.impl.login.service.model.ValidateAnswerRequest
import com.taltelin.mobile.pharmacy.impl.login.service.model.ValidationAnswerResponse
import com.taltelin.mobile.pharmacy.impl.login.service.model.WebSignInResponse
import com.taltelin.mobile.util.app.ErrorResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface PharmacyLoginApi {

    /**
     * All three endpoints send the same fixed application token header.
     */
    @GET(SECURITY_QUESTIONS_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun getSecurityQuestions(): Call<List<SecurityQuestionsResponse>, ErrorResponse>

    @POST(VALIDATE_ANSWER_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun validateAnswer(@Body request: ValidateAnswerRequest): Call<ValidationAnswerResponse, ErrorResponse>

    @GET(WEB_SIGN_IN_END_POINT)
    @Headers("X-ApplicationAuthorizationToken: MobilePharmacy")
    fun webSignIn(@Header(AUTHORIZATION_KEY) authHeader: String?): Call<WebSignInResponse, ErrorResponse>

    companion object {
        // The leading slash makes Retrofit resolve each path from the base URL's host root.
        const val SECURITY_QUESTIONS_END_POINT: String = "/mobilepharmacy/security/questions"

        const val VALIDATE_ANSWER_END_POINT: String = "/mobilepharmacy/security/validate"

        const val WEB_SIGN_IN_END_POINT: String = "/mobilepharmacy/security/websignin"

        private const val AUTHORIZATION_KEY: String = "Authorization"
    }
}
