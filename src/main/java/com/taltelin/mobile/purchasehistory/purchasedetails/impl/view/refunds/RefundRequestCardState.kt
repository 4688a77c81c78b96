/*
 * Maps each refund request card state to the string resources and display flags the card uses.
 * Each property is recomputed on every read: title, body and link by a when over the state, and
 * the two flags by checking membership in a fixed set of states. No state needs both flags.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds

import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R

/**
 * States for the RefundRequestCard.
 */
public enum class RefundRequestCardState {
    Ship,
    ShipWithRefund,
    ShipIneligible,
    Eligible,
    EligibleWithRefund,
    Ineligible,
    IneligibleWithRefund;

    /**
     * The else branch gives the unavailable title to ShipIneligible, Ineligible and
     * IneligibleWithRefund, so ShipIneligible does not get the ship title.
     */
    public val titleRes: Int get() = when (this) {
        Ship, ShipWithRefund -> R.string.refund_card_ship_title
        Eligible -> R.string.refund_card_pickup_delivery_title
        EligibleWithRefund ->
            R.string.refund_card_pickup_delivery_already_refunded_title
        else -> R.string.refund_card_pickup_delivery_unavailable_title
    }

    /**
     * This when has no else, so a newly added state will not compile until its body string is
     * chosen.
     */
    public val bodyRes: Int get() = when (this) {
        Ship -> R.string.refund_card_ship_body
        ShipWithRefund ->
            R.string.refund_card_ship_already_refunded_body
        Eligible -> R.string.refund_card_pickup_delivery_body
        EligibleWithRefund ->
            R.string.refund_card_pickup_delivery_already_refunded_body
        IneligibleWithRefund ->
            R.string.refund_card_pickup_delivery_unavailable_already_refunded_body
        ShipIneligible, Ineligible ->
            R.string.refund_card_pickup_delivery_unavailable_no_refunds_body
    }

    /**
     * Ship, ShipWithRefund and Eligible return null here, which means no link.
     */
    public val linkRes: Int? get() = when (this) {
        EligibleWithRefund ->
            R.string.refund_card_pickup_delivery_already_refunded_link
        IneligibleWithRefund ->
            R.string.refund_card_pickup_delivery_unavailable_already_refunded_link
        ShipIneligible, Ineligible ->
            R.string.refund_card_pickup_delivery_unavailable_no_refunds_link
        else -> null
    }

    /**
     * No state is in both sets, and ShipIneligible, Ineligible and IneligibleWithRefund show
     * neither the chevron nor the refund-another button.
     */
    public val showChevron: Boolean get() = setOf(Ship, Eligible).contains(this)

    public val showRefundAnotherButton: Boolean get() =
        setOf(ShipWithRefund, EligibleWithRefund).contains(this)
}
