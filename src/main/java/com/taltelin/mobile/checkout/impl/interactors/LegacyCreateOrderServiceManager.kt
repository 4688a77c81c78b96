package com.taltelin.mobile.checkout.impl.interactors

import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.ui.createorder.analytics.CreateOrderAnalyticsManager
import com.taltelin.mobile.checkout.impl.utils.EBTUtil
import com.taltelin.mobile.checkout.impl.utils.QuoteItemHelper
import com.taltelin.mobile.checkout.provider.CheckoutService
import com.taltelin.mobile.checkout.provider.create_order.CreateOrderErrorResponseV5
import com.taltelin.mobile.checkout.provider.create_order.UserInfo
import com.taltelin.mobile.checkout.provider.createorder.CheckoutContactInfo
import com.taltelin.mobile.checkout.provider.createorder.CheckoutItem
import com.taltelin.mobile.checkout.provider.createorder.CheckoutPriceInfo
import com.taltelin.mobile.checkout.provider.createorder.CreateOrderModality
import com.taltelin.mobile.checkout.provider.createorder.CreateOrderRequest
import com.taltelin.mobile.checkout.provider.createorder.CreateOrderResponse
import com.taltelin.mobile.checkout.provider.createorder.ExFulfillmentType
import com.taltelin.mobile.checkout.provider.createorder.MarketPlace
import com.taltelin.mobile.checkout.provider.createorder.Order
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustmentType
import com.taltelin.mobile.checkout.provider.domain.Expiration
import com.taltelin.mobile.checkout.provider.domain.ShippingOptionWrapper
import com.taltelin.mobile.commons.domains.SellerInfo
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.util.StringUtil
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Interactor for the v6 create order API call used by legacy order flows.
 */
