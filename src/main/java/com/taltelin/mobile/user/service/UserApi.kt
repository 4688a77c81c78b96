package com.taltelin.mobile.user.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.http.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The signed-in user's phone verification.
 */
interface UserApi {

    @POST("mobileprofile/api/v1/phone-verification/{banner}")
    fun sendSmsCode(@Path("banner") banner: String, @Body request: SendSmsCodeRequest): Call<Void, ALayerErrorResponse>

    data class SendSmsCodeRequest(val mobilePhoneNumber: String)
}
