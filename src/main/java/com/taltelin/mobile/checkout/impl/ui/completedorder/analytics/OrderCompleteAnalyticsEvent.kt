/*
 * Builds the analytics events for the order-complete flow. Each event carries two payloads, a
 * current-schema scenario and a legacy scenario, and exposes both through its facets list. The
 * submit and modify events compute their payloads once, at construction, from the Checkout they
 * hold; private extensions on Checkout work out fulfillment method, delivery service, fees, taxes,
 * promo and coupon savings. The alert, calendar, call and error events build their payloads inside
 * the facet lambdas. Top-level helpers shared by several events handle lead time, payment lists,
 * the product diff for modified orders and page names.
 */
package com.taltelin.mobile.checkout.impl.ui.completedorder.analytics

import com.taltelin.analytics.BehavioralAnalyticsFacet
import com.taltelin.analytics.definitions.DisplayAlertProduct
import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.definitions.Payment
import com.taltelin.analytics.definitions.UserConstraintErrorError
import com.taltelin.analytics.scenarios.AddToCalendar
import com.taltelin.analytics.scenarios.ClickToCall
import com.taltelin.analytics.scenarios.DisplayAlert
import com.taltelin.analytics.scenarios.ModifyOrder
import com.taltelin.analytics.scenarios.SubmitOrder
import com.taltelin.analytics.scenarios.UserConstraintError
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analytics.model.ErrorCategory
import com.taltelin.mobile.analytics.transform.TransformCheckoutCheckoutAnalyticsDefinitionTransform
import com.taltelin.mobile.analytics.transform.getAnalyticsAllowSubstitutes
import com.taltelin.mobile.analytics.transform.getAnalyticsSpecialInstructions
import com.taltelin.mobile.analytics.transform.toAnalyticsDisplayAlertProduct
import com.taltelin.mobile.analytics.transform.toAnalyticsModifyOrderProduct
import com.taltelin.mobile.analytics.transform.toLegacyAnalyticsModifyOrderProduct
import com.taltelin.mobile.analytics.transform.toModifyOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCalendarScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DeliveryService
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderPayment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderPaymentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PickupService
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderPayments
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitOrderScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.checkout.impl.utils.AnalyticCheckoutTransforms
import com.taltelin.mobile.checkout.model.ShipQuoteOptionWrapper
import com.taltelin.mobile.checkout.provider.createorder.OrderAdjustmentType
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.abs
import kotlin.math.round

/**
 * Analytics events sent from the order complete flow
 */
sealed class OrderCompleteAnalyticsEvent : Event {