class LegacyCreateOrderServiceManager @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val checkoutService: CheckoutService,
    private val cartHelper: CartHelper,
    private val clickListCheckout: ClickListCheckout,
    private val createOrderAnalyticManager: CreateOrderAnalyticsManager,
    private val quoteItemHelper: QuoteItemHelper,
    private val ebtUtil: EBTUtil,
    private val checkout: Checkout
) {

    /**
     * Called when Create Order is to be executed.  The actual network service call is encapsulated
     * in the suspend function createDraftOrderServiceCall().
     */
    suspend fun createDraftOrder(): CreateOrderState {
        // Both V2 flags, the stored payment methods and the selected card are reset before any
        // network work, so a retry never carries payment state from an earlier attempt into this
        // legacy order.
        checkout.isV2CheckoutOrder = false
        checkout.isV2PaymentOrder = false
        checkout.clearPaymentMethods()
        clickListCheckout.selectedCardId = null
        // The service call uses a blocking execute(), so the whole request is moved onto the IO
        // dispatcher and the caller suspends until a CreateOrderState comes back.
        return withContext(Dispatchers.IO) {
            createDraftOrderServiceCall()
        }
    }

    private suspend fun createDraftOrderServiceCall(): CreateOrderState {

        // The request is built before the old responses are cleared, so if building throws (for
        // example for a non-SHIP checkout type), the previous responses stay in place and the
        // exception reaches the caller.
        val request = buildCreateOrderRequest()
        clickListCheckout.clearCreateOrderResponse()
        checkout.clearCreateOrderResponse()

        return try {
            // Only IOException is turned into NETWORK_ERROR; any other exception thrown here
            // propagates out of createDraftOrder.
            val createOrderExecution = checkoutService.createDraftOrderV6(request).execute()

            if (createOrderExecution.isSuccessful) {
                val response = createOrderExecution.body()
                handleSuccessResponse(response)
                // A successful call still reports PRICE_CHANGE when the response lists any price
                // change, after the order data has been stored; a null or empty list gives
                // SUCCESS.
                if (response.priceChanges.isNullOrEmpty().not()) {
                    CreateOrderState.PRICE_CHANGE
                } else {
                    CreateOrderState.SUCCESS
                }
            } else {
                val errorResponse = createOrderExecution.error()
                // Analytics are fired with the endpoint path, the HTTP status as text such as
                // "400", and a message that may be null, before the error is mapped to a state.
                createOrderAnalyticManager.fireUserFacingCreateOrderError(
                    CREATE_ORDER_V6,
                    createOrderExecution.code().toString(),
                    errorResponse?.userInfo?.message
                )
                handleErrorResponse(errorResponse)
            }
        } catch (networkError: IOException) {
            CreateOrderState.NETWORK_ERROR
        }
    }

    private suspend fun buildCreateOrderRequest(): CreateOrderRequest {
        // SHIP is the only checkout type this builder supports; every other type throws
        // IllegalStateException.
        return when (checkout.checkoutType) {
            CheckoutType.SHIP -> buildShipToHomeOrder()
            else ->
                throw IllegalStateException(
                    "Unsupported ModalityType for v1 checkout: ${checkout.checkoutType}"
                )
        }
    }

    /**
     * Builds one CheckoutItem per cart item, in cart order, and also stores the finished list on
     * clickListCheckout as a side effect of building the request.
     */
    private fun buildOrderItemList(cartItems: List<CartItem>): List<CheckoutItem> {
        val orderItemList = mutableListOf<CheckoutItem>()
        for (cartItem in cartItems) {
            val specialIns = stripIllegalChar(cartItem.specialInstructions)
            // Only the first SHIP fulfillment detail is used; without one there is no seller, so
            // the item gets no MarketPlace.
            val fulfillmentDetail = cartItem.fulfillmentDetails.firstOrNull {
                it.isOfModality(ModalityType.SHIP)
            }
            val sellerInfo: SellerInfo? = fulfillmentDetail?.sellerInfo
            val marketPlace: MarketPlace? =
                sellerInfo?.let {
                    // A seller is matched to a shipping option by vendor id, ignoring case, so
                    // seller "abc" matches option vendor "ABC"; if no option matches or the seller
                    // has no offer id, the item gets no MarketPlace.
                    val shipQuoteOption = checkout.shippingOptions
                        .firstOrNull { it.vendorId.equals(sellerInfo.id, ignoreCase = true) }
                    val marketplaceCode = shipQuoteOption?.option?.code
                    val marketplaceOfferId = sellerInfo.offerId

                    if (marketplaceCode == null || marketplaceOfferId == null) {
                        null
                    } else {
                        MarketPlace(
                            sellerInfo.id,
                            sellerInfo.name,
                            marketplaceOfferId,
                            marketplaceCode
                        )
                    }
                }

            orderItemList.add(
                CheckoutItem(
                    upc = cartItem.upc,
                    quantity = cartItem.cartQuantity,
                    allowSubstitutes = cartItem.isAllowSubstitutes,
                    priceInfo = CheckoutPriceInfo(
                        promoPrice = if (cartItem.isPromoPriceAvailable) cartItem.promoPriceValue else null,
                        regularPrice = cartItem.regularPriceValue
                    ),
                    itemTitle = cartItem.title,
                    categoryId = null,
                    specialInstruction = specialIns,
                    marketPlace = marketPlace
                )
            )
        }

        clickListCheckout.orderItemList = orderItemList

        return orderItemList
    }

    private suspend fun buildShipToHomeOrder(): CreateOrderRequest {
        // The items of every shipping option are passed to the helper, which resolves the cart
        // items this order includes.
        val items = checkout.shippingOptions.map { it.items }
        val cartItems = quoteItemHelper.getIncludedResolvedMultiQuoteCartItems(items, checkout.checkoutType)

        return CreateOrderRequest(
            Order(
                bannerKey = taltelinBanner.bannerKey,
                createOrderModality = buildShipModality(),
                basketId = cartHelper.getBasketId(BasketType.FULFILLABLE),
                exFulfillmentType = ExFulfillmentType.SHIP,
                shippingOptionWrapper = buildShipOptionIfNeeded(),
                contactInfo = checkout.contactInfo
                    ?: CheckoutContactInfo("", "", ""),
                checkoutItemList = buildOrderItemList(cartItems),
                null
            )
        )
    }

    private fun buildShipOptionIfNeeded(): ShippingOptionWrapper? {
        // Unlike the seller matching above, this vendor id comparison is exact and case-sensitive.
        val taltelinShippingOption = checkout.shippingOptions.firstOrNull { it.vendorId == "KR001" }

        return taltelinShippingOption?.let { option ->
            if (option.items.included.isNotEmpty()) {
                ShippingOptionWrapper(
                    code = option.option.code.toInt(),
                    name = option.option.name,
                    description = option.option.description,
                    costValue = option.option.costValue,
                    expiration = Expiration(
                        value = option.expiration?.value ?: "",
                        timezone = option.expiration?.timezone ?: ""
                    )
                )
            } else {
                null
            }
        }
    }

    private fun buildShipModality(): CreateOrderModality {
        return CreateOrderModality(
            address = checkout.checkoutAddress?.toAddressContract(),
            location = checkout.destinationLocation,
            shipDistributionCenter = checkout.shippingOptions.firstOrNull()?.shipDistributionCenter
        )
    }

    /**
     * Stores the order id, totals, warnings, shipment details and price changes, then clears the
     * fallout and error fields so a success after a failed attempt leaves no stale error.
     */
    private fun handleSuccessResponse(response: CreateOrderResponse) {
        checkout.setOrderId(response.orderId)
        checkout.adjustmentsList = response.adjustmentsList
        clickListCheckout.orderTotal = response.orderTotal
        clickListCheckout.createOrderSubtotal = response.orderSubTotal
        checkout.prop65Items = response.itemWarnings?.prop65
        checkout.setShipmentDetails(response.shipmentDetails)
        checkout.setPriceChanges(response.priceChanges?.toList())
        // Any TAX adjustment in the response sets a fixed tax transaction id; without one, the
        // existing id is left unchanged.
        if (response.adjustmentsList.any { it.orderAdjustmentType == OrderAdjustmentType.TAX }) {
            checkout.taxTransactionId = "V1_TAX_TRANSACTION_ID"
        }
        clickListCheckout.unavailableEntities = null
        clickListCheckout.createOrderErrorTitle = null
        clickListCheckout.createOrderErrorBody = null
    }

    private fun handleErrorResponse(errorResponse: CreateOrderErrorResponseV5?): CreateOrderState {
        // Order id, adjustments and totals are cleared on every error path, so no order data from
        // an earlier success survives.
        checkout.setOrderId(null)
        checkout.adjustmentsList = null
        clickListCheckout.orderTotal = null
        clickListCheckout.createOrderSubtotal = null
        // A null error body or null userInfo gives ERROR without touching the stored error title,
        // body or unavailable entities, which keep whatever they held before.
        return errorResponse?.userInfo?.let {
            if (isItemFalloutError(it)) {
                // For item fallout only the relevant entities are stored; the error title and body
                // are not updated.
                clickListCheckout.unavailableEntities = it.relevantEntities
                CreateOrderState.ITEM_FALLOUT
            } else {
                clickListCheckout.unavailableEntities = null
                clickListCheckout.createOrderErrorTitle = it.title
                clickListCheckout.createOrderErrorBody = it.message
                CreateOrderState.ERROR
            }
        } ?: CreateOrderState.ERROR
    }

    /**
     * Both parts must hold, ignoring case: problemArea "ITEM" with code "ship.not-shippable"
     * counts as fallout, but problemArea "ship" with the same code does not.
     */
    private fun isItemFalloutError(userInfo: UserInfo) = ITEM_UPC_ERROR_AREA.equals(userInfo.problemArea, true) &&
        (
            ITEMS_NOT_AVAILABLE_ERROR_CODE.equals(userInfo.code, true) ||
                SINGLE_ITEM_NOT_AVAILABLE_ERROR_CODE.equals(userInfo.code, true) ||
                TAX_CODE_MISSING.equals(userInfo.code, true) ||
                NOT_ENOUGH_INVENTORY.equals(userInfo.code, true) ||
                NOT_SHIPPABLE.equals(userInfo.code, true)
            )

    /**
     * Remove certain special characters from a string.
     */
    private fun stripIllegalChar(input: String?): String? {
        // The class negates the allowed set of letters, digits, whitespace, parentheses, period,
        // comma, slash, square brackets and hyphen, so the pattern describes the characters to be
        // removed.
        val regex = "[^a-zA-Z0-9\\s\\(\\)\\.,\\/\\[\\]\\-]"
        // Null or blank input, such as "   ", returns null instead of being passed to the string
        // utility.
        return input?.takeIf { input.isNotBlank() }?.run {
            StringUtil.removeSpecialCharactersAndEmojies(regex, input)
        }
    }

    /**
     * Enum to represent the unique states that can be returned from a create order execution.
     */
    enum class CreateOrderState {
        SUCCESS,
        ERROR,
        ADDRESS_ERROR,
        ITEM_FALLOUT,
        PRICE_CHANGE,
        NETWORK_ERROR,
        PROMISE_EXPIRED
    }

    companion object {
        /**
         * These are compared ignoring case against the problemArea and code returned in the
         * error's userInfo.
         */
        private const val ITEM_UPC_ERROR_AREA = "item"
        private const val ITEMS_NOT_AVAILABLE_ERROR_CODE = "item.not-available.multiple"
        private const val SINGLE_ITEM_NOT_AVAILABLE_ERROR_CODE = "item.not-available.single"
        private const val TAX_CODE_MISSING = "ship.tax-code-missing"
        private const val NOT_ENOUGH_INVENTORY = "ship.not-enough-inventory"
        private const val NOT_SHIPPABLE = "ship.not-shippable"
        /**
         * Used only as the endpoint label in the error analytics event.
         */
        private const val CREATE_ORDER_V6 = "/mobilecheckout/api/v6/order/create"
    }
}
