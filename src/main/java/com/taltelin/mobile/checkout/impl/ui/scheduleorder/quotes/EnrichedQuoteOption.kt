package com.taltelin.mobile.checkout.impl.ui.scheduleorder.quotes

import android.os.Parcelable
import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.mobile.checkout.extensions.toCostValue
import com.taltelin.mobile.checkout.model.Items
import com.taltelin.mobile.checkout.model.Vendor
import kotlinx.parcelize.Parcelize

/**
 * A quote's time slot as the scheduling screens show and choose it: the option with its window,
 * and what it takes from its quote (the quoted items, the vendor and the store).
 */
@Parcelize
data class EnrichedQuoteOption(
    val id: String,
    val quoteId: String,
    val capacity: Int,
    val cost: String?,
    val promo: String?,
    val description: String?,
    val code: String,
    val name: String?,
    val window: EnrichedQuoteOptionWindow,
    val items: Items,
    val vendor: Vendor,
    val storeId: String,
    val isOrderInstructionsEligible: Boolean,
    val checkoutType: CheckoutType,
    val isCouponsAreRelevant: Boolean = false,
    val shouldShowFee: Boolean = false,
    val deliveryProviderDisplayText: String? = null
) : Parcelable {

    /** The slot's cost as a number; 0.0 when it has none. */
    val costValue: Double
        get() = cost.toCostValue() ?: 0.0

    /** What the shopper pays: the promotional cost when there is one, else the cost. */
    val finalCostValue: Double
        get() = promo.toCostValue() ?: costValue
}