    /**
     * Represents an analytics event at the time of submitting an order for checkout.
     */
    data class CheckoutSubmitOrder(
        val clickListCheckout: ClickListCheckout,
        val paymentMethodsAvailable: List<Payment.PaymentMethod>,
        val products: List<CartItem>,
        val basketId: String,
        val checkout: Checkout
    ) : OrderCompleteAnalyticsEvent() {

        /**
         * Legacy scenario
         */
        private val legacyEvent = SubmitOrderScenario(
            pageName = AnalyticCheckoutTransforms.toReviewOrderAppPageName(checkout.checkoutType).getAnalyticsPageName(),
            component = SubmitOrderComponent.CheckoutStep3,
            products = products.map {
                // Each cart item is transformed together with the checkout's shipping options when
                // the checkout type is SHIP, and with an empty list otherwise. The current
                // scenario below applies the same rule, so both payloads describe the products
                // alike.
                TransformCheckoutCheckoutAnalyticsDefinitionTransform.toLegacySubmitOrderProduct(
                    it,
                    // Shipping options only apply to ship orders
                    (if (checkout.checkoutType == CheckoutType.SHIP) checkout.shippingOptions else null).orEmpty()
                )
            },
            basketIdType = BasketIDType.Cart(basketId),
            fulfillmentMethod = checkout.toAnalyticsLegacySubmitOrderFulfillmentMethod(),
            orderId = checkout.orderId,
            paymentMethods = checkout.getAnalyticsLegacySubmitOrderPaymentMethods(clickListCheckout),
            paymentMethodsOnFile = paymentMethodsAvailable.map { it.value },
            isSplitShipment = checkout.promise?.selections?.firstOrNull()?.window?.isSameDay()
                ?: false,
            salesTax = checkout.analyticsSalesTax,
            serviceFees = analyticsServiceFees(
                checkout,
                clickListCheckout.finalFee,
                checkout.shippingOptions
            ),
            promoCodes = checkout.analyticsPromoCode(),
            promoCodeSavings = checkout.analyticsPromoCodeSavings(),
            totalCouponSavings = checkout.analyticsTotalCouponSavings,
            value14 = null,
            value15 = emptyList()
        )

        /**
         * Current scenario
         */
        private val event = SubmitOrder(
            componentName = SubmitOrder.ComponentName.CheckoutStep3,
            fulfillmentMethod = checkout.checkoutType.toAnalyticsSubmitOrderFulfillmentMethod(),
            orderId = checkout.orderId,
            paymentMethods = checkout.getAnalyticsPayments(clickListCheckout),
            products = products.map { cartItem ->
                TransformCheckoutCheckoutAnalyticsDefinitionTransform
                    .toSubmitOrderProduct(
                        cartItem,
                        (if (checkout.checkoutType == CheckoutType.SHIP) checkout.shippingOptions else null).orEmpty()
                    )
            },
            salesTax = checkout.analyticsSalesTax,
            isSplitShipment = checkout.promise?.selections?.firstOrNull()?.window?.isSameDay()
                ?: false,
            serviceFees = analyticsServiceFees(
                checkout,
                clickListCheckout.finalFee,
                checkout.shippingOptions
            ),
            basketId = basketId,
            deliveryService = checkout.analyticsSubmitOrderDeliveryService(),
            leadTime = checkout.analyticsOrderLeadTime(),
            pageName = AnalyticCheckoutTransforms.toReviewOrderAppPageName(checkout.checkoutType),
            paymentMethodsAvailable = paymentMethodsAvailable.map { it.value },
            promoCodes = checkout.analyticsPromoCode(),
            promoCodeSavings = checkout.analyticsPromoCodeSavings(),
            tipAmount = checkout.analyticsTipAmount(),
            totalCouponSavings = checkout.analyticsTotalCouponSavings,
            dataClassification = SubmitOrder.DataClassification.HighlyPrivateLinkedPersonalInformation
        )

        /**
         * The current payload goes out through the plain facet and the legacy one through the
         * Scenario facet. Both vals are initialised in the constructor, so an exception thrown by
         * any transform surfaces when the event is created, not when the facets are read.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet { event },
            BehavioralAnalyticsFacet.Scenario { legacyEvent }
        )

        /**
         * Takes the promo names from promos when that list has entries. Otherwise it falls back to
         * the names of adjustments typed PROMO. An empty result becomes null. Example: promos [A,
         * B] gives [A, B] and ignores adjustments, while promos [] with no PROMO adjustments gives
         * null.
         */
        private fun Checkout.analyticsPromoCode(): List<String>? {
            return mutableListOf<String>().let { list ->
                when {
                    // This branch evaluates to true only so the elvis below is skipped. The else
                    // branch yields null, and that null is what makes the adjustment fallback run.
                    !promos.isNullOrEmpty() -> {
                        promos?.forEach { promo -> list.add(promo.name) }
                        true
                    }
                    else -> null
                }
                    ?: adjustmentsList?.filter { it.orderAdjustmentType == OrderAdjustmentType.PROMO }
                        ?.forEach { adj ->
                            list.add(adj.adjustmentName)
                        }
                if (list.isEmpty()) {
                    null
                } else {
                    list
                }
            }
        }

        /**
         * Adds up the absolute value of each promo amount as a BigDecimal, then rounds to two
         * places with HALF_EVEN, and reports zero as null. Adjustments are used only when promos
         * is null, so a non-null but empty promos list sums to 0 and returns null. Example: promos
         * -1.25 and 3.10 give 1.25 + 3.10 = 4.35.
         */
        private fun Checkout.analyticsPromoCodeSavings(): Double? {
            return (
                promos?.fold(BigDecimal.valueOf(0L)) { acc, code ->
                    acc.add(BigDecimal(abs(code.amount)))
                } ?: adjustmentsList?.filter { it.orderAdjustmentType == OrderAdjustmentType.PROMO }
                    ?.fold(BigDecimal.valueOf(0L)) { acc, adj ->
                        acc.add(BigDecimal(abs(adj.adjustmentAmount)))
                    }
                )?.let { promoSavings ->
                promoSavings
                    .setScale(2, RoundingMode.HALF_EVEN)
                    .toDouble()
                    .takeIf { it > 0 }
            }
        }

        // Tips are only reported for Instacart deliveries
        private fun Checkout.analyticsTipAmount(): Double? {
            // Only a DELIVERY checkout whose orderProvider is "IC001" reports a tip. Such an order
            // whose gratuity converts to null reports 0.0. Every other checkout reports null.
            return when (this.checkoutType) {
                CheckoutType.DELIVERY -> {
                    if (orderProvider == "IC001") {
                        // Reads the gratuity from the event's own checkout through the outer
                        // label, not from the receiver. At the single call site the two are the
                        // same Checkout.
                        this@CheckoutSubmitOrder.checkout.gratuityAmount.toCostValue() ?: 0.0
                    } else {
                        null
                    }
                }
                else -> null
            }
        }

        /**
         * Sales tax prefers the summary. A present summary always produces a value: a blank or
         * unconvertible taxTotal gives 0.0 and never falls through to the adjustments. TAX
         * adjustments are summed only when nullableSummary is null, and with no adjustment list
         * either the result is 0.0. Example: no summary, TAX adjustments 1.20 and 0.35 give 1.55
         * by plain Double addition, without rounding.
         */
        private val Checkout.analyticsSalesTax: Double
            get() = nullableSummary?.let { summary ->
                summary.cost.taxTotal
                    .takeIf { it.isNotBlank() }
                    ?.toCostValue()
                    ?: 0.0
            } ?: adjustmentsList
                ?.filter { it.orderAdjustmentType == OrderAdjustmentType.TAX }
                ?.sumOf { it.adjustmentAmount }
                ?: 0.0

        /**
         * Takes the first source that yields a value: the summary's feeTotal, then finalFee, then
         * the sum of all shipping option costs. The summary step also falls through when feeTotal
         * converts to null. Example: no summary, finalFee null and options costing 5.99 and 2.00
         * give 7.99. Every shipping option is summed whatever the checkout type.
         */
        private fun analyticsServiceFees(
            checkout: Checkout,
            finalFee: Double?,
            shippingOptions: List<ShipQuoteOptionWrapper>
        ): Double {
            return checkout.nullableSummary?.let { summary ->
                summary.cost.feeTotal.toCostValue()
            } ?: finalFee ?: shippingOptions.fold(0.0) { acc, shipQuoteOptionWrapper ->
                acc + shipQuoteOptionWrapper.option.costValue
            }
        }

        /**
         * For DELIVERY, maps the orderProvider codes to specific services and defaults to
         * Homedelivery. For PICKUP, only "OC001" is told apart from Store. SHIP falls to the else
         * branch and yields null.
         */
        private fun Checkout.analyticsSubmitOrderDeliveryService(): SubmitOrder.DeliveryService? =
            when (checkoutType) {
                CheckoutType.DELIVERY -> {
                    when (orderProvider) {
                        "OC001" -> SubmitOrder.DeliveryService.Ocado
                        "NU001" -> SubmitOrder.DeliveryService.HomedeliveryShip_nuro
                        "IC001" -> SubmitOrder.DeliveryService.Instacartdelivery
                        else -> SubmitOrder.DeliveryService.Homedelivery
                    }
                }
                CheckoutType.PICKUP -> {
                    when (orderProvider) {
                        "OC001" -> SubmitOrder.DeliveryService.Ocado
                        else -> SubmitOrder.DeliveryService.Store
                    }
                }
                else -> null
            }

        /**
         * Non-V2 orders report the absolute value of the summed coupon amounts, rounded to two
         * places with HALF_EVEN, or 0.0 when coupons is null. V2 orders report null. The sign is
         * dropped from the total, not from each coupon: -1.50 and -0.25 give 1.75, but -2.00 and
         * 0.50 give 1.50.
         */
        private val Checkout.analyticsTotalCouponSavings: Double?
            get() {
                return if (!isV2CheckoutOrder) {
                    abs(
                        coupons?.fold(BigDecimal.ZERO) { acc: BigDecimal, checkoutCoupon ->
                            acc.add(BigDecimal(checkoutCoupon.amount))
                        }?.setScale(2, RoundingMode.HALF_EVEN)?.toDouble()
                            ?: 0.0
                    )
                } else {
                    null
                }
            }

        /**
         * The when covers every CheckoutType with no else, so a new checkout type needs a branch
         * here before this compiles.
         */
        private fun CheckoutType.toAnalyticsSubmitOrderFulfillmentMethod(): SubmitOrder.FulfillmentMethod {
            return when (this) {
                CheckoutType.DELIVERY -> SubmitOrder.FulfillmentMethod.Delivery
                CheckoutType.PICKUP -> SubmitOrder.FulfillmentMethod.Pickup
                CheckoutType.SHIP -> SubmitOrder.FulfillmentMethod.Ship
            }
        }

        /**
         * In the legacy fulfillment method, lead time and service sit inside the branch's data
         * object. A missing lead time is sent as 0, and the Long is narrowed with toInt.
         */
        private fun Checkout.toAnalyticsLegacySubmitOrderFulfillmentMethod() = when (checkoutType) {
            CheckoutType.DELIVERY -> {
                val leadTime = this.analyticsOrderLeadTime()?.toInt() ?: 0
                // The delivery service is read from the outer event's checkout through the label.
                // At the single call site that is the same object as the receiver.
                val deliveryService = this@CheckoutSubmitOrder.checkout.analyticsLegacySubmitOrderDeliveryService()
                // The legacy delivery branch reports the gratuity, or 0.0, for every delivery
                // provider. This differs from the current scenario's tipAmount, which is filled
                // only for "IC001".
                SubmitOrderFulfillmentMethod.IsDelivery(
                    leadTime = leadTime,
                    tipAmount = gratuityAmount.toCostValue() ?: 0.0,
                    deliveryService = deliveryService
                )
            }
            CheckoutType.PICKUP -> {
                val leadTime = this.analyticsOrderLeadTime()?.toInt() ?: 0
                // Pickup is reported as Ocado only for orderProvider "OC001" and as Store
                // otherwise, the same split the current scenario uses for PICKUP.
                val pickupService = this.analyticsLegacySubmitOrderPickupService()
                SubmitOrderFulfillmentMethod.IsPickup(
                    leadTime = leadTime,
                    pickupDeliveryService = pickupService
                )
            }
            CheckoutType.SHIP -> SubmitOrderFulfillmentMethod.IsShip
        }

        private fun Checkout.analyticsLegacySubmitOrderDeliveryService() =
            when (orderProvider) {
                "OC001" -> SubmitOrderScenario.DeliveryService.Ocado
                "NU001" -> SubmitOrderScenario.DeliveryService.HomeDeliveryShipNuro
                "IC001" -> SubmitOrderScenario.DeliveryService.Instacart
                else -> SubmitOrderScenario.DeliveryService.HomeDelivery
            }

        private fun Checkout.analyticsLegacySubmitOrderPickupService() =
            if (orderProvider == "OC001") {
                SubmitOrderScenario.SubmitOrderPickupDeliveryService.Ocado
            } else {
                SubmitOrderScenario.SubmitOrderPickupDeliveryService.Store
            }

        /**
         * Builds the legacy payment list. The result is never null, but it can be empty, as
         * described at the split handling below.
         */
        private fun Checkout.getAnalyticsLegacySubmitOrderPaymentMethods(
            clicklistCheckout: ClickListCheckout
        ) = mutableListOf<SubmitOrderPayments>().apply {
            // An EBT-at-pickup primary card overrides any splits: the list holds exactly one EBT
            // entry whose amount is null.
            val isAfterPayPayment = primaryCard is PaymentMethod.EbtAtPickup
            if (isAfterPayPayment) {
                add(
                    SubmitOrderPayments(
                        paymentMethodType = AnalyticsObject.PaymentMethod.EBT,
                        amount = null
                    )
                )
            } else {
                // Splits are ordered by analyticsSortOrder. sortedBy is stable, so ties keep their
                // incoming order. Types other than EBT_CARD and GIFT_CARD count as credit card.
                // The credit-card fallback with clicklistCheckout.orderTotal runs only when
                // paymentSplit is null, because forEach over an empty list still returns Unit and
                // the result stays empty.
                paymentSplit?.sortedBy { split -> split.paymentType.analyticsSortOrder }
                    ?.forEach { payment ->
                        when (payment.paymentType) {
                            PaymentType.EBT_CARD -> SubmitOrderPayments(
                                paymentMethodType = AnalyticsObject.PaymentMethod.EBT,
                                amount = payment.amountToAuthorize.toCostValue()
                            )
                            PaymentType.GIFT_CARD -> SubmitOrderPayments(
                                paymentMethodType = AnalyticsObject.PaymentMethod.GiftCard,
                                amount = payment.amountToAuthorize.toCostValue()
                            )
                            else -> SubmitOrderPayments(
                                paymentMethodType = AnalyticsObject.PaymentMethod.CreditCard,
                                amount = payment.amountToAuthorize.toCostValue()
                            )
                        }.run { add(this) }
                    } ?: add(
                    SubmitOrderPayments(
                        paymentMethodType = AnalyticsObject.PaymentMethod.CreditCard,
                        amount = clicklistCheckout.orderTotal
                    )
                )
            }
        }
    }

