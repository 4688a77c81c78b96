/*
 * Defines immutable request payloads for creating, modifying, updating, promoting and submitting a
 * checkout, grouped under one holder class. Creation is keyed by an optional cart id,
 * ModifyRequest by a checkout id, and every other request by a versionKey. Optional fields default
 * to null, so callers can leave them out.
 */
package com.taltelin.mobile.checkout.service.domain

import com.taltelin.mobile.checkout.model.CheckoutDateTime
import com.taltelin.mobile.modality.ModalityType

/**
 * Has no fields or methods of its own; it only scopes the request types below.
 */
class CheckoutRequest {
    /**
     * Only lineItems, buyer, fulfillment and modalityType are required; the rest default to null.
     */
    data class CreateRequest(
        val cartId: String?,
        val buyer: Buyer,
        val fulfillment: CheckoutFulfillment,
        val lineItems: List<LineItem>,
        val modalityType: ModalityType,
        val origin: String? = null,
        val priceAdjustment: PriceAdjustment? = null,
        val properties: Map<String, String>? = null,
        val isMembership: Boolean? = null
    )

    data class ModifyRequest(
        val id: String,
        val lineItems: List<LineItem>,
        val properties: Map<String, String>? = null,
        val payments: List<ToBeChargedPayment>? = null,
    )

    /**
     * The Buyer and CheckoutFulfillment nested below take precedence here, so buyer and
     * fulfillment use those reduced types rather than the outer ones. Line items reuse
     * CheckoutResponse.LineItem.
     */
    data class SubmitModifyRequest(
        val versionKey: String,
        val lineItems: List<CheckoutResponse.LineItem>,
        val buyer: Buyer? = null,
        val priceAdjustment: PriceAdjustment?,
        val fulfillment: CheckoutFulfillment?,
        val summary: Summary,
        val checksum: String,
        val paymentDetails: PaymentDetails? = null,
    ) {
        data class Buyer(
            val dateOfBirth: String
        )

        data class CheckoutFulfillment(
            val contact: CheckoutContact? = null,
            val modifiableUntil: CheckoutDateTime,
        )

        data class CheckoutContact(
            val dateOfBirth: String
        )
    }

    data class UpdateCheckoutRequest(
        val versionKey: String,
        val fulfillment: CheckoutFulfillment? = null,
        val paymentDetails: PaymentDetails,
        val payments: List<ToBeChargedPayment>? = null
    )

    data class UpdatePaymentsRequest(
        val versionKey: String,
        val payments: List<ToBeChargedPayment>
    )

    data class PromoCheckoutRequest(
        val versionKey: String,
        val priceAdjustment: UpdatePriceAdjustmentRequest,
        val payments: List<ToBeChargedPayment>? = null
    )

    data class UpdatePriceAdjustmentRequest(
        val promos: List<UpdatePromotionRequest>
    )

    /**
     * Pairs one promo code with the action to apply to it. A list can carry several codes with
     * mixed actions.
     */
    data class UpdatePromotionRequest(
        val code: String,
        val action: UpdatePromotionAction
    )

    enum class UpdatePromotionAction {
        ADD,
        REMOVE
    }

    /**
     * Payment methods and details are required, while fulfillment is optional and defaults to
     * null.
     */
    data class SubmitPurchaseRequest(
        val versionKey: String,
        val paymentMethods: PaymentMethods,
        val paymentDetails: PaymentDetails,
        val fulfillment: CheckoutFulfillment? = null
    )
}
