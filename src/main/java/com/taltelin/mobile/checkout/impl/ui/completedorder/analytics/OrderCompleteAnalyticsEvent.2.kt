package com.taltelin.mobile.checkout.impl.ui.completedorder.analytics

import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.definitions.Payment
import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analytics.transform.getAnalyticsAllowSubstitutes
import com.taltelin.mobile.analytics.transform.getAnalyticsSpecialInstructions
import com.taltelin.mobile.analytics.transform.toAnalyticsModifyOrderProduct
import com.taltelin.mobile.analytics.transform.toModifyOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderPayment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderPaymentMethod
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.impl.domain.Checkout
import com.taltelin.mobile.checkout.impl.domain.ClickListCheckout
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.walletservice.domain.PaymentMethod
import com.taltelin.mobile.walletservice.domain.PaymentType
import java.time.Duration
import java.time.LocalDateTime
import kotlin.math.round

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
    // Originals are matched by their id against the modified items' upc, and only the first match
    // is used. An original with no match is dropped by mapNotNull, so removed items produce no
    // entry.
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
            // Modified items whose upc matches no original id are reported as new. They are
            // appended after the matched originals.
            originalOrderItems.any { original -> original.id == it.upc }
        }.mapNotNull { newProduct ->
            newProduct.toAnalyticsModifyOrderProduct(
                modalityType = modalityType,
                chosenOrderItem = null,
                isNew = true,
                removed = false
            )
        }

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
        // Ship checkouts have no lead time. Other types return null when there is no promise,
        // selection or window.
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
    val payments: MutableList<ModifyOrderPayment> = mutableListOf()
    // EBT at pickup reports a single EBT entry with no amount, and any payment split is ignored.
    if (primaryCard is PaymentMethod.EbtAtPickup) {
        payments += ModifyOrderPayment(ModifyOrderPaymentMethod.EBT, null)
    } else {
        // Splits are sorted by analyticsSortOrder so the output order does not depend on the order
        // the splits arrive in. A null split list yields an empty result.
        paymentSplit?.sortedBy { it.paymentType.analyticsSortOrder }
            ?.forEach { splitPayment ->
                when (splitPayment.paymentType) {
                    PaymentType.EBT_CARD -> payments += ModifyOrderPayment(
                        method = ModifyOrderPaymentMethod.EBT,
                        value = splitPayment.amountToAuthorize.toCostValue()
                    )
                    // Any payment type other than EBT or gift card is reported as a credit card.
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
    val payments: MutableList<Payment> = mutableListOf()
    // Mirrors the legacy mapping. EBT at pickup yields one Ebt entry with a null value.
    if (primaryCard is PaymentMethod.EbtAtPickup) {
        payments += Payment(com.taltelin.analytics.definitions.Payment.PaymentMethod.Ebt, null)
    } else {
        // The elvis fallback fires only when paymentSplit is null, because forEach returns Unit.
        // In that case one CreditCard entry carries clicklistCheckout.orderTotal. An empty split
        // list gives an empty result.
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
 * The when is exhaustive with no else branch, so adding a CheckoutType forces both page-name
 * mappings to be updated.
 */
internal fun CheckoutType.toAnalyticsOrderCompletePageName(): AppPageName =
    when (this) {
        CheckoutType.SHIP -> AppPageName.CheckoutShipComplete
        CheckoutType.DELIVERY -> AppPageName.CheckoutDeliveryComplete
        CheckoutType.PICKUP -> AppPageName.CheckoutPickupComplete
    }

internal fun CheckoutType.legacyOrderConfirmationPageName(): AnalyticsPageName =
    when (this) {
        CheckoutType.SHIP -> AnalyticsPageName.Checkout.ShipOrderConfirmation
        CheckoutType.DELIVERY -> AnalyticsPageName.Checkout.DeliveryOrderConfirmation
        CheckoutType.PICKUP -> AnalyticsPageName.Checkout.PickupOrderConfirmation
    }

/**
 * This is a Double so the division keeps its fraction before rounding. For example, 100 minutes
 * gives 1.67, which rounds to 2 hours. A window that has already started gives a negative value.
 */
private const val MINUTES_PER_HOUR = 60.0