    /**
     * Both payloads describe the edited order against checkout.originalOrderItems. A null original
     * list is treated as empty, which makes every current item count as new.
     */
    data class SubmitModifyOrder(
        val products: List<CartItem>,
        val basketId: String,
        val checkout: Checkout,
        val clickListCheckout: ClickListCheckout
    ) : OrderCompleteAnalyticsEvent() {

        /**
         * Legacy scenario
         */
        val legacyEvent: ModifyOrderScenario = ModifyOrderScenario(
            pageName = AnalyticCheckoutTransforms.toReviewOrderAppPageName(checkout.checkoutType).getAnalyticsPageName(),
            component = ComponentName.ModifyOrder,
            products = analyticsModifiedOrderProducts(
                products.map { OrderItem(it) },
                checkout.originalOrderItems ?: listOf(),
                modalityType = checkout.checkoutType.toModalityType()
            ).map {
                // The legacy product list runs the same diff, on the same inputs, as the current
                // scenario below, then converts each entry. Both payloads therefore list the
                // products in the same order.
                toLegacyAnalyticsModifyOrderProduct(it)
            },
            modificationType = AnalyticsObject.OrderModificationType.UpdateOrder(
                basketId = basketId
            ),
            fulfillmentMethod = checkout.toLegacyFulfillmentType(),
            orderId = checkout.orderId,
            paymentMethods = checkout.analyticsLegacyModifyOrderPaymentMethod()
        )

        /**
         * Current scenario
         */
        val event: ModifyOrder = ModifyOrder(
            componentName = ModifyOrder.ComponentName.ModifyOrder,
            basketId = basketId,
            deliveryService = checkout.toModifyOrderDeliveryService(),
            ebtSubtotal = checkout.nullableSummary?.cost?.ebtItemTotal.toCostValue(),
            fulfillmentMethod = checkout.toFulfillmentType(),
            modificationType = ModifyOrder.ModificationType.UpdateOrder,
            nonEbtSubtotal = checkout.nonEbtSubtotal(clickListCheckout),
            orderId = checkout.orderId,
            paymentMethods = checkout.getAnalyticsModifyPayments(),
            products = analyticsModifiedOrderProducts(
                products.map { OrderItem(it) },
                checkout.originalOrderItems ?: listOf(),
                modalityType = checkout.checkoutType.toModalityType()
            ),
            leadTime = checkout.analyticsOrderLeadTime(),
            pageName = AnalyticCheckoutTransforms.toReviewOrderAppPageName(checkout.checkoutType),
            dataClassification = ModifyOrder.DataClassification.HighlyPrivateLinkedPersonalInformation
        )

        /**
         * Uses the same provider mapping as the submit event. Here SHIP is listed explicitly and
         * returns null, so the when needs no else.
         */
        private fun Checkout.toModifyOrderDeliveryService(): ModifyOrder.DeliveryService? {
            return when (checkoutType) {
                CheckoutType.DELIVERY -> {
                    when (orderProvider) {
                        "IC001" -> ModifyOrder.DeliveryService.Instacartdelivery
                        "OC001" -> ModifyOrder.DeliveryService.Ocado
                        "NU001" -> ModifyOrder.DeliveryService.HomedeliveryShip_nuro
                        else -> ModifyOrder.DeliveryService.Homedelivery
                    }
                }
                CheckoutType.PICKUP -> {
                    when (orderProvider) {
                        "OC001" -> ModifyOrder.DeliveryService.Ocado
                        else -> ModifyOrder.DeliveryService.Store
                    }
                }
                CheckoutType.SHIP -> null
            }
        }

        /**
         * A null or empty paymentSplit adds no fallback entry. A checkout without splits whose
         * primary card is not EBT at pickup therefore reports an empty list, unlike
         * getAnalyticsPayments.
         */
        private fun Checkout.getAnalyticsModifyPayments(): List<Payment> {
            return mutableListOf<Payment>().apply {
                // The label makes clear that primaryCard is read from the Checkout, not from the
                // list being built inside apply.
                val isAfterPayPayment = this@getAnalyticsModifyPayments.primaryCard is PaymentMethod.EbtAtPickup
                if (isAfterPayPayment) {
                    add(
                        Payment(
                            method = Payment.PaymentMethod.Ebt,
                            orderTotal = null
                        )
                    )
                } else {
                    // Same ordering and classification as the submit variants: splits sorted by
                    // analyticsSortOrder, and any type other than EBT_CARD or GIFT_CARD reported
                    // as credit card.
                    paymentSplit?.sortedBy { split ->
                        split.paymentType.analyticsSortOrder
                    }?.forEach { payment ->
                        when (payment.paymentType) {
                            PaymentType.EBT_CARD -> Payment(
                                method = Payment.PaymentMethod.Ebt,
                                orderTotal = payment.amountToAuthorize.toCostValue()
                            )
                            PaymentType.GIFT_CARD -> Payment(
                                method = Payment.PaymentMethod.GiftCard,
                                orderTotal = payment.amountToAuthorize.toCostValue()
                            )
                            else -> Payment(
                                method = Payment.PaymentMethod.CreditCard,
                                orderTotal = payment.amountToAuthorize.toCostValue()
                            )
                        }.run {
                            add(this)
                        }
                    }
                }
            }
        }

        private fun Checkout.toFulfillmentType(): ModifyOrder.FulfillmentMethod {
            return when (checkoutType) {
                CheckoutType.SHIP -> ModifyOrder.FulfillmentMethod.Ship
                CheckoutType.PICKUP -> ModifyOrder.FulfillmentMethod.Pickup
                CheckoutType.DELIVERY -> ModifyOrder.FulfillmentMethod.Delivery
            }
        }

        /**
         * Legacy fulfillment for a modified order. Lead time is narrowed to Int, with 0 for a
         * missing value. Pickup is Ocado only for "OC001". The delivery provider mapping matches
         * the legacy submit mapping.
         */
        private fun Checkout.toLegacyFulfillmentType(): ModifyOrderFulfillmentMethod {
            return when (checkoutType) {
                CheckoutType.SHIP -> ModifyOrderFulfillmentMethod.IsShip
                CheckoutType.PICKUP -> {
                    val pickupDeliveryService = if (orderProvider == "OC001") {
                        PickupService.Ocado
                    } else {
                        PickupService.Store
                    }
                    ModifyOrderFulfillmentMethod.IsPickup(
                        leadTime = analyticsOrderLeadTime()?.toInt() ?: 0,
                        pickupDeliveryService = pickupDeliveryService
                    )
                }
                CheckoutType.DELIVERY -> {
                    val deliveryService = when (orderProvider) {
                        "OC001" -> DeliveryService.Ocado
                        "NU001" -> DeliveryService.HomeDeliveryShipNuro
                        "IC001" -> DeliveryService.Instacart
                        else -> DeliveryService.HomeDelivery
                    }
                    ModifyOrderFulfillmentMethod.IsDelivery(
                        leadTime = analyticsOrderLeadTime()?.toInt() ?: 0,
                        deliveryService = deliveryService
                    )
                }
            }
        }

        /**
         * As in the submit event, both payloads are built when the object is constructed, and the
         * facets only hand them out.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet { event },
            BehavioralAnalyticsFacet.Scenario { legacyEvent }
        )

        /**
         * SHIP checkouts report the whole clickListCheckout.orderTotal as the non-EBT subtotal.
         * Other types read nonEbtItemTotal from summary directly (not nullableSummary) and use 0.0
         * when it converts to null.
         */
        private fun Checkout.nonEbtSubtotal(clickListCheckout: ClickListCheckout): Double {
            return when (checkoutType) {
                CheckoutType.SHIP -> {
                    clickListCheckout.orderTotal.toDouble()
                }
                else -> {
                    summary.cost.nonEbtItemTotal.toCostValue() ?: 0.0
                }
            }
        }
    }

