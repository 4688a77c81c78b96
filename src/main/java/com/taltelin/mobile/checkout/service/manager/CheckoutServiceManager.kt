/*
 * Wraps the checkout and checkout-payment HTTP calls in suspend functions that return a sealed
 * result instead of throwing. Every method follows the same path. It switches to Dispatchers.IO
 * and builds a call on checkoutApi or checkoutPaymentApi, passing a fresh random trace id wherever
 * the api takes one, and runs that call synchronously. A successful response becomes Success, a
 * non-successful one becomes Failure built from the parsed error body, status code and correlation
 * header, and any thrown exception becomes NetworkError. The class holds only constructor-injected
 * vals, so no call order is enforced here, and banner is used only when deriving the endpoint path
 * of a response.
 */
package com.taltelin.mobile.checkout.service.manager

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.checkout.service.CheckoutApi
import com.taltelin.mobile.checkout.service.CheckoutPaymentApi
import com.taltelin.mobile.checkout.service.domain.CheckoutErrorRootCause
import com.taltelin.mobile.checkout.service.domain.CheckoutGetPaymentsResponse
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse
import com.taltelin.mobile.checkout.service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.http.getSanitizedResponsePath
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A manager which hits the checkout apis. This deals with the coroutines/threads and the handling of
 * response as well that hide all these implementation out of sight. Exposes a result which would let
 * us know if the checkout is success, failed and/or networkError.
 */
