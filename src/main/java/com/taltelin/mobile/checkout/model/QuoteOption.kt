package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.taltelin.mobile.checkout.extensions.toCostValue
import kotlinx.parcelize.Parcelize

/**
 * One time slot (pickup or delivery window) or shipping method that a quote offers. A shipping
 * option carries its method and service code and may have no window.
 */
@Parcelize
data class QuoteOption(
    @Expose val id: String = "",
    @Expose val deliveryPromiseId: String? = null,
    @Expose val characteristicId: Int? = null,
    @Expose val capacity: Int = 0,
    @Expose val cost: String? = null,
    @Expose val promo: String? = null,
    @Expose val description: String? = null,
    @Expose val code: String = "",
    @Expose val name: String? = null,
    @Expose val window: CheckoutDateTime? = null,
    @Expose val shippingMethod: String? = null,
    @Expose val serviceCode: String? = null
) : Parcelable {

    /** The option's cost as a number; 0.0 when it has none. */
    val costValue: Double
        get() = cost.toCostValue() ?: 0.0

    /** What the shopper pays: the promotional cost when there is one, else the cost. */
    val finalCostValue: Double
        get() = promo.toCostValue() ?: costValue
}