    /**
     * The legacy payload carries only the message. The current one also lists every item with its
     * cart quantity and the modality derived from checkoutType.
     */
    data class DisplayAlertEvent(
        val message: String,
        val checkoutType: CheckoutType,
        val items: List<CartItem>
    ) : OrderCompleteAnalyticsEvent() {

        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                DisplayAlertScenario(
                    componentName = ComponentName.OrderComplete,
                    pageName = checkoutType.legacyOrderConfirmationPageName(),
                    alertMessage = DisplayAlertMessage.Message(message),
                    alertType = AnalyticsObject.AlertType.Announcement
                )
            },
            BehavioralAnalyticsFacet {
                DisplayAlert(
                    displayAlertMessage = message,
                    displayAlertType = AnalyticsObject.AlertType.Announcement.value,
                    componentName = ComponentName.OrderComplete.value,
                    products = mapDisplayAlertProducts(items, checkoutType.toModalityType()),
                    dataClassification = DisplayAlert.DataClassification.HighlyPrivateLinkedPersonalInformation,
                    pageName = checkoutType.toAnalyticsOrderCompletePageName()
                )
            }
        )

        companion object {

            // Maps the items one to one, in input order. All products share the same modality, and
            // an empty item list gives an empty product list.
            private fun mapDisplayAlertProducts(
                items: List<CartItem>,
                productModalitySelected: ModalityType
            ): List<DisplayAlertProduct> {
                return items.map { cartItem ->
                    cartItem.toAnalyticsDisplayAlertProduct(
                        cartItem.cartQuantity,
                        productModalitySelected
                    )
                }
            }
        }
    }

    /**
     * A singleton with no inputs. Both payloads name the pickup order-confirmation page in every
     * case.
     */
    object AddToCalendarEvent : OrderCompleteAnalyticsEvent() {
        override val facets: List<BehavioralAnalyticsFacet<*>> = listOf(
            BehavioralAnalyticsFacet {
                AddToCalendar(
                    componentName = AddToCalendar.ComponentName.OrderConfirmation,
                    pageName = AppPageName.CheckoutPickupComplete,
                    dataClassification = AddToCalendar.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                AddToCalendarScenario(
                    componentName = ComponentName.OrderConfirmation,
                    pageName = AnalyticsPageName.Checkout.PickupOrderConfirmation
                )
            }
        )
    }

    /**
     * Both payloads carry the raw phoneNumber and a page name derived from checkoutType. The
     * current payload sends the component as its string value, while the legacy one takes the enum
     * itself.
     */
    data class ClickToCallEvent(
        private val checkoutType: CheckoutType,
        private val phoneNumber: String
    ) : OrderCompleteAnalyticsEvent() {
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet {
                ClickToCall(
                    componentName = ComponentName.OrderComplete.value,
                    pageName = checkoutType.toAnalyticsOrderCompletePageName(),
                    phoneNumber = phoneNumber,
                    dataClassification = ClickToCall.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            },
            BehavioralAnalyticsFacet.Scenario {
                ClickToCallScenario(
                    componentName = ComponentName.OrderComplete,
                    pageName = checkoutType.legacyOrderConfirmationPageName(),
                    phoneNumber = phoneNumber
                )
            }
        )
    }

    data class UserConstraintErrorEvent(
        val endpoint: String,
        val responseCode: String,
        val errorDescription: String,
        val checkoutType: CheckoutType
    ) : OrderCompleteAnalyticsEvent() {

        /**
         * Each schema wraps the single error in a one-element list. The current payload sends the
         * category as the enum constant's name and the component as its string value.
         */
        override val facets: List<Facet> = listOf(
            BehavioralAnalyticsFacet.Scenario {
                UserConstraintErrorScenario(
                    componentName = ComponentName.OrderComplete,
                    pageName = checkoutType.legacyOrderConfirmationPageName(),
                    errors = listOf(
                        ErrorObject.UserConstraint(
                            errorCategory = AnalyticsObject.ErrorCategory.Checkout,
                            errorDescription = errorDescription,
                            endpoint = endpoint,
                            responseCode = responseCode
                        )
                    )
                )
            },
            BehavioralAnalyticsFacet {
                // A code that is not a decimal integer string, such as an empty or alphanumeric
                // one, goes out with no error code. The legacy scenario above sends the string
                // unchanged.
                UserConstraintError(
                    componentName = ComponentName.OrderComplete.value,
                    errors = listOf(
                        UserConstraintErrorError(
                            errorDescription = errorDescription,
                            errorCategory = ErrorCategory.Checkout.name,
                            endpoint = endpoint,
                            errorCode = responseCode.toLongOrNull()
                        )
                    ),
                    pageName = checkoutType.toAnalyticsOrderCompletePageName(),
                    dataClassification = UserConstraintError.DataClassification.HighlyPrivateLinkedPersonalInformation
                )
            }
        )
    }
}

