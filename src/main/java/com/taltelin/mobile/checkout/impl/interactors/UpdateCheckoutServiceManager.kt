/*
 * Submits a checkout to the checkout service, either to activate an order or to submit a
 * modification, and turns the service result into a SubmitResponse. Both public suspend entry
 * points move to the IO dispatcher, build a request from the shared Checkout object (version key,
 * primary card, payment split, summary), read the payment-decline flag from configuration, and
 * call CheckoutServiceManager. Each outcome (success, network error, failure) is mapped to a
 * SubmitResponse. On success the returned checkout response is written back into Checkout. A
 * failure whose first root cause reports a SNAP remaining balance updates the checkout's SNAP card
 * balance.
 */
package com.taltelin.mobile.checkout.impl.interactors

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.Build
import com.taltelin.mobile.checkout.CheckoutPaymentDeclineSetup
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.service.domain.Authorization
import com.taltelin.mobile.checkout.service.domain.CheckoutGiftCard
import com.taltelin.mobile.checkout.service.domain.CheckoutGiftCardPayment
import com.taltelin.mobile.checkout.service.domain.CheckoutPaymentCard
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.checkout.service.domain.CheckoutSnapCard
import com.taltelin.mobile.checkout.service.domain.PaymentDetails
import com.taltelin.mobile.checkout.service.domain.PaymentMethods
import com.taltelin.mobile.checkout.service.domain.SnapProgram
import com.taltelin.mobile.checkout.service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.mobile.walletservice.domain.WalletCardType
import com.taltelin.telemetry.ExceptionLoggingEvent
import com.taltelin.telemetry.Telemeter
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own apart from the injected collaborators, but it reads and writes the
 * injected Checkout, so callers see its snap balance and checkout response change after a submit.
 */
