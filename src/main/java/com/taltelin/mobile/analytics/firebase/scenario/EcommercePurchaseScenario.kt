/*
 * A Firebase event for a completed order, whose bundle maps the order's fields to parameter keys.
 */
package com.taltelin.mobile.analytics.firebase.scenario

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * A completed order, with what it cost.
 */
data class EcommercePurchaseScenario(
    val orderId: String,
    val checkoutType: String,
    val location: String,
    val itemsIds: String,
    val currencyCode: String,
    val value: Double,
    val tip: Double,
    val taxes: Double
) : FirebaseAnalyticsScenario {
    override val eventName: String = "ecommerce_purchase"

    /**
     * Several keys differ from the property names: orderId becomes transaction_id, itemsIds
     * becomes item_id, currencyCode becomes currency, and taxes becomes tax. The amounts go in as
     * Doubles.
     */
    override fun bundle(): Bundle = bundleOf(
        "transaction_id" to orderId,
        "checkout_type" to checkoutType,
        "location" to location,
        "item_id" to itemsIds,
        "currency" to currencyCode,
        "value" to value,
        "tip" to tip,
        "tax" to taxes
    )
}