/**
 * Matches the original item list to the modified item list. A [ModifyOrderProduct] will be
 * created for each original item that is still found in the modified list. Any newly
 * added items will also be captured
 */
@Suppress("LongMethod")
public fun analyticsModifiedOrderProducts(
    modifiedOrderItems: List<OrderItem>,
    originalOrderItems: List<OrderItem>,
    modalityType: ModalityType
): List<ModifyOrderProduct> {
    // First pass, walking the originals in order. An original whose id equals some modified item's
    // upc is paired with the first such item. An original with no match is dropped, so removed
    // items are not reported. Example: originals A and B, modified A and C, give A (paired) and
    // then C (new); B does not appear.
    val productList = originalOrderItems.mapNotNull { originalItem ->
        modifiedOrderItems.firstOrNull { it.upc == originalItem.id }
            ?.let { modifiedProduct ->
                originalItem.toAnalyticsModifyOrderProduct(
                    modalityType = modalityType,
                    chosenOrderItem = modifiedProduct
                )
            }
    } + modifiedOrderItems
        .filterNot {
            // Second pass: a modified item counts as new only if its upc matches no original id. A
            // second modified item sharing a matched upc is therefore neither paired nor reported
            // as new. Both passes compare every pair of items.
            originalOrderItems.any { original -> original.id == it.upc }
        }.mapNotNull { newProduct ->
            newProduct.toAnalyticsModifyOrderProduct(
                modalityType = modalityType,
                chosenOrderItem = null,
                isNew = true,
                removed = false
            )
        }

    // The result lists the matched originals in original order, then the new items in modified
    // order.
    return productList
}

