/*
 * Wraps the quote and promise HTTP calls in suspend functions. Each function runs a blocking
 * execute() on the IO dispatcher and maps every outcome to a sealed result. The result is either a
 * success with a possibly null payload, a failure with the error code, reason, HTTP status,
 * sanitized path and correlation id, or a network error on IOException. getQuotes first checks
 * that an address or a location was given, then builds request items and cart products from the
 * cart items. createPromise only sends quote option ids.
 */
package com.taltelin.mobile.checkout.impl.interactors

import com.taltelin.mobile.alayer.ALayerErrorResponse
import com.taltelin.mobile.alayer.address.Location
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.model.LocaleWrapper
import com.taltelin.mobile.checkout.model.Promise
import com.taltelin.mobile.checkout.model.PromiseRequest
import com.taltelin.mobile.checkout.model.PromisesResponse
import com.taltelin.mobile.checkout.model.QuoteAddressContract
import com.taltelin.mobile.checkout.model.QuoteProductInCart
import com.taltelin.mobile.checkout.model.QuoteProductWrapper
import com.taltelin.mobile.checkout.model.QuoteRequest
import com.taltelin.mobile.checkout.model.QuoteRequestItem
import com.taltelin.mobile.checkout.model.Quotes
import com.taltelin.mobile.checkout.service.QuotesAndPromisingApi
import com.taltelin.mobile.http.getSanitizedResponsePath
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuotesAndPromisingServiceManager @Inject constructor(
    private val quotesAndPromisingApi: QuotesAndPromisingApi,
    private val banner: TaltelinBanner
) {

    /**
     * A sealed class holding all possible results from the promising service:
     * API success with valid data, API failure, or a general network error
     */
    sealed class PromisingServiceResult {
        /**
         * Holds null when the body, its data or its promises are missing, so a success does not
         * guarantee a promise.
         */
        data class Success(val promise: Promise?) : PromisingServiceResult()

        /**
         * Code and reason become "UNKNOWN" when the error body or its errors are absent, and
         * correlationId is null when the response has no X-Correlation-Id header.
         */
        data class Failure(
            val code: String,
            val reason: String,
            val responseCode: Int,
            val endPoint: String,
            val correlationId: String? = null
        ) : PromisingServiceResult()

        /**
         * Returned only for an IOException thrown by execute(); any other exception reaches the
         * caller.
         */
        object NetworkError : PromisingServiceResult()
    }

    suspend fun createPromise(
        quoteOptionIds: List<String>,
        checkoutType: CheckoutType
    ): PromisingServiceResult {
        // execute() blocks its thread until the response arrives, so the whole call runs on the IO
        // dispatcher rather than the caller's.
        return withContext(Dispatchers.IO) {
            try {
                val response = quotesAndPromisingApi.createPromise(
                    PromiseRequest(quoteOptionIds), checkoutType.toModalityType()
                ).execute()
                if (response.isSuccessful) {
                    val responseBody: PromisesResponse? = response.body()
                    // The chained safe calls turn any missing level of the body into a
                    // Success(null) rather than an exception.
                    PromisingServiceResult.Success(responseBody?.data?.promises)
                } else {
                    val errorResponse: ALayerErrorResponse? = response.error()
                    PromisingServiceResult.Failure(
                        errorResponse?.errors?.code ?: "UNKNOWN",
                        errorResponse?.errors?.reason ?: "UNKNOWN",
                        response.code(),
                        response.getSanitizedResponsePath(banner),
                        response.headers()["X-Correlation-Id"]
                    )
                }
            } catch (exception: IOException) {
                PromisingServiceResult.NetworkError
            }
        }
    }

    /**
     * A sealed class holding all possible results from the quote service:
     * API success with valid data, API failure, or a general network error
     */
    sealed class QuotesServiceResult {

        data class Success(val quotes: Quotes?) : QuotesServiceResult()

        data class Failure(
            val code: String,
            val reason: String,
            val responseCode: Int,
            val endPoint: String,
            val correlationId: String? = null
        ) : QuotesServiceResult()

        object NetworkError : QuotesServiceResult()
    }

    /**
     * Requests a quote from the Quote Service for the provided [CartItem]s, Address, and checkout
     * type
     */
    suspend fun getQuotes(
        location: Location?,
        checkoutAddress: QuoteAddressContract?,
        shippingCartItems: List<CartItem>,
        checkoutType: CheckoutType
    ): QuotesServiceResult {
        // Throws IllegalStateException before any network work when both are null; either one
        // alone may be null, and both are passed on to LocaleWrapper.
        check(location != null || checkoutAddress != null) {
            "Must pass an Address or a Location to get quotes"
        }

        return withContext(Dispatchers.IO) {
            quoteServiceCall(location, checkoutAddress, shippingCartItems, checkoutType)
        }
    }

    private fun quoteServiceCall(
        location: Location?,
        checkoutAddress: QuoteAddressContract?,
        shippingCartItems: List<CartItem>,
        checkoutType: CheckoutType
    ): QuotesServiceResult {
        // Both lists get exactly one entry per cart item, in cart order, so index i in each
        // describes the same item.
        val items = mutableListOf<QuoteRequestItem>()
        val productsInCart = mutableListOf<QuoteProductInCart>()

        shippingCartItems.forEach { cartItem ->
            items.add(
                QuoteRequestItem(
                    upc = cartItem.upc,
                    // The cart's products carry no retailer id, hazard, package or weight data.
                    productId = null,
                    product = QuoteProductWrapper(isAlcohol = cartItem.isAlcohol)
                )
            )
            productsInCart.add(
                QuoteProductInCart(
                    upc = cartItem.upc,
                    offerId = cartItem.fulfillmentDetails.firstOrNull {
                        // The offer is always taken from the first fulfillment detail of the ship
                        // modality, whatever checkoutType is. offerId stays null when no such
                        // detail or seller info exists.
                        it.isOfModality(CheckoutType.SHIP.toModalityType())
                    }?.sellerInfo?.offerId,
                    quantity = cartItem.cartQuantity
                )
            )
        }

        // Carries whichever of address and location is non-null. The check in getQuotes guarantees
        // at least one of them.
        val localeWrapper = LocaleWrapper(checkoutAddress, location)

        return try {
            val response = quotesAndPromisingApi.getQuotes(
                QuoteRequest(
                    locale = localeWrapper,
                    products = items,
                    productsInCart = productsInCart
                ),
                checkoutType.toModalityType()
            ).execute()

            if (response.isSuccessful) {
                // As with promises, a missing body or data yields Success(null).
                QuotesServiceResult.Success(response.body()?.data?.quotes)
            } else {
                val errorResponse: ALayerErrorResponse? = response.error()
                // Removes every bracketed run of digits from the reason. For example, "Bad item
                // [3] at [12]" becomes "Bad item  at ", keeping the surrounding spaces. Only the
                // reason is cleaned this way; the error code and the promise failures are left as
                // received.
                val regex = Regex("\\[\\d+]")
                QuotesServiceResult.Failure(
                    errorResponse?.errors?.code ?: "UNKNOWN",
                    regex.replace(errorResponse?.errors?.reason ?: "UNKNOWN",""),
                    response.code(),
                    response.getSanitizedResponsePath(banner),
                    response.headers()["X-Correlation-Id"]
                )
            }
        } catch (exception: IOException) {
            // Unlike getQuotes' state check, a failed connection or read does not throw to the
            // caller but comes back as this result.
            QuotesServiceResult.NetworkError
        }
    }
}
