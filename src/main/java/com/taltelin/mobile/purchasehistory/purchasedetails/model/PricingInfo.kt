package com.taltelin.mobile.purchasehistory.purchasedetails.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Pricing for a purchase.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PricingInfo(
    /**
     * Original unit price before any modifications.
     */
    val originalUnitPrice: Double,
    /**
     * Unit price that was paid.
     */
    val unitPricePaid: Double,
    /**
     * Total price of purchase.
     */
    val totalPricePaid: Double,
    /**
     * Determines if the unit price paid is an estimated value or exact.
     */
    val hasEstimatedUnitPricePaid: Boolean,
    /**
     * Any price modifiers that applied to this purchase.
     */
    val priceModifiers: List<PriceModifier>,
    /**
     * Total amount of all savings.
     */
    val totalSavings: Double
) : Parcelable
