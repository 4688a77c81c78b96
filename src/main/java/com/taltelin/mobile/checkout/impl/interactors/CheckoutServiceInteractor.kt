/*
 * Builds requests for the v2 checkout service and writes its replies back into the shared checkout
 * state. The public suspend entry points cover creating an order, calculating a modify order, and
 * updating promotions, tips and payments. Each one assembles its request from the injected
 * Checkout, the cart and quote helpers, the customer profile and the flash-sale basket, then sends
 * it through CheckoutServiceManager on Dispatchers.IO. Each of the three result kinds (Success,
 * Failure, NetworkError) is mapped to a sealed status type for that operation. Every success that
 * carries a checkouts payload goes through handleV2SuccessResponse, which sets the order id that
 * the later promotion, tip and payment calls target.
 */
package com.taltelin.mobile.checkout.impl.interactors

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.alayer.address.AddressContract
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.CheckoutPrice
import com.taltelin.mobile.cart.domain.OriginalPrice
import com.taltelin.mobile.cart.domain.alayer.SubstitutionPolicy
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.CheckoutUpdatePaymentsOnOrderCreate
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.provider.createorder.ItemWithWarning
import com.taltelin.mobile.checkout.service.domain.Buyer
import com.taltelin.mobile.checkout.service.domain.CheckoutCart
import com.taltelin.mobile.checkout.service.domain.CheckoutContact
import com.taltelin.mobile.checkout.service.domain.CheckoutFulfillment
import com.taltelin.mobile.checkout.service.domain.CheckoutProduct
import com.taltelin.mobile.checkout.service.domain.CheckoutRequest
import com.taltelin.mobile.checkout.service.domain.CheckoutResponse
import com.taltelin.mobile.checkout.service.domain.Coordinates
import com.taltelin.mobile.checkout.service.domain.CouponType
import com.taltelin.mobile.checkout.service.domain.LineItem
import com.taltelin.mobile.checkout.service.domain.Meta
import com.taltelin.mobile.checkout.service.domain.ProductPriceRequest
import com.taltelin.mobile.checkout.service.domain.ToBeChargedPayment
import com.taltelin.mobile.checkout.service.domain.UpdateCheckoutUseCase
import com.taltelin.mobile.checkout.service.manager.CheckoutServiceManager
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.flashsales.domain.FlashSaleBasket
import com.taltelin.mobile.modality.domain.Address
import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.stringresult.Literal
import com.taltelin.telemetry.CrashlyticsLoggingEvents
import com.taltelin.telemetry.Telemeter

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no per-order state of its own; everything an order needs lives in the injected Checkout
 * and ClickListCheckout objects, which these methods both read and overwrite.
 */
