package com.taltelin.mobile.user.service

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Asks the backend to text the user a code that verifies their mobile number.
 */
class UserService @Inject constructor(
    private val userApi: UserApi,
    private val taltelinBanner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    suspend fun sendSmsCode(mobilePhoneNumber: String): SendCodeResult = withContext(dispatcher) {
        runCatching {
            val response = userApi.sendSmsCode(taltelinBanner.bannerKey, UserApi.SendSmsCodeRequest(mobilePhoneNumber)).execute()
            if (response.isSuccessful) {
                SendCodeResult.Success
            } else {
                SendCodeResult.Failure(response.error()?.errors?.reason ?: response.message())
            }
        }.getOrElse { SendCodeResult.Failure(it.message.orEmpty()) }
    }

    sealed class SendCodeResult {
        object Success : SendCodeResult()
        data class Failure(val message: String) : SendCodeResult()
    }
}