/**
 * Maps a CartItem to a ModifyOrderProduct analytics object
 */
public fun CartItem.toModifyOrderProduct(): ModifyOrderProduct =
    this.toModifyOrderProduct(
        modality = this.itemFulfillmentToModalityType(),
        selectedQuantity = this.cartQuantity,
        allowSubstitutions = getAnalyticsAllowSubstitutes(this),
        specialInstructions = getAnalyticsSpecialInstructions(this),
        substitutesQuantityType = this.substitutionPolicy.name
    )

/**
 * Computes the order lead time in hours, or null for ship checkouts
 */
internal fun Checkout.analyticsOrderLeadTime(): Long? =
    when (checkoutType) {
        // Ship orders have no lead time. Other types get null when promise, selections or window
        // is missing, or when selections is empty. A non-null hoursRemainingForDelivery is used as
        // is. Otherwise the minutes from now to the window start are truncated by toMinutes,
        // divided by 60.0 and rounded with kotlin.math.round, which sends halves to the even
        // neighbour: 150 min gives 2.5 and then 2, 210 min gives 3.5 and then 4, 89 min gives 1. A
        // start already in the past gives a negative value. LocalDateTime.now() uses the default
        // time zone.
        CheckoutType.SHIP -> null
        else -> promise?.selections
            ?.firstOrNull()
            ?.window
            ?.let { window ->
                window.hoursRemainingForDelivery
                    ?: // If `hoursRemainingForDelivery` not available fallback to calculate lead time
                    // using order promise date.
                    Duration.between(
                        LocalDateTime.now(),
                        window.startAndEndDate.first
                    )
                        .toMinutes()
                        .toDouble()
                        .div(MINUTES_PER_HOUR)
                        .let { round(it) }
                        .toLong()
            }
    }