@Suppress("LargeClass", "TooManyFunctions")
class CheckoutServiceInteractor @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val checkoutServiceManager: CheckoutServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val cartHelper: CartHelper,
    private val quoteItemHelper: QuoteItemHelper,
    private val createOrderAnalyticManager: CreateOrderAnalyticsManager,
    private val checkout: Checkout,
    private val flashSaleBasket: FlashSaleBasket,
    private val telemeter: Telemeter,
    private val configurationManager: ConfigurationManager
) {
    companion object {
        /**
         * Public, unlike the other codes; the two private fallout codes below are compared against
         * the service error code in the failure branches.
         */
        const val FLASH_SALE_FALLOUT = "FLASH_SALE_FALLOUT"
        private const val PROMISING_FALLOUT = "PROMISING_FALLOUT"
        private const val ITEM_FALLOUT = "ITEM_FALLOUT"

        /**
         * Sent as request properties: create requests carry both checkoutVersion and
         * paymentVersion, modify requests only paymentVersion, and the success handler compares
         * the returned paymentVersion with PAYMENT_VERSION_2.
         */
        private const val CHECKOUT_VERSION = "2"
        private const val CHECKOUT_VERSION_NAME = "checkoutVersion"
        private const val PAYMENT_VERSION_NAME = "paymentVersion"
        private const val PAYMENT_VERSION_1 = "1"
        private const val PAYMENT_VERSION_2 = "2"
    }

    /**
     * Marks the order as v2 and clears the payment methods held on Checkout before the request is
     * built, so the create request is assembled after that reset; building and sending both run on
     * Dispatchers.IO.
     */
    suspend fun createOrder(): CreateOrderStatus = withContext(Dispatchers.IO) {
        checkout.isV2CheckoutOrder = true
        checkout.clearPaymentMethods()
        createOrderServiceCall()
    }

    /**
     * Sends a modify request with no payments field; the line items come from the cart for the
     * checkout's modality rather than from the selected quote option.
     */
    suspend fun calculateModifyOrder(): CalculateModifyStatus = withContext(Dispatchers.IO) {
        checkout.isV2CheckoutOrder = true
        modifyOrderServiceCall()
    }

    /**
     * The split is built on the caller's dispatcher before switching to IO; an empty split becomes
     * null, so the request's payments field is null rather than an empty list.
     */
    suspend fun updatePromotion(request: CheckoutRequest.PromoCheckoutRequest): LegacyCreateOrderServiceManager.CreateOrderState {

        val paymentSplit = buildPaymentSplitList()
        val requestToSend = request.copy(
            payments = if (paymentSplit.isNotEmpty()) {
                paymentSplit
            } else {
                null
            }
        )

        return withContext(Dispatchers.IO) {
            updatePromotionServiceCall(requestToSend)
        }
    }

    /**
     * Handles payments exactly as updatePromotion does; the tip itself arrives already set in the
     * caller's request.
     */
    suspend fun updateTipAmount(request: CheckoutRequest.UpdateCheckoutRequest): TipUpdateStatus {

        val paymentSplit = buildPaymentSplitList()
        val requestToSend = request.copy(
            payments = if (paymentSplit.isNotEmpty()) {
                paymentSplit
            } else {
                null
            }
        )

        return withContext(Dispatchers.IO) { updateTipServiceCall(requestToSend) }
    }

    /**
     * Reached only for MODIFIABLE baskets: reruns the modify calculation with the given payments
     * and collapses the outcome, so the specific modify error type is lost and the Error carries
     * no details.
     */
    private suspend fun updatePaymentsOnModifyOrder(updated: List<ToBeChargedPayment>): PaymentUpdateStatus {
        val status = withContext(Dispatchers.IO) {
            modifyOrderServiceCall(updated)
        }

        return when (status) {
            is CalculateModifyStatus.Success -> PaymentUpdateStatus.Success
            is CalculateModifyStatus.Error -> PaymentUpdateStatus.Error()
        }
    }

    /**
     * Builds entries in a fixed order: primary card, then each gift card, then the SNAP/EBT card.
     * For example, a primary card, two gift cards and a SNAP card give four entries in that order,
     * and with none of them the list is empty. The SNAP amount is the argument when given,
     * otherwise amountToAuthorize of the first EBT entry in checkout.paymentSplit, otherwise null.
     */
    private fun buildPaymentSplitList(snapSplitAmount: String? = null): List<ToBeChargedPayment> {

        val newPaymentSplit = mutableListOf<ToBeChargedPayment>()

        // add non-snap credit/debit
        checkout.primaryCard?.let {
            // Precondition: primaryCard must be a WalletCard, because any other PaymentMethod
            // subtype makes this cast throw ClassCastException.
            val primaryCard = it as PaymentMethod.WalletCard
            newPaymentSplit.add(
                ToBeChargedPayment(
                    id = primaryCard.paymentData.id,
                    paymentType = primaryCard.paymentV2Data.paymentType
                )
            )
        }

        // add gift cards
        checkout.giftCards.forEach {
            // Gift cards are identified by their number and report their remaining balance; no
            // amount is set for them here.
            newPaymentSplit.add(
                ToBeChargedPayment(
                    id = it.number,
                    paymentType = PaymentType.GIFT_CARD,
                    balance = it.remainingBalance
                )
            )
        }

        // add snap/ebt card
        checkout.snapCard?.let { card ->
            val snapCard = card as PaymentMethod.WalletCard
            // The SNAP card is also cast to WalletCard, and its entry always sends a null
            // authorizedAmount.
            newPaymentSplit.add(
                ToBeChargedPayment(
                    id = snapCard.paymentData.id,
                    paymentType = PaymentType.EBT_CARD,
                    amount = snapSplitAmount
                        ?: (checkout.paymentSplit?.firstOrNull { it.paymentType == PaymentType.EBT_CARD })?.amountToAuthorize,
                    balance = snapCard.snapData?.balance,
                    authorizedAmount = null
                )
            )
        }

        return newPaymentSplit
    }

    /**
     * For a FULFILLABLE basket the split comes from the currently selected payments. Otherwise it
     * is rebuilt from checkout.paymentsOnOrder, and it stays empty if that is null. Where the
     * split goes then depends on basket type: MODIFIABLE reruns the modify calculation, and every
     * other type updates payments on the checkout.
     */
    suspend fun updatePaymentSplitAfterPaymentChange(
        snapAmount: String? = null,
        updatePayment: Boolean = false
    ): PaymentUpdateStatus {
        val paymentSplit = mutableListOf<ToBeChargedPayment>()

        // Build the payment split list
        if (checkout.basketType == BasketType.FULFILLABLE) {
            paymentSplit.addAll(buildPaymentSplitList(snapAmount))
        } else {
            // Groups are mapped in a fixed order (ACH, bank cards, gift cards, EBT cards), and
            // each entry takes its first transaction's id and its authorized amount; an entry with
            // an empty transaction list makes first() throw NoSuchElementException.
            checkout.paymentsOnOrder?.let { paymentsOnOrder ->
                // Convert paymentOnOrder to ToBeChargedPayment before sending to Service
                paymentSplit.addAll(
                    paymentsOnOrder.achs.map {
                        ToBeChargedPayment(
                            it.transactions.first().id,
                            PaymentType.ACH_CARD,
                            amount = null,
                            balance = null,
                            authorizedAmount = it.amounts.authorized
                        )
                    }
                )
                paymentSplit.addAll(
                    paymentsOnOrder.bankCards.map {
                        ToBeChargedPayment(
                            it.transactions.first().id,
                            PaymentType.BANK_CARD,
                            amount = null,
                            balance = null,
                            authorizedAmount = it.amounts.authorized
                        )
                    }
                )
                paymentSplit.addAll(
                    paymentsOnOrder.giftCards.map {
                        ToBeChargedPayment(
                            it.transactions.first().id,
                            PaymentType.GIFT_CARD,
                            amount = null,
                            balance = it.remainingBalance,
                            authorizedAmount = it.amounts.authorized
                        )
                    }
                )
                paymentSplit.addAll(
                    paymentsOnOrder.ebtCards.map {
                        // EBT entries take their amount from getSnapAmountForCalculateModify,
                        // which falls back to displayAmount instead of amountToAuthorize, and
                        // their balance from the selected SNAP card's snapDataForCard.
                        ToBeChargedPayment(
                            it.transactions.first().id,
                            PaymentType.EBT_CARD,
                            amount = getSnapAmountForCalculateModify(snapAmount),
                            balance = checkout.snapCard?.snapDataForCard?.balance,
                            authorizedAmount = it.amounts.authorized
                        )
                    }
                )
            }
        }

        return if (checkout.basketType == BasketType.MODIFIABLE) {
            updatePaymentsOnModifyOrder(paymentSplit)
        } else {
            // Reports success without a network call when the split holds at most one entry and
            // that entry is neither EBT nor gift card, updatePayment is false, and the
            // CheckoutUpdatePaymentsOnOrderCreate flag is off. For example, a lone bank card with
            // the flag off returns Success at once, while adding a gift card sends the update.
            if (checkForOnlyOneCC(paymentSplit) && !updatePayment &&
                !configurationManager.getConfiguration(
                    CheckoutUpdatePaymentsOnOrderCreate
                ).isEnabled
            ) {
                return PaymentUpdateStatus.Success
            }
            // Sends the checkout's version key together with the split; this is reached for
            // non-modifiable baskets whenever the shortcut above does not apply.
            return updatePaymentServiceCall(
                request = CheckoutRequest.UpdatePaymentsRequest(
                        versionKey = checkout.checkoutVersionKey,
                    payments = paymentSplit
                )
            )
        }
    }

    /**
     * True when every entry is neither EBT nor gift card and there is at most one entry. An empty
     * split gives true (0 == 0 and 0 <= 1), and a single bank card gives true. A single gift card
     * gives false, because the filtered size 0 differs from the split size 1.
     */
    private fun checkForOnlyOneCC(paymentSplit: MutableList<ToBeChargedPayment>): Boolean {
        val nonSnapCardList = mutableListOf<ToBeChargedPayment>()
        paymentSplit.forEach {
            if (it.paymentType != PaymentType.EBT_CARD && it.paymentType != PaymentType.GIFT_CARD) {
                nonSnapCardList.add(it)
            }
        }
        return (
            nonSnapCardList.size == paymentSplit.size &&
                paymentSplit.size <= 1
            )
    }

    private fun getSnapAmountForCalculateModify(snapSplitAmount: String?): String? {
        // The explicit amount wins; otherwise the displayAmount of the first EBT entry is used, or
        // null when there is no split or no EBT entry.
        return snapSplitAmount ?: checkout.paymentSplit?.firstOrNull { it.paymentType == PaymentType.EBT_CARD }?.displayAmount
    }

    suspend fun getCheckoutPayments(): CheckoutServiceManager.GetPaymentsServiceResult {
        // A pass-through keyed by the current order id; the result is returned as is and is not
        // applied to Checkout.
        return checkoutServiceManager.getCheckoutPayments(checkout.orderId)
    }

    /**
     * A success without checkouts is reported as an Error with every field null. Failure copies
     * every service field into the Error, while NetworkError keeps only the endpoint.
     */
    private suspend fun updatePaymentServiceCall(request: CheckoutRequest.UpdatePaymentsRequest): PaymentUpdateStatus {
        return when (
            val checkoutServiceResult = checkoutServiceManager.updatePaymentsOnCheckout(
                request = request,
                orderId = checkout.orderId
            )
        ) {
            is CheckoutServiceManager.CheckoutServiceResult.Success -> {
                // The lambda parameter named checkout shadows the injected field, so the response
                // object is what gets passed to the handler; the same shadowing occurs in the
                // other service-call methods.
                checkoutServiceResult.response.data?.checkouts?.let { checkout ->
                    handleV2SuccessResponse(checkout, checkoutServiceResult.response.meta)
                    PaymentUpdateStatus.Success
                } ?: PaymentUpdateStatus.Error()
            }
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> {
                PaymentUpdateStatus.Error(
                    checkoutServiceResult.responseCode,
                    checkoutServiceResult.code,
                    checkoutServiceResult.endPoint,
                    checkoutServiceResult.reason,
                    checkoutServiceResult.correlationId
                )
            }
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> {
                PaymentUpdateStatus.Error(null, null, checkoutServiceResult.endPoint)
            }
        }
    }

    /**
     * Uses the generic updateCheckout call with the UPDATE use case. A success without checkouts
     * becomes an Error whose code and reason both read "checkout was null". The Failure branch
     * does not copy correlationId, so that field stays null.
     */
    private suspend fun updateTipServiceCall(request: CheckoutRequest.UpdateCheckoutRequest): TipUpdateStatus {
        return when (
            val checkoutServiceResult = checkoutServiceManager.updateCheckout(
                request = request,
                useCase = UpdateCheckoutUseCase.UPDATE,
                orderId = checkout.orderId
            )
        ) {
            is CheckoutServiceManager.CheckoutServiceResult.Success -> {
                checkoutServiceResult.response.data?.checkouts?.let { checkout ->
                    handleV2SuccessResponse(checkout, checkoutServiceResult.response.meta)
                    TipUpdateStatus.Success
                } ?: TipUpdateStatus.Error(
                    "checkout was null",
                    "checkout was null",
                    -1,
                    checkoutServiceResult.endPoint
                )
            }
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> {
                TipUpdateStatus.Error(
                    code = checkoutServiceResult.code,
                    reason = checkoutServiceResult.reason,
                    responseCode = checkoutServiceResult.responseCode,
                    endPoint = checkoutServiceResult.endPoint
                )
            }
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> {
                // Network errors report a fixed endpoint string rather than one taken from the
                // result.
                TipUpdateStatus.ClientNetworkError("mobileatlas/v1/checkout/v1/checkouts")
            }
        }
    }

    /**
     * Converts cart items into service line items and then appends the flash-sale items, converted
     * the same way, so flash-sale entries always come last. For create orders the items are those
     * QuoteItemHelper resolves from the selected quote option for the checkout type. For modify
     * orders they are the cart items for the checkout's modality.
     */
    private suspend fun buildV2CheckoutItemList(isModifyOrder: Boolean = false): List<LineItem> {

        // Only a fulfillment detail for the SHIP modality supplies fulfillmentOfferId; without one
        // the offer id is null.
        val cartItemToLineItem: (CartItem) -> LineItem = {
            val fulfillDetails = it.fulfillmentDetails.firstOrNull {
                it.isOfModality(CheckoutType.SHIP.toModalityType())
            }
            val shipFulfillmentOfferId = fulfillDetails?.sellerInfo?.offerId

            val specialInstructions =
                it.specialInstructions?.let {
                    // The pattern matches every character other than ASCII letters, digits,
                    // whitespace and ( ) . , / [ ] -; the stripped text then goes through the
                    // emptiness check below.
                    StringUtil.removeSpecialCharactersAndEmojies(
                        "[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]",
                        it
                    )
                }
            val upc = it.upc
            // Only send the instructions if something is left after stripping disallowed characters
            val specialInstructionsToSend =
                if (!specialInstructions.isNullOrEmpty()) {
                    specialInstructions
                } else {
                    null
                }

            LineItem(
                CheckoutCart(
                    upc,
                    null,
                    specialInstructionsToSend,
                    fulfillmentOfferId = shipFulfillmentOfferId,
                    price = OriginalPrice(
                        regularPrice = CheckoutPrice(
                            (
                                it.regularPriceValue
                                ).toDouble()
                        ),
                        salesPrice = (
                            it.promoPriceValue
                            )
                            .toDouble()
                            .takeIf { it != 0.0 }
                            ?.let {
                                // A sale price is sent only when the promo price is non-zero. With
                                // regular 3.49 and promo 0, only the regular price is sent; with
                                // promo 2.99, a salesPrice of 2.99 is added.
                                CheckoutPrice(it)
                            }
                    ),
                    product = CheckoutProduct(
                        alcohol = it.isAlcohol,
                        taltelinOwnedEcommerceDescription = it.displayTitle,
                        snapEligible = it.isEbtItem.let { isEbtItem ->
                            if (isEbtItem) {
                                // EBT items are flagged FOOD_STAMP_ELIGIBLE, and other items send
                                // null rather than a negative flag.
                                CheckoutProduct.FOOD_STAMP_ELIGIBLE
                            } else {
                                null
                            }
                        }
                    ),
                    quantity = it.cartQuantity,
                    substitutes = if (it.substitutionPolicy == SubstitutionPolicy.CUSTOMER_CHOICE) {
                        // Substitute items are listed only under the CUSTOMER_CHOICE policy; other
                        // policies send null substitutes but still pass the policy itself.
                        it.substitutionItems
                    } else {
                        null
                    },
                    substitutionPolicy = it.substitutionPolicy
                ),
                priceAdjustment = priceAdjustmentFor(it),
                requestedBy = ProductPriceRequest.CUSTOMER
            )
        }

        val items =
            if (!isModifyOrder) {
                val pickupOrDeliveryItems: List<CartItem> =
                    quoteItemHelper.getIncludedResolvedQuoteCartItems(
                        checkout.selectedQuoteOption?.items,
                        checkout.checkoutType
                    )
                pickupOrDeliveryItems.map(cartItemToLineItem)
            } else {
                // Holds the cart item list for the modality, which is mapped exactly like the
                // quote items.
                val dataWarehouseOrderId = cartHelper.getCartItemList(
                    checkout.checkoutType.toModalityType()
                )

                dataWarehouseOrderId.map(cartItemToLineItem)
            }

        // Flash-sale items are fetched for the same modality in both modes and converted to
        // CartItem first, so they go through the same lambda, including priceAdjustmentFor.
        val flashSaleItems =
            flashSaleBasket.getFlashSaleItems(checkout.checkoutType.toModalityType())
        val flashSaleCartItems =
            flashSaleItems.map { it.toCartItem(checkout.checkoutType.toModalityType()) }
                .map(cartItemToLineItem)

        return items + flashSaleCartItems
    }

    /**
     * Returns the legacy CreateOrderState. A success without checkouts maps to NETWORK_ERROR, the
     * same as a real network error. On Failure, a user-facing error event fires and the service
     * code and reason are stored as the error title and body on ClickListCheckout.
     */
    private suspend fun updatePromotionServiceCall(request: CheckoutRequest.PromoCheckoutRequest): LegacyCreateOrderServiceManager.CreateOrderState {
        return when (
            val checkoutServiceResult = checkoutServiceManager.updatePromoOnCheckout(
                request = request,
                useCase = UpdateCheckoutUseCase.UPDATE,
                orderId = checkout.orderId
            )
        ) {
            is CheckoutServiceManager.CheckoutServiceResult.Success -> {
                checkoutServiceResult.response.data?.checkouts?.let { checkout ->
                    handleV2SuccessResponse(checkout, checkoutServiceResult.response.meta)
                    LegacyCreateOrderServiceManager.CreateOrderState.SUCCESS
                } ?: LegacyCreateOrderServiceManager.CreateOrderState.NETWORK_ERROR
            }
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> {
                createOrderAnalyticManager.fireUserFacingCreateOrderError(
                    checkoutServiceResult.endPoint,
                    checkoutServiceResult.responseCode.toString(),
                    checkoutServiceResult.reason
                )
                clickListCheckout.apply {
                    createOrderErrorTitle = checkoutServiceResult.code
                    createOrderErrorBody = checkoutServiceResult.reason
                }
                LegacyCreateOrderServiceManager.CreateOrderState.ERROR
            }
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> {
                LegacyCreateOrderServiceManager.CreateOrderState.NETWORK_ERROR
            }
        }
    }

    /**
     * Passing updatePayments attaches a payment split to the modify request, and leaving it null
     * sends none. A success without checkouts and any network error both map to
     * MODIFY_GENERAL_ERROR.
     */
    private suspend fun modifyOrderServiceCall(
        updatePayments: List<ToBeChargedPayment>? = null
    ): CalculateModifyStatus {
        return when (
            val checkoutServiceResult = checkoutServiceManager.calculateModifyOrder(
                request = buildModifyOrderRequest(updatePayments)
            )
        ) {
            is CheckoutServiceManager.CheckoutServiceResult.Success -> {
                checkoutServiceResult.response.data?.checkouts?.let { checkout ->
                    handleV2SuccessResponse(checkout, checkoutServiceResult.response.meta)
                    CalculateModifyStatus.Success
                } ?: CalculateModifyStatus.Error(CalculateModifyErrorType.MODIFY_GENERAL_ERROR)
            }
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> {
                createOrderAnalyticManager.fireUserFacingCreateOrderError(
                    checkoutServiceResult.endPoint,
                    checkoutServiceResult.responseCode.toString(),
                    checkoutServiceResult.reason
                )
                val errorType = checkoutServiceResult.code

                when (errorType) {
                    // These four service codes map to the enum value of the same name, with the
                    // service reason wrapped as a Literal; byName always finds them because each
                    // listed name comes from the enum itself.
                    CalculateModifyErrorType.ALCOHOL_QTY_EXCEEDED.name,
                    CalculateModifyErrorType.CART_QTY_LMT_EXCEEDED.name,
                    CalculateModifyErrorType.ALL_ITEMS_EXCLUDED.name,
                    CalculateModifyErrorType.ALCOHOL_NA_FOR_ADDRESS.name ->
                        CalculateModifyStatus.Error(
                            CalculateModifyErrorType.byName(errorType),
                            Literal(checkoutServiceResult.reason)
                        )
                    else -> {
                        // PROMISING_FALLOUT or ITEM_FALLOUT, with root causes whose first entry
                        // has items, stores all the root causes and returns MODIFY_ITEM_FALLOUT
                        // straight out of the function. Without such items, PROMISING_FALLOUT
                        // keeps its own error type, and ITEM_FALLOUT, like any other code, becomes
                        // MODIFY_GENERAL_ERROR.
                        if (checkoutServiceResult.rootCauses != null && (errorType == PROMISING_FALLOUT || errorType == ITEM_FALLOUT)) {
                            checkoutServiceResult.rootCauses?.firstOrNull()?.items?.let {
                                // Nothing shadows checkout here, so this writes to the injected
                                // shared state.
                                checkout.itemFallout = checkoutServiceResult.rootCauses!!
                                return CalculateModifyStatus.Error(CalculateModifyErrorType.MODIFY_ITEM_FALLOUT)
                            }
                        }
                        when (errorType) {
                            PROMISING_FALLOUT -> CalculateModifyStatus.Error(CalculateModifyErrorType.PROMISING_FALLOUT)
                            else -> CalculateModifyStatus.Error(CalculateModifyErrorType.MODIFY_GENERAL_ERROR)
                        }
                    }
                }
            }
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> {
                CalculateModifyStatus.Error(CalculateModifyErrorType.MODIFY_GENERAL_ERROR)
            }
        }
    }

    /**
     * EXPIRED_PROMISE maps to CREATE_PROMISE_EXPIRED, and only ITEM_FALLOUT with items in the
     * first root cause takes the item-fallout path. Everything else becomes CREATE_GENERAL_ERROR,
     * including PROMISING_FALLOUT, a success without checkouts and network errors. No branch
     * attaches a serviceError Literal.
     */
    private suspend fun createOrderServiceCall(): CreateOrderStatus {
        return when (
            val checkoutServiceResult = checkoutServiceManager.createCheckout(
                request = buildCreateV2OrderRequest()
            )
        ) {
            is CheckoutServiceManager.CheckoutServiceResult.Success -> {
                checkoutServiceResult.response.data?.checkouts?.let { checkout ->
                    handleV2SuccessResponse(checkout, checkoutServiceResult.response.meta)
                    CreateOrderStatus.Success
                } ?: CreateOrderStatus.Error(CreateOrderErrorType.CREATE_GENERAL_ERROR)
            }
            is CheckoutServiceManager.CheckoutServiceResult.Failure -> {
                createOrderAnalyticManager.fireUserFacingCreateOrderError(
                    checkoutServiceResult.endPoint,
                    checkoutServiceResult.responseCode.toString(),
                    checkoutServiceResult.reason
                )
                when (checkoutServiceResult.code) {
                    "EXPIRED_PROMISE" ->
                        CreateOrderStatus.Error(
                            CreateOrderErrorType.CREATE_PROMISE_EXPIRED
                        )
                    else -> {
                        if (checkoutServiceResult.rootCauses != null && checkoutServiceResult.code == ITEM_FALLOUT) {
                            checkoutServiceResult.rootCauses?.firstOrNull()?.items?.let {
                                checkout.itemFallout = checkoutServiceResult.rootCauses!!
                                return CreateOrderStatus.Error(CreateOrderErrorType.CREATE_ORDER_ITEM_FALLOUT)
                            }
                        }
                        CreateOrderStatus.Error(CreateOrderErrorType.CREATE_GENERAL_ERROR)
                    }
                }
            }
            is CheckoutServiceManager.CheckoutServiceResult.NetworkError -> {
                CreateOrderStatus.Error(CreateOrderErrorType.CREATE_GENERAL_ERROR)
            }
        }
    }

    private suspend fun buildCreateV2OrderRequest(): CheckoutRequest.CreateRequest {

        // SHIP checkouts throw IllegalStateException through error(), which propagates out of
        // createOrder to its caller; every other type is built as a pickup or delivery order.
        when (checkout.checkoutType) {
            CheckoutType.SHIP -> {
                error("Support for v2 ship orders not implemented yet")
            }
            else -> {
                return buildPickupOrDeliveryV2Order()
            }
        }
    }

    private suspend fun buildPickupOrDeliveryV2Order(): CheckoutRequest.CreateRequest {
        // Formatted as yyyy-MM-dd with Locale.US so the output does not vary with the device
        // locale; it is null when no alcohol date of birth is set and is sent in both the buyer
        // and the contact.
        val formattedDob = checkout.alcoholDateOfBirth?.let {
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(it)
        }

        // A blank basket id is sent as null rather than as an empty string.
        val formattedBasketId = cartHelper.getBasketId(BasketType.FULFILLABLE)
            .takeIf(String::isNotBlank)

        // Email and loyalty id stay null when there is no active profile, but profileId falls back
        // to an empty string.
        val buyerToSend =
            Buyer(
                dateOfBirth = formattedDob,
                email = customerProfileRepository.activeProfile?.emailAddress,
                loyaltyId = customerProfileRepository.activeProfile?.loyaltyCardNumber,
                profileId = customerProfileRepository.getProfileId().orEmpty()
            )

        // Names default to empty strings, and the phone always gets the literal "+1" prefix, so a
        // missing number is sent as "+1" alone. The address is filled only for DELIVERY, and the
        // current location only when destinationLocation is set.
        val contactToSend = CheckoutContact(
            firstName = checkout.contactInfo?.firstName.orEmpty(),
            lastName = checkout.contactInfo?.lastName.orEmpty(),
            dateOfBirth = formattedDob,
            phone = "+1".plus(checkout.contactInfo?.phoneNumber.orEmpty()),
            smsOptIn = checkout.contactInfo?.smsOptIn ?: false,
            address = if (checkout.checkoutType == CheckoutType.DELIVERY) {
                AddressContract(
                    addressLines = checkout.checkoutAddress?.addressLines,
                    cityTown = checkout.checkoutAddress?.cityTown,
                    postalCode = checkout.checkoutAddress?.postalCode,
                    stateProvince = checkout.checkoutAddress?.stateProvince,
                    countryCode = checkout.checkoutAddress?.countryCode
                )
            } else {
                null
            },
            currentLocation = checkout.destinationLocation?.let { location ->
                Coordinates(
                    lat = location.lat,
                    lng = location.lng
                )
            }
        )

        // Blank order-level instructions are sent as null.
        val fulfillmentToSend = CheckoutFulfillment(
            contact = contactToSend,
            deliveryType = checkout.deliveryType,
            instructions =
            checkout.orderSpecialInstructions?.takeIf { it.isNotBlank() },
            promise = checkout.promise
        )

        // Line items come from the selected quote via buildV2CheckoutItemList, and both the
        // checkout and payment version properties are set.
        val createRequestToSend = CheckoutRequest.CreateRequest(
            cartId = formattedBasketId,
            buyer = buyerToSend,
            fulfillment = fulfillmentToSend,
            lineItems = buildV2CheckoutItemList(),
            modalityType = checkout.checkoutType.toModalityType(),
            properties = mapOf(CHECKOUT_VERSION_NAME to CHECKOUT_VERSION, PAYMENT_VERSION_NAME to PAYMENT_VERSION_2)
        )
        return createRequestToSend
    }

    /**
     * Carries the existing order id, the cart-based line items and only the payment version
     * property; payments stays null unless updatePaymentsOnModifyOrder supplies a split.
     */
    private suspend fun buildModifyOrderRequest(updatePayments: List<ToBeChargedPayment>? = null): CheckoutRequest.ModifyRequest {
        val id = checkout.orderId
        val lineItems = buildV2CheckoutItemList(isModifyOrder = true)
        val properties = mapOf(PAYMENT_VERSION_NAME to PAYMENT_VERSION_2)
        val modifyRequestToSend = CheckoutRequest.ModifyRequest(
            id = id,
            lineItems = lineItems,
            properties = properties,
            payments = updatePayments
        )
        return modifyRequestToSend
    }

    private fun generateProp65Items(
        items: List<CheckoutResponse.LineItem>
    ): List<ItemWithWarning> {

        val prop65WarningItems: MutableList<ItemWithWarning> = mutableListOf()

        // An item is kept only when it has a product, a warning notice and a gtin13; missing any
        // one of them skips that item. A read-only copy is returned.
        items.forEach { item ->
            val product = item.cart.product ?: return@forEach
            val warning = product.prop65WarningNotice ?: return@forEach
            val upc = item.cart.gtin13 ?: return@forEach
            val prop65Item = ItemWithWarning(upc, warning)
            prop65WarningItems.add(prop65Item)
        }

        return prop65WarningItems.toList()
    }

    /**
     * Applies a successful response in a fixed order: log the order id, refresh the flash-sale
     * basket, store the response, the version flags, the Prop 65 items and the order id.
     * Modifiable baskets also take their promise, address, contact and payment selection from the
     * response. Finally the three ClickListCheckout error fields are cleared, so a message from an
     * earlier failure does not outlive this success.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun handleV2SuccessResponse(
        checkout: CheckoutResponse.Checkouts,
        meta: Meta?
    ) {
        telemeter.record(
            CrashlyticsLoggingEvents.InformationalEvent(
                "Order ID: ${checkout.id}"
            )
        )
        // Collects the gtin13 of every line item that has one and passes the whole list, together
        // with the response modality, to the flash-sale basket.
        val flashSaleUpcs = mutableListOf<String>()
        checkout.lineItems.forEach {
            it.cart.gtin13?.let { gtin13 ->
                flashSaleUpcs += gtin13
            }
        }
        flashSaleBasket.update(flashSaleUpcs, checkout.modalityType)
        this.checkout.setCheckoutResponse(checkout)
        this.checkout.isV2PaymentOrder = checkout.properties?.get(PAYMENT_VERSION_NAME) == PAYMENT_VERSION_2
        this.checkout.isV2CheckoutOrder = true
        this.checkout.prop65Items = generateProp65Items(checkout.lineItems)
        this.checkout.setOrderId(checkout.id)

        if (this.checkout.basketType == BasketType.MODIFIABLE) {
            this.checkout.isV2PaymentOrder = checkout.properties?.get(PAYMENT_VERSION_NAME) == PAYMENT_VERSION_2
            this.checkout.promise = checkout.fulfillment.promise
            this.checkout.checkoutAddress = checkout.fulfillment.contact.address?.let { Address.fromAddressContract(it) }

            // Rebuilt from the response contact without smsOptIn; a missing phone becomes an empty
            // string.
            this.checkout.contactInfo = checkout.let {
                val contact = checkout.fulfillment.contact
                CheckoutContactInfo(
                    firstName = contact.firstName,
                    lastName = contact.lastName,
                    phoneNumber = contact.phone ?: ""
                )
            }

            val paymentDetails = checkout.paymentDetails
            // An EBT payment replaces the payment method with EbtAtPickup. Otherwise the vault id
            // of the first transaction becomes the selected card id, or null when payment or
            // transactions is null.
            if (paymentDetails?.ebt == true) {
                this.checkout.addOrReplacePaymentMethod(
                    PaymentMethod.EbtAtPickup(true)
                )
            } else {
                this.clickListCheckout.selectedCardId =
                    paymentDetails?.payment?.transactions?.first()?.paymentMethod?.vaultId
            }
        }

        clickListCheckout.unavailableEntities = null
        clickListCheckout.createOrderErrorTitle = null
        clickListCheckout.createOrderErrorBody = null
    }

    /**
     * Only flash-sale items get an adjustment, holding one FLASH_SALE coupon with the item's
     * flash-sale coupon id; every other item sends null.
     */
    private fun priceAdjustmentFor(item: CartItem): LineItem.PriceAdjustment? {
        return if (item.isFlashSale) {
            LineItem.PriceAdjustment(
                coupons = listOf(
                    LineItem.PriceAdjustment.Coupon(
                        id = item.couponDetails.flashSaleCoupon.id,
                        type = CouponType.FLASH_SALE
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * In this class the create path never sets serviceError; CREATE_ORDER_ITEM_FALLOUT is returned
     * only after checkout.itemFallout has been filled.
     */
    sealed class CreateOrderStatus {
        object Success : CreateOrderStatus()
        data class Error(
            val errorType: CreateOrderErrorType,
            val serviceError: Literal? = null
        ) : CreateOrderStatus()
    }

    /**
     * ClientNetworkError is separate from Error because network failures carry only an endpoint,
     * while Error requires code, reason and response code.
     */
    sealed class TipUpdateStatus {
        object Success : TipUpdateStatus()
        data class ClientNetworkError(val endPoint: String) : TipUpdateStatus()
        data class Error(
            val code: String,
            val reason: String,
            val responseCode: Int,
            val endPoint: String,
            val correlationId: String? = null
        ) : TipUpdateStatus()
    }

    /**
     * serviceError is filled only for the four modify codes that map by name; fallout and general
     * errors leave it null.
     */
    sealed class CalculateModifyStatus {
        object Success : CalculateModifyStatus()
        data class Error(
            val errorType: CalculateModifyErrorType,
            val serviceError: Literal? = null
        ) :
            CalculateModifyStatus()
    }

    /**
     * Every field is optional: a success without checkouts yields an Error with all fields null,
     * and a network error sets only the endpoint.
     */
    sealed class PaymentUpdateStatus {
        object Success : PaymentUpdateStatus()
        data class Error(
            val responseCode: Int? = null,
            val code: String? = null,
            val endpoint: String? = null,
            val reason: String? = null,
            val correlationId: String? = null
        ) : PaymentUpdateStatus()
    }

    enum class CreateOrderErrorType {
        CREATE_GENERAL_ERROR,
        CREATE_PROMISE_EXPIRED,
        CREATE_ORDER_ITEM_FALLOUT
    }

    /**
     * Several names match service error codes exactly, which is what lets byName turn a failure
     * code into a value.
     */
    enum class CalculateModifyErrorType {
        PROMISING_FALLOUT,
        MODIFY_GENERAL_ERROR,
        MODIFY_ITEM_FALLOUT,
        ALCOHOL_NA_FOR_ADDRESS, ALCOHOL_QTY_EXCEEDED, ALL_ITEMS_EXCLUDED,
        CART_QTY_LMT_EXCEEDED;

        companion object {
            /**
             * An unknown name falls back to MODIFY_GENERAL_ERROR instead of throwing the way
             * valueOf would.
             */
            fun byName(name: String): CalculateModifyErrorType {
                return values().find { it.name == name } ?: MODIFY_GENERAL_ERROR
            }
        }
    }
}