class UpdateCheckoutServiceManager @Inject constructor(
    private val checkoutServiceManager: CheckoutServiceManager,
    private val releaseOrderManager: ReleaseOrderManager,
    private val checkout: Checkout,
    private val telemeter: Telemeter,
    private val build: Build,
    private val configurationManager: ConfigurationManager
) {

    /**
     * The lvt argument is passed through as the PIN that goes into SNAP card payments; a null
     * value only matters when the payment split has a positive EBT amount.
     */
    suspend fun activateOrder(lvt: String? = null): SubmitResponse = withContext(Dispatchers.IO) {
        activateOrderServiceCall(lvt)
    }

    /**
     * isV2Payment picks both the service endpoint and whether the request carries payment
     * authorizations: false sends no payment details and uses the V1 call.
     */
    suspend fun submitModify(
        isV2Payment: Boolean,
        lvt: String? = null
    ): SubmitResponse = withContext(Dispatchers.IO) {
        submitModifyServiceCall(isV2Payment, lvt)
    }

    private suspend fun submitModifyServiceCall(
        isV2Payment: Boolean,
        pin: String?
    ): SubmitResponse {
        // The configuration is read on every call, so a change to the decline setup applies to the
        // next submit without recreating this class.
        val paymentDeclineConfig = configurationManager.getConfiguration(CheckoutPaymentDeclineSetup)
        val isPaymentDeclineFailureEnabled = paymentDeclineConfig.isEnabled

        // The request is built before the service call, so a missing SNAP PIN throws here in debug
        // builds and nothing is sent.
        val request: CheckoutRequest.SubmitModifyRequest = buildSubmitModifyRequest(isV2Payment, pin)

        // Only the V2 call receives the payment-decline flag; the V1 call ignores the
        // configuration read above.
        when (
            val response =
                if (!isV2Payment) {
                    checkoutServiceManager
                        .submitModifyV1Payment(checkout.orderId, request)
                } else {
                    checkoutServiceManager.submitModify(
                        checkout.orderId,
                        request,
                        isPaymentDeclineFailureEnabled
                    )
                }
        ) {
            is CheckoutServiceManager.CheckoutServiceResult.Success -> {
                // Nullable because it can only be assigned inside the let lambda below; the null
                // check afterwards covers a success that carried no checkout data.
                var responseResult: SubmitResponse? = null
                // delete modify basket on success
                releaseOrderManager.deleteModifyBasket()
                // The modify basket has already been deleted by this point, even when the response
                // data or its checkouts are null and a Failure is returned.
                response.response.data?.checkouts?.let { checkoutResponse ->
                    checkout.setCheckoutResponse(checkoutResponse)

                    responseResult =
                        SubmitResponse.Success(
                            checkoutId = checkoutResponse.id,
                            checkoutTotal = checkoutResponse.summary.cost.total.toCostValue() ?: 0.0
                        )
                }
                // A success with no checkouts payload is reported as a Failure with the same -1
                // and empty-code shape as a network error.
                if (responseResult == null) {
                    responseResult =
                        SubmitResponse.Failure(
                            endpoint = response.endPoint, responseCode = -1, // this is an anonymous response we crafted for return purposes
                            code = "", // this is an anonymous response we crafted for return purposes
                            corrId = null,
                            title = null,
                            message = null
                        )
                }
                // Either the let block or the fallback above has assigned a value, so the non-null
                // assertion holds on this path.
                return responseResult!!
            }
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> {
                // A network error has no HTTP code or root cause, so responseCode -1 and an empty
                // code mark a response built on the client side.
                return SubmitResponse.Failure(
                    endpoint = response.endPoint,
                    responseCode = -1, // this is an anonymous response we crafted for return purposes
                    code = "",
                    corrId = null,
                    title = null,
                    message = null
                )
            }
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> {
                var responseResult: SubmitResponse? = null

                // Only the first root cause is read; any further causes in the list do not affect
                // the balance or the message.
                response.rootCauses?.firstOrNull()?.let { rootCause ->
                    rootCause.remainingBalance?.let { remainingBalance ->
                        remainingBalance.snap?.let {
                            // The SNAP balance update is skipped when the checkout has no snap
                            // card, but the Failure below is still built.
                            checkout.snapCard?.snapBalance = it
                        }
                    }
                        rootCause.let {
                            // The last argument is passed by position and fills message with the
                            // root cause's reason.
                            responseResult = SubmitResponse.Failure(
                                endpoint = response.endPoint,
                                responseCode = response.responseCode,
                                code = response.code,
                                corrId = response.correlationId,
                                title = rootCause.title,
                                rootCause.reason
                            )
                        }
                }
                // Reached when rootCauses is null or empty: the service codes are kept while title
                // and message stay null.
                if (responseResult == null) {
                    responseResult =
                        SubmitResponse.Failure(
                            endpoint = response.endPoint, responseCode = response.responseCode,
                            code = response.code, corrId = response.correlationId,
                            title = null, message = null
                        )
                }
                return responseResult!!
            }
        }
    }

    /**
     * Follows the same result mapping as submitModifyServiceCall, but it calls activateCheckout
     * with the ACTIVATE use case and does not touch the modify basket.
     */
    private suspend fun activateOrderServiceCall(
        pin: String? = null
    ): SubmitResponse {
        // Here the request is built before the configuration is read, so a debug-build PIN
        // exception is thrown before any configuration access.
        val request: CheckoutRequest.UpdateCheckoutRequest = buildSubmitOrderRequest(pin)

        val paymentDeclineConfig = configurationManager.getConfiguration(CheckoutPaymentDeclineSetup)
        val isPaymentDeclineFailureEnabled = paymentDeclineConfig.isEnabled

        // Each branch of the when assigns this single variable, and the method returns it once at
        // the end.
        var response: SubmitResponse? = null
        when (
            val responseResult =
                checkoutServiceManager
                    .activateCheckout(
                        request,
                        UpdateCheckoutUseCase.ACTIVATE,
                        checkout.orderId,
                        isPaymentDeclineFailureEnabled
                    )
        ) {
            is CheckoutServiceManager.CheckoutServiceResult.Success -> {
                // Stores the returned checkout in Checkout before building the Success, so later
                // requests use the updated state.
                responseResult.response.data?.checkouts?.let { checkoutResponse ->
                    checkout.setCheckoutResponse(checkoutResponse)
                    response = SubmitResponse.Success(
                        checkoutId = checkoutResponse.id,
                        checkoutTotal = checkoutResponse.summary.cost.total.toCostValue() ?: 0.0
                    )
                }

                if (response == null) {
                    response =
                        SubmitResponse.Failure(
                            endpoint = responseResult.endPoint, responseCode = -1, // this is an anonymous response we crafted for return purposes
                            code = "", // this is an anonymous response we crafted for return purposes
                            corrId = null,
                            title = null,
                            message = null
                        )
                }
            }
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> {
                response =
                    SubmitResponse.Failure(
                        endpoint = responseResult.endPoint,
                        responseCode = -1, // this is an anonymous response we crafted for return purposes
                        code = "",
                        corrId = null,
                        title = null,
                        message = null
                    )
            }
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> {
                // As in the modify flow, a SNAP remaining balance in the first root cause is
                // copied onto the checkout's snap card before the Failure is built.
                responseResult.rootCauses?.firstOrNull()?.let { rootCause ->
                    rootCause.remainingBalance?.let { remaingBalance ->
                        remaingBalance.snap?.let {
                            checkout.snapCard?.snapBalance = it
                        }
                    }

                    rootCause.let {
                        response =
                            SubmitResponse.Failure(
                                endpoint = responseResult.endPoint,
                                responseCode = responseResult.responseCode,
                                code = responseResult.code,
                                corrId = responseResult.correlationId,
                                title = rootCause.title,
                                message = rootCause.reason
                            )
                    }
                }
                if (response == null) {
                    response =
                        SubmitResponse.Failure(
                            endpoint = responseResult.endPoint,
                            responseCode = responseResult.responseCode,
                            code = responseResult.code,
                            corrId = responseResult.correlationId,
                            title = null,
                            message = null
                        )
                }
            }
        }

        // Every branch of the when above ends with the variable assigned, including the fallbacks
        // for missing data or root causes.
        return response!!
    }

    /**
     * Precondition: primaryCard is either EbtAtPickup or a WalletCard, because the false branch
     * casts it to WalletCard. EBT at pickup sends only the ebt flag with no payment methods.
     */
    private fun buildSubmitOrderRequest(
        pin: String?
    ): CheckoutRequest.UpdateCheckoutRequest {
        val isEbtAtCheckout = checkout.primaryCard is PaymentMethod.EbtAtPickup
        return when (isEbtAtCheckout) {
            true -> {
                val paymentDetails = PaymentDetails(ebt = true)

                CheckoutRequest.UpdateCheckoutRequest(
                    versionKey = checkout.checkoutVersionKey,
                    paymentDetails = paymentDetails
                )
            }

            false -> {
                val paymentMethods = getPaymentMethods(checkout.primaryCard as PaymentMethod.WalletCard, pin)
                val paymentDetails =
                    PaymentDetails(ebt = false, paymentMethods = paymentMethods)

                CheckoutRequest.UpdateCheckoutRequest(
                    versionKey = checkout.checkoutVersionKey,
                    paymentDetails = paymentDetails
                )
            }
        }
    }

    /**
     * Builds the payment methods from the primary card plus the split: gift cards and the SNAP
     * card come from paymentSplit, and the primary card's amount comes from getPrimaryCard.
     */
    private fun getPaymentMethods(
        primaryCardOnCheckout: PaymentMethod.WalletCard,
        pin: String? = null
    ): PaymentMethods {
        val checkoutPayments = getPrimaryCard(primaryCardOnCheckout)
        // Null when there is no payment split, and an empty list when the split has no gift-card
        // entries.
        val giftCards =
            checkout.paymentSplit
                ?.mapNotNull {
                    if (it.paymentType == PaymentType.GIFT_CARD) {
                        CheckoutGiftCardPayment(it.amountToAuthorize, CheckoutGiftCard(it.id))
                    } else {
                        null
                    }
                }

        val snapPayment =
            checkout.paymentSplit?.firstOrNull { it.paymentType == PaymentType.EBT_CARD }
        val snapCards =
            snapPayment?.let {
                val snapAmount = it.amountToAuthorize.toCostValue()

                // Elvis binds tighter than the comparison, so this is (snapAmount ?: 0.0) > 0. An
                // amount of 0.00 or one that cannot be converted gives 0.0, so no SNAP card is
                // sent.
                if (snapAmount ?: 0.0 > 0) {
                    // In release builds the missing PIN is only recorded, and the SNAP card is
                    // still sent with encryptedPin set to null.
                    if (pin == null) {
                        val exception = IllegalStateException(
                            "Customer with a SNAP card was missing their PIN when submitting an order."
                        )
                        if (build.isDebug()) {
                            throw exception
                        }
                        telemeter.record(
                            ExceptionLoggingEvent.NonFatalExceptionEvent(
                                "Customer with a SNAP card was missing their PIN when submitting an order.",
                                exception
                            )
                        )
                    }

                    // With no snap card on the checkout, no EBT card is sent even when the split
                    // has a positive SNAP amount. Precondition: snapCard is a WalletCard, because
                    // of the cast below.
                    checkout.snapCard?.let { snapCard ->
                        listOf(
                            CheckoutSnapCard(
                                amount = snapPayment.amountToAuthorize,
                                card = (snapCard as PaymentMethod.WalletCard).paymentV2Data,
                                encryptedPin = pin,
                                program = SnapProgram.SNAP
                            )
                        )
                    }
                } else {
                    null
                }
            }

        // The same primary-card list goes into exactly one of achs or bankCards, chosen by isACH.
        val achCard = if (primaryCardOnCheckout.isACH) checkoutPayments else null
        val bankOrCard = if (!primaryCardOnCheckout.isACH) checkoutPayments else null

        return PaymentMethods(
            achs = achCard,
            bankCards = bankOrCard,
            giftCards = giftCards,
            ebtCards = snapCards
        )
    }

    /**
     * Takes the primary card's amount from the split entry whose type matches the card. For
     * example, a non-ACH card with a split of BANK_CARD 40.00 and GIFT_CARD 10.00 authorizes
     * 40.00. With no split, or no matching entry, it uses the checkout summary total.
     */
    private fun getPrimaryCard(primaryCardOnCheckout: PaymentMethod.WalletCard): List<CheckoutPaymentCard> {
        val primaryAmount = when {
            checkout.paymentSplit != null -> {
                when {
                    primaryCardOnCheckout.walletCardType == WalletCardType.ACH ||
                            primaryCardOnCheckout.walletCardType == WalletCardType.ACH_LEGACY
                    -> checkout.paymentSplit!!.firstOrNull { it.paymentType == PaymentType.ACH_CARD }

                    else -> checkout.paymentSplit!!.firstOrNull { it.paymentType == PaymentType.BANK_CARD }
                }?.amountToAuthorize
            }
            else -> null
        } ?: checkout.summary.cost.total

        return listOf(CheckoutPaymentCard(primaryAmount, primaryCardOnCheckout.paymentV2Data))
    }

    private fun buildSubmitModifyRequest(
        isV2Payment: Boolean,
        pin: String?
    ): CheckoutRequest.SubmitModifyRequest {
        // A new formatter is created for each call, so no SimpleDateFormat instance is shared
        // between threads. Locale.US keeps the year-month-day digits in ASCII.
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val dob = checkout.alcoholDateOfBirth?.let { formatter.format(it) }
        // Without an alcohol date of birth, both the buyer and the fulfillment contact are null,
        // but the fulfillment is still sent with modifiableUntil.
        val buyer =
            dob?.let {
                CheckoutRequest.SubmitModifyRequest.Buyer(it)
            }

        val checkoutContact = dob?.let {
            CheckoutRequest.SubmitModifyRequest.CheckoutContact(dob)
        }
        val checkoutFeffillment =
            CheckoutRequest.SubmitModifyRequest.CheckoutFulfillment(
                contact = checkoutContact,
                modifiableUntil = checkout.modifiableUntil
            )

        // V1 modifications send no payment details, so no PIN check runs for them.
        val paymentDetails: PaymentDetails? = if (isV2Payment) buildPaymentDetails(pin) else null

        // Null line items are sent as an empty list and a null checksum as an empty string rather
        // than being omitted.
        return CheckoutRequest.SubmitModifyRequest(
            versionKey = checkout.checkoutVersionKey,
            lineItems = checkout.checkoutLineItemsNullable ?: emptyList(),
            buyer = buyer,
            priceAdjustment = checkout.getPriceAdjustment(),
            fulfillment = checkoutFeffillment,
            summary = checkout.summary,
            checksum = checkout.checksum ?: "",
            paymentDetails = paymentDetails
        )
    }

    /**
     * Unlike the activation flow, a modification re-authorizes existing payments: each split entry
     * becomes an Authorization by id and amount. A null split yields an empty authorization list.
     */
    private fun buildPaymentDetails(pin: String?): PaymentDetails {
        val isEbtAtCheckout = checkout.primaryCard is PaymentMethod.EbtAtPickup

        if (isEbtAtCheckout) {
            return PaymentDetails(ebt = true)
        } else {
            // WalletCards (non-EBT)

            val authorizations: MutableList<Authorization> = mutableListOf()
            checkout.paymentSplit?.forEach {
                if (it.paymentType == PaymentType.EBT_CARD) {
                    // checkout has snap (EBT over internet)
                    if (pin == null && (it.amountToAuthorize.toCostValue() ?: 0.0) > 0) {
                        // This check runs only for EBT entries with a positive amount; a
                        // zero-amount EBT entry passes even without a PIN.
                        val exception = IllegalStateException(
                            "Customer with a SNAP card was missing their PIN when submitting an order modification."
                        )
                        if (build.isDebug()) {
                            throw exception
                        }
                        telemeter.record(
                            ExceptionLoggingEvent.NonFatalExceptionEvent(
                                "Customer with a SNAP card was missing their PIN when submitting an order modification.",
                                exception
                            )
                        )
                    }
                    // EBT authorizations carry the PIN (null in release builds if it was missing),
                    // while the other payment types are sent without one.
                    authorizations += Authorization(
                        it.id,
                        it.amountToAuthorize,
                        pin
                    )
                } else {
                    authorizations += Authorization(
                        it.id,
                        it.amountToAuthorize
                    )
                }
            }
            val authorizationPaymentMethod = PaymentMethods(
                existingAuthorizations = authorizations
            )

            // Carries the payment version key with the authorizations, next to the checkout
            // version key that the request itself sends.
            return PaymentDetails(
                paymentMethods = authorizationPaymentMethod,
                paymentVersionKey = checkout.paymentVersionKey
            )
        }
    }

    /**
     * Result handed back to callers. Success carries the new checkout id and total, and Failure
     * carries the service details needed to report the error.
     */
    sealed class SubmitResponse {
        data class Success(val checkoutId: String, val checkoutTotal: Double) : SubmitResponse()
        /**
         * responseCode is -1 and code is empty when the Failure was built locally for a network
         * error or an empty success, rather than coming from a service error.
         */
        data class Failure(
            val endpoint: String,
            val responseCode: Int,
            val code: String,
            val corrId: String? = null,
            val title: String?,
            val message: String?
        ) : SubmitResponse()
    }

    companion object {
        const val NETWORK_FAILURE = "Network Failure"
    }
}