/**
 * Maps Checkout primary payment card and payment splits to
 * a list of [ModifyOrderPayment]
 */
@Suppress("NestedBlockDepth")
internal fun Checkout.analyticsLegacyModifyOrderPaymentMethod(): List<ModifyOrderPayment> {
    // One EBT entry with a null value when the primary card is EBT at pickup. Otherwise there is
    // one entry per split, in analyticsSortOrder order, with any type other than EBT_CARD or
    // GIFT_CARD counted as credit card. A null or empty paymentSplit yields an empty list; there
    // is no order-total fallback here.
    val payments: MutableList<ModifyOrderPayment> = mutableListOf()
    if (primaryCard is PaymentMethod.EbtAtPickup) {
        payments += ModifyOrderPayment(ModifyOrderPaymentMethod.EBT, null)
    } else {
        paymentSplit?.sortedBy { it.paymentType.analyticsSortOrder }
            ?.forEach { splitPayment ->
                when (splitPayment.paymentType) {
                    PaymentType.EBT_CARD -> payments += ModifyOrderPayment(
                        method = ModifyOrderPaymentMethod.EBT,
                        value = splitPayment.amountToAuthorize.toCostValue()
                    )
                    PaymentType.GIFT_CARD -> payments += ModifyOrderPayment(
                        method = ModifyOrderPaymentMethod.GiftCard,
                        value = splitPayment.amountToAuthorize.toCostValue()
                    )
                    else -> payments += ModifyOrderPayment(
                        method = ModifyOrderPaymentMethod.CreditCard,
                        value = splitPayment.amountToAuthorize.toCostValue()
                    )
                }
            }
    }

    return payments
}

