package com.taltelin.mobile.user.service

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.Call
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Asks the backend to text the user a code that verifies their mobile number, or to e-mail one that
 * verifies their e-mail address, and checks the code the user enters.
 */
class UserService @Inject constructor(
    private val userApi: UserApi,
    private val taltelinBanner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    suspend fun sendSmsCode(mobilePhoneNumber: String): SendCodeResult =
        send { userApi.sendSmsCode(taltelinBanner.bannerKey, UserApi.SendSmsCodeRequest(mobilePhoneNumber)) }

    suspend fun sendEmailCode(emailAddress: String): SendCodeResult =
        send { userApi.sendEmailCode(taltelinBanner.bannerKey, UserApi.SendEmailCodeRequest(emailAddress)) }

    suspend fun verifyEmailCode(code: String): SendCodeResult =
        send { userApi.verifyEmailCode(taltelinBanner.bannerKey, UserApi.VerifyEmailCodeRequest(code)) }

    private suspend fun send(call: () -> Call<Void, ALayerErrorResponse>): SendCodeResult = withContext(dispatcher) {
        runCatching {
            val response = call().execute()
            if (response.isSuccessful) {
                SendCodeResult.Success
            } else {
                SendCodeResult.Failure(response.error()?.errors?.reason ?: response.message(), response.code())
            }
        }.getOrElse { SendCodeResult.Failure(it.message.orEmpty()) }
    }

    sealed class SendCodeResult {
        object Success : SendCodeResult()
        /** [httpCode] is the backend's answer, 0 when none came. */
        data class Failure(val message: String, val httpCode: Int = 0) : SendCodeResult()
    }
}
