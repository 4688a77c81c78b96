/*
 * Releases a modified order and discards its modifiable basket, running each blocking execute()
 * call on the injected dispatcher. releaseOrderV6 checks that both ids are present and builds a
 * request that uses the card as the payment method. It returns an OrderResultWrapper that holds
 * either a result or an exception, plus the HTTP status, or -1 when no response came back. Failed
 * responses go through createException, which maps the problem area in a 409 conflict's detail to
 * a specific exception type and turns any other status into a generic ApplicationException. All
 * fields are vals, so nothing changes between calls.
 */
package com.taltelin.mobile.checkout.impl.interactors

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.service.endpoint.AtlasCartsApi
import com.taltelin.mobile.checkout.model.exceptions.FeesException
import com.taltelin.mobile.checkout.model.exceptions.FraudException
import com.taltelin.mobile.checkout.model.exceptions.ItemException
import com.taltelin.mobile.checkout.model.exceptions.PaymentException
import com.taltelin.mobile.checkout.model.exceptions.ReservationException
import com.taltelin.mobile.checkout.model.exceptions.RetryException
import com.taltelin.mobile.checkout.model.exceptions.StoreException
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.checkout.provider.domain.OrderResultWrapper
import com.taltelin.mobile.checkout.provider.domain.ReleaseOrderResult
import com.taltelin.mobile.checkout.provider.release_order.PaymentMethod
import com.taltelin.mobile.checkout.provider.release_order.ReleaseOrderRequest
import com.taltelin.mobile.checkout.provider.release_order.ReleaseOrderResponseV6
import com.taltelin.mobile.dagger.IoDispatcher
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.DetailItem
import java.io.IOException
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Contains logic that interacts with the modify release payment service.
 */
@Suppress("SwallowedException")
@StabilityInferred(parameters = 0)
class ReleaseOrderManager @Inject constructor(
    private val checkoutService: CheckoutService,
    private val taltelinBanner: TaltelinBanner,
    private val atlasCartApi: AtlasCartsApi,
    private val cartHelper: CartHelper,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) {

    companion object {
        /**
         * Used as both the error text and the user text when an IOException ends the release call.
         */
        const val NETWORK_FAILURE = "Network Failure"
    }

    /**
     * Calls the delete cart endpoint
     */
    suspend fun deleteModifyBasket(): Boolean =
        withContext(dispatcher) {
            // execute() blocks, which is why this runs inside withContext(dispatcher). Nothing is
            // caught here, so an IOException reaches the caller instead of becoming false.
            val response = atlasCartApi
                .deleteCart(
                    basketId = cartHelper.getBasketId(BasketType.MODIFIABLE)
                ).execute()
            // Only the HTTP status decides the result, and the response body is ignored.
            response.isSuccessful
        }

    /**
     * Calls the v6 release order endpoint
     */
    suspend fun releaseOrderV6(cardId: String?, orderId: String?): OrderResultWrapper=
        withContext(dispatcher) {
            // The null check, request building and blocking request all run on the injected
            // dispatcher.
            releaseOrderServiceCall(cardId = cardId, orderId = orderId)
        }

    private fun releaseOrderServiceCall(cardId: String?, orderId: String?): OrderResultWrapper {
        // Both ids are required. If either is missing, the call returns code -1 and makes no
        // network request.
        if (cardId == null || orderId == null) {
            return OrderResultWrapper(
                orderResult = null,
                exception = ApplicationException(
                    "No Payment Method Selected",
                    "No Payment Method Selected"
                ),
                -1
            )
        }

        val paymentMethod = PaymentMethod(id = cardId)
        val modifyReleasePaymentRequest = ReleaseOrderRequest(
            paymentMethod = paymentMethod,
            orderId = orderId
        )

        // Only IOException is caught. Any other throwable, such as one from the !! below,
        // propagates out of releaseOrderV6.
        try {
            val response = checkoutService.releaseOrderV6(
                request = modifyReleasePaymentRequest
            ).execute()

            val orderResultWrapper = if (response.isSuccessful) {
                // A successful response is assumed to carry a body, so a null body throws
                // NullPointerException here.
                val orderResult = createOrderResultV6(response.body()!!)

                OrderResultWrapper(orderResult, null, response.code())
            } else {
                // The parsed error body may be null, and createException handles that case.
                val errorResponse = response.error()
                val errorResult = createException(
                    errorResponse,
                    response.getSanitizedResponsePath(taltelinBanner),
                    response.code()
                )

                // The result stays null and the real status is kept, for example 409 together with
                // a StoreException.
                OrderResultWrapper(null, errorResult, response.code())
            }

            return orderResultWrapper
        } catch (e: IOException) {
            // -1 shows that there is no HTTP status because the request failed before any response
            // arrived.
            return OrderResultWrapper(
                orderResult = null,
                exception = ApplicationException(NETWORK_FAILURE, e, NETWORK_FAILURE),
                -1
            )
        }
    }

    /**
     * Only orderId and orderTotal are copied from the v6 response.
     */
    private fun createOrderResultV6(response: ReleaseOrderResponseV6): ReleaseOrderResult =
        ReleaseOrderResult(response.orderId, response.orderTotal)

    private fun createException(
        errorResponse: BaseDetailErrorResponse?,
        url: String,
        httpCode: Int
    ): ApplicationException {
        // Only 409 Conflict is inspected for details. For example, a 500 becomes "Unexpected
        // response from release order" with code "500".
        val exception = when (httpCode) {
            HttpURLConnection.HTTP_CONFLICT -> {
                val errorDetail = errorResponse?.detail
                // A conflict with no error body, or a body without detail, falls back to a generic
                // exception that records the url and code.
                if (errorDetail == null) {
                    ApplicationException("Unknown release conflict with no details", url, httpCode.toString())
                } else {
                    // Each listed problem area maps to its own exception subtype, so callers can
                    // branch on the type. Each subtype receives the detail, the sanitized url and
                    // the code as a string.
                    when (errorDetail.problemArea) {
                        DetailItem.ProblemArea.STORE -> {
                            StoreException(errorDetail, url, httpCode.toString())
                        }
                        DetailItem.ProblemArea.ITEM -> {
                            ItemException(errorDetail, url, httpCode.toString())
                        }
                        DetailItem.ProblemArea.FEES -> {
                            FeesException(errorDetail, url, httpCode.toString())
                        }
                        DetailItem.ProblemArea.FRAUD -> {
                            FraudException(errorDetail, url, httpCode.toString())
                        }
                        DetailItem.ProblemArea.RESERVATION -> {
                            ReservationException(errorDetail, url, httpCode.toString())
                        }
                        DetailItem.ProblemArea.PAYMENT -> {
                            PaymentException(errorDetail, url, httpCode.toString())
                        }
                        DetailItem.ProblemArea.RETRY -> {
                            RetryException(errorDetail, url, httpCode.toString())
                        }
                        else -> {
                            // Any other problem area keeps the server's error and user-facing
                            // messages and records the url as the dimension.
                            ApplicationException(
                                errorMessage = errorDetail.errorMessage,
                                userMessage = errorDetail.userFacingMessage,
                                dimension = url,
                                code = httpCode.toString()
                            )
                        }
                    }
                }
            }
            else -> {
                ApplicationException("Unexpected response from release order", url, httpCode.toString())
            }
        }
        return exception
    }
}
