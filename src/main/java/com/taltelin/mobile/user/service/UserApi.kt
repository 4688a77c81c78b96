/*
 * Retrofit declarations of three POST calls to the mobileprofile service. Each puts the banner in
 * the path, sends a one-field body and expects no response body (Void), with errors read as
 * ALayerErrorResponse.
 */
package com.taltelin.mobile.user.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The signed-in user's phone and e-mail verification.
 */
interface UserApi {

    /**
     * UserService fills banner with the app's banner key.
     */
    @POST("mobileprofile/api/v1/phone-verification/{banner}")
    fun sendSmsCode(@Path("banner") banner: String, @Body request: SendSmsCodeRequest): Call<Void, ALayerErrorResponse>

    data class SendSmsCodeRequest(val mobilePhoneNumber: String)

    @POST("mobileprofile/api/v1/email-verification/{banner}")
    fun sendEmailCode(@Path("banner") banner: String, @Body request: SendEmailCodeRequest): Call<Void, ALayerErrorResponse>

    /**
     * Same path as sendEmailCode plus /verify; only the code is sent, not the address.
     */
    @POST("mobileprofile/api/v1/email-verification/{banner}/verify")
    fun verifyEmailCode(@Path("banner") banner: String, @Body request: VerifyEmailCodeRequest): Call<Void, ALayerErrorResponse>

    data class SendEmailCodeRequest(val emailAddress: String)

    data class VerifyEmailCodeRequest(val code: String)
}