@Suppress("TooManyFunctions", "ForbiddenComment")
class CheckoutServiceManager @Inject constructor(
    private val checkoutApi: CheckoutApi,
    internal val checkoutPaymentApi: CheckoutPaymentApi,
    internal val banner: TaltelinBanner
) {

    /**
     * Result type shared by every checkout call except getCheckoutPayments, so callers can branch
     * with an exhaustive when instead of catching exceptions.
     */
    sealed class CheckoutServiceResult {
        /**
         * Carries the parsed body together with the endpoint path derived from the same response,
         * so callers can report which endpoint produced it.
         */
        data class Success(val response: CheckoutResponse, val endPoint: String) :
            CheckoutServiceResult()

        /**
         * Built only for responses that arrived but were not successful; code and reason are never
         * null because missing values fall back to the UNKNOWN constants, while correlationId and
         * rootCauses may be null.
         */
        data class Failure(
            val code: String,
            val reason: String,
            val endPoint: String,
            val responseCode: Int,
            val correlationId: String?,
            val rootCauses: List<CheckoutErrorRootCause>? = null
        ) : CheckoutServiceResult()

        /**
         * Only the endpoint is known here because no response exists; every method below passes
         * the same fixed path literal.
         */
        data class NetworkError(val endPoint: String) : CheckoutServiceResult()
    }

    /**
     * Creates a checkout; unlike updateCheckout it forwards root causes from the error body into
     * Failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun createCheckout(request: CheckoutRequest.CreateRequest): CheckoutServiceResult {
        // execute() blocks the thread until the server answers, so the whole call runs on the IO
        // dispatcher to keep the caller's thread, often main, free.
        return withContext(Dispatchers.IO) {
            try {
                // A new UUID is generated on every invocation, so a repeated attempt carries a
                // different trace id from the one before it.
                val response = checkoutApi.createCheckout(
                    traceId = UUID.randomUUID().toString(),
                    request
                ).execute()

                // isSuccessful is true only for 2xx status codes; a 404 or 500 falls to the else
                // branch, not to the catch.
                if (response.isSuccessful) {
                    // A null body makes this non-null cast throw, and the broad catch below then
                    // reports NetworkError rather than Success.
                    val checkoutResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(checkoutResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    // If the error body cannot be read or lacks an errors block, both code and
                    // reason fall back to "UNKNOWN"; for example a 503 with an empty body gives
                    // Failure("UNKNOWN", "UNKNOWN", path, 503, header value).
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val rootCauses = errorResponse?.errors?.rootCauses
                    // Reads the header case-insensitively; when the server omits it this is null,
                    // which Failure allows.
                    val correlationId = response.headers().get("X-Correlation-Id")
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId, rootCauses)
                }
            } catch (e: Exception) {
                // Because Exception is caught broadly, both I/O errors and exceptions thrown while
                // mapping the response end here, and the fixed path stands in for the one a
                // response would have supplied.
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Updates an existing order's checkout for the given use case; Failure here is built without
     * rootCauses, so that field stays at its null default.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun updateCheckout(
        request: CheckoutRequest.UpdateCheckoutRequest,
        useCase: UpdateCheckoutUseCase,
        orderId: String
    ): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = checkoutApi.updateCheckout(
                    traceId = UUID.randomUUID().toString(),
                    update = useCase,
                    orderId = orderId,
                    updateRequest = request
                ).execute()

                if (response.isSuccessful) {
                    val checkoutResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(checkoutResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val correlationId = response.headers().get("X-Correlation-Id")
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId)
                }
            } catch (e: Exception) {
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Sends payment changes with the use case pinned to UPDATE and checkoutPage set to true, so
     * callers supply only the request and orderId.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun updatePaymentsOnCheckout(
        request: CheckoutRequest.UpdatePaymentsRequest,
        orderId: String
    ): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = checkoutApi.updatePaymentsOnCheckout(
                    traceId = UUID.randomUUID().toString(),
                    updateCheckoutUseCase = UpdateCheckoutUseCase.UPDATE,
                    orderId = orderId,
                    checkoutPage = true,
                    updatePaymentsRequest = request
                ).execute()
                if (response.isSuccessful) {
                    val checkoutResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(checkoutResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val correlationId = response.headers().get("X-Correlation-Id")
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId)
                }
            } catch (e: Exception) {
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Activates a checkout through checkoutPaymentApi rather than checkoutApi, which is also the
     * api that accepts the decline-testing setting as its first argument; root causes are
     * forwarded on failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun activateCheckout(
        request: CheckoutRequest.UpdateCheckoutRequest,
        useCase: UpdateCheckoutUseCase,
        orderId: String,
        isPaymentDeclineTestingEnable: Boolean
    ): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                // A false flag becomes null rather than false, so the api only ever receives true
                // or null for this setting.
                val testPaymentDeclineSetting = (if (isPaymentDeclineTestingEnable) true else null)
                val response = checkoutPaymentApi.activateCheckout(
                    testPaymentDeclineSetting,
                    traceId = UUID.randomUUID().toString(),
                    update = useCase,
                    orderId = orderId,
                    updateRequest = request
                ).execute()

                if (response.isSuccessful) {
                    val checkoutResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(checkoutResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val correlationId = response.headers().get("X-Correlation-Id")
                    val rootCauses = errorResponse?.errors?.rootCauses
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId, rootCauses)
                }
            } catch (e: Exception) {
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Applies a promo request through applyPromo with the caller's use case; failures carry no
     * root causes.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun updatePromoOnCheckout(
        request: CheckoutRequest.PromoCheckoutRequest,
        useCase: UpdateCheckoutUseCase,
        orderId: String
    ): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = checkoutApi.applyPromo(
                    traceId = UUID.randomUUID().toString(),
                    update = useCase,
                    orderId = orderId,
                    promoRequest = request
                ).execute()
                if (response.isSuccessful) {
                    val checkoutResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(checkoutResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val correlationId = response.headers().get("X-Correlation-Id")
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId)
                }
            } catch (e: Exception) {
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Prices a modified order with the use case fixed to MODIFY and no orderId, so the request
     * alone must identify what is being modified; root causes are forwarded on failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun calculateModifyOrder(request: CheckoutRequest.ModifyRequest): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = checkoutApi.calculateModifyOrder(
                    traceId = UUID.randomUUID().toString(),
                    update = UpdateCheckoutUseCase.MODIFY,
                    updateRequest = request
                ).execute()
                if (response.isSuccessful) {
                    val checkoutResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(checkoutResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val rootCauses = errorResponse?.errors?.rootCauses
                    val correlationId = response.headers().get("X-Correlation-Id")
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId, rootCauses)
                }
            } catch (e: Exception) {
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Submits an order modification through checkoutApi with no decline-testing setting, while
     * submitModify sends the same request type through checkoutPaymentApi; this variant also drops
     * root causes on failure.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun submitModifyV1Payment(
        orderId: String,
        request: CheckoutRequest.SubmitModifyRequest
    ): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                val response = checkoutApi.modifyOrder(
                    traceId = UUID.randomUUID().toString(),
                    orderId = orderId,
                    modifyRequest = request
                ).execute()
                if (response.isSuccessful) {
                    val modifyResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(modifyResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val correlationId = response.headers().get("X-Correlation-Id")
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId)
                }
            } catch (e: Exception) {
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Submits an order modification through checkoutPaymentApi, mapping the decline-testing flag
     * to true or null as in activateCheckout, and forwards root causes on failure.
     */
    suspend fun submitModify(
        orderId: String,
        request: CheckoutRequest.SubmitModifyRequest,
        isPaymentDeclineTestingEnable: Boolean
    ): CheckoutServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                val testPaymentDeclineSetting = (if (isPaymentDeclineTestingEnable) true else null)
                val response = checkoutPaymentApi.modifyOrder(
                    testPaymentDeclineSetting,
                    traceId = UUID.randomUUID().toString(),
                    orderId = orderId,
                    modifyRequest = request
                ).execute()
                if (response.isSuccessful) {
                    val modifyResponse = response.body() as CheckoutResponse
                    val endPoint = response.getSanitizedResponsePath(banner)
                    CheckoutServiceResult.Success(modifyResponse, endPoint)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val correlationId = response.headers().get("X-Correlation-Id")
                    val rootCauses = errorResponse?.errors?.rootCauses
                    CheckoutServiceResult.Failure(code, reason, endPoint, responseCode, correlationId, rootCauses)
                }
            } catch (e: Exception) {
                CheckoutServiceResult.NetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Separate result type for the payments lookup, because its success value is a payment rather
     * than a full CheckoutResponse.
     */
    sealed class GetPaymentsServiceResult {
        /**
         * Holds only the unwrapped payment; no endpoint is recorded on success.
         */
        data class Success(val response: CheckoutGetPaymentsResponse.Payment) : GetPaymentsServiceResult()
        /**
         * Field order differs from CheckoutServiceResult.Failure, with responseCode before
         * endPoint, so positional construction must follow this order.
         */
        data class Failure(
            val code: String,
            val reason: String,
            val responseCode: Int,
            val endPoint: String,
            val correlationId: String?
        ) : GetPaymentsServiceResult()
        /**
         * A single object with no endpoint, since a thrown call leaves nothing to report.
         */
        object NetworkError : GetPaymentsServiceResult()
    }

    /**
     * Fetches the payments for an order; unlike the other calls it passes no trace id, only
     * orderId.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun getCheckoutPayments(orderId: String): GetPaymentsServiceResult {
        return withContext(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher for the same blocking reason as the checkout calls,
                // and exceptions from here or from the cast below end as NetworkError.
                val response = checkoutPaymentApi.getCheckoutPayments(orderId).execute()
                if (response.isSuccessful) {
                    // The body is cast to the nested response type and then unwrapped through
                    // data.payment, so a null body or a missing data block throws and ends as
                    // NetworkError.
                    val checkoutPayments = response.body() as CheckoutGetPaymentsResponse.CheckoutGetPaymentsResponse
                    GetPaymentsServiceResult.Success(checkoutPayments.data.payment)
                } else {
                    val errorResponse = response.error()
                    val code = errorResponse?.errors?.code ?: UNKNOWN_ERROR_CODE
                    val reason = errorResponse?.errors?.reason ?: UNKNOWN_ERROR_REASON
                    val responseCode = response.code()
                    val endPoint = response.getSanitizedResponsePath(banner)
                    val correlationId = response.headers().get("X-Correlation-Id")
                    GetPaymentsServiceResult.Failure(code, reason, responseCode, endPoint, correlationId)
                }
            } catch (e: Exception) {
                GetPaymentsServiceResult.NetworkError
            }
        }
    }

    companion object {
        /**
         * Fallback for Failure.code whenever the error body or its code is absent, so callers can
         * match on a fixed string instead of handling null.
         */
        const val UNKNOWN_ERROR_CODE = "UNKNOWN"
        /**
         * Fallback for Failure.reason under the same conditions, kept equal to the code fallback
         * so both fields read "UNKNOWN" together.
         */
        const val UNKNOWN_ERROR_REASON = "UNKNOWN"

        const val PROMISING_FALLOUT = "PROMISING_FALLOUT"
        const val EXPIRED_PROMISE = "EXPIRED_PROMISE"
    }
}
