/*
 * Cancels an order through the API on the injected IO dispatcher and turns the outcome into a
 * Result. A thrown exception becomes Failed and is logged unless it is a cancellation. A response
 * is recorded as a cancel event when successful, mapped to Unavailable with the support phone for
 * codes 400 and 409, and to Failed for any other code.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.cancelorder

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.relay.e
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

internal class CancelOrderInteractor @Inject constructor(
    private val api: CancelOrderApi,
    private val telemeter: Telemeter,
    private val banner: TaltelinBanner,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    suspend fun cancelOrder(
        details: PurchaseDetails
    ): Result = withContext(dispatcher) {
        // runCatching captures any throwable from the call, so network errors reach the caller as
        // Failed instead of propagating out of this method.
        val cancelOrderResult = runCatching {
            api.cancelOrder(details.orderNo)
        }

        // The cancel event is recorded only when the call returned a 2xx response.
        if (cancelOrderResult.getOrNull()?.isSuccessful == true) {
            telemeter.record(CancelModifyOrderEvent.CancelOrderEvent(details))
        }

        cancelOrderResult.exceptionOrNull()?.let {
            if (it !is CancellationException) {
                telemeter.e(TAG, "Error in cancel order call: ${it.message}", it)
            }
        }

        // getOrThrow cannot throw here, because a captured exception has already been turned into
        // Failed by the branch above.
        cancelOrderResult.exceptionOrNull()?.let {
            Result.Failed(it)
        } ?: cancelOrderResult.getOrThrow().handleSuccess()
    }

    private fun Response<Unit>.handleSuccess(): Result = when {
        isSuccessful -> Result.Success
        // For example, code 409 yields Unavailable with the banner's support phone, while code 500
        // falls through to Failed carrying the code and message.
        UNAVAILABLE_ERROR_CODES.contains(code()) -> Result.Unavailable(banner.supportPhone)
        else -> Result.Failed(Exception("Cancel order failed with error code ${code()}: ${message()}"))
    }

    sealed class Result {
        object Success : Result()
        data class Unavailable(val supportNumber: String) : Result()
        data class Failed(val error: Throwable) : Result()
    }

    companion object {
        private val TAG = CancelOrderInteractor::class.java.name

        // Response codes reported as unavailable, pointing the user to the support phone number
        private val UNAVAILABLE_ERROR_CODES = listOf(409, 400)
    }
}
