/*
 * Lists the checkout payment types, read by Gson through a custom adapter, with a lookup that maps
 * unmatched text to UNKNOWN.
 */
package com.taltelin.mobile.checkout.service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout.service.gsonAdapters.CheckoutPaymentTypeEnumAdapter

/**
 * Type of payment used in the checkout.
 */
@JsonAdapter(CheckoutPaymentTypeEnumAdapter::class)
enum class CheckoutPaymentType {
    CREDIT_CARD_PAY,
    CHASE_PAY,
    GIFT_CARD_PAY,
    UNKNOWN;

    companion object {
        fun fromString(string: String?): CheckoutPaymentType {
            // Matching ignores case, so "chase_pay" gives CHASE_PAY; null or unmatched text yields
            // UNKNOWN.
            return values()
                .firstOrNull { it.toString().equals(string, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
