package com.taltelin.mobile.checkout.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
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
    @Expose val code: String? = null,
    @Expose val name: String? = null,
    @Expose val window: CheckoutDateTime? = null,
    @Expose val shippingMethod: String? = null,
    @Expose val serviceCode: String? = null
) : Parcelable