/**
 * Maps payments to Payment List
 */
internal fun Checkout.getAnalyticsPayments(
    clicklistCheckout: ClickListCheckout
): List<Payment> {
    // Uses the same classification as the other payment builders. When paymentSplit is null, one
    // credit card entry for the full clicklistCheckout.orderTotal is added instead. An empty split
    // list adds nothing, because forEach returns Unit and the elvis does not fire.
    val payments: MutableList<Payment> = mutableListOf()
    if (primaryCard is PaymentMethod.EbtAtPickup) {
        // The fully qualified name refers to the same Payment type that is imported above.
        payments += Payment(com.taltelin.analytics.definitions.Payment.PaymentMethod.Ebt, null)
    } else {
        paymentSplit
            ?.sortedBy { splitPayment -> splitPayment.paymentType.analyticsSortOrder }
            ?.forEach { splitPayment ->
                when (splitPayment.paymentType) {
                    PaymentType.EBT_CARD -> payments += Payment(
                        com.taltelin.analytics.definitions.Payment.PaymentMethod.Ebt,
                        splitPayment.amountToAuthorize.toCostValue()
                    )
                    PaymentType.GIFT_CARD -> payments += Payment(
                        com.taltelin.analytics.definitions.Payment.PaymentMethod.GiftCard,
                        splitPayment.amountToAuthorize.toCostValue()
                    )
                    else -> payments += Payment(
                        com.taltelin.analytics.definitions.Payment.PaymentMethod.CreditCard,
                        splitPayment.amountToAuthorize.toCostValue()
                    )
                }
            } ?: payments.add(
            Payment(
                com.taltelin.analytics.definitions.Payment.PaymentMethod.CreditCard,
                clicklistCheckout.orderTotal
            )
        )
    }
    return payments
}

/**
 * Page names for the current schema. legacyOrderConfirmationPageName below maps the same three
 * checkout types for the legacy schema, and the events use the two side by side.
 */
internal fun CheckoutType.toAnalyticsOrderCompletePageName(): AppPageName =
    when (this) {
        CheckoutType.SHIP -> AppPageName.CheckoutShipComplete
        CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryComplete
        CheckoutType.PICKUP -> AppPageName.CheckoutPickupComplete
    }

/**
 * Legacy counterpart of toAnalyticsOrderCompletePageName. Both when expressions cover every
 * CheckoutType without an else.
 */
internal fun CheckoutType.legacyOrderConfirmationPageName(): AnalyticsPageName =
    when (this) {
        CheckoutType.SHIP -> AnalyticsPageName.Checkout.ShipOrderConfirmation
        CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryOrderConfirmation
        CheckoutType.PICKUP -> AnalyticsPageName.Checkout.PickupOrderConfirmation
    }

/**
 * A Double, so the lead-time division keeps the fraction and round can then pick the nearest hour
 * instead of truncating.
 */
private const val MINUTES_PER_HOUR = 60.0
