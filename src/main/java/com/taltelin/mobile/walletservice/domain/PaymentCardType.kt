/*
 * Maps payment card types to the short strings sent in JSON, with the attached Gson adapter
 * converting in both directions.
 */
package com.taltelin.mobile.walletservice.domain

import com.google.gson.annotations.JsonAdapter

@JsonAdapter(PaymentCardTypeAdapter::class)
enum class PaymentCardType(val typeString: String) {

    AMEX("AX"),
    DISCOVER("DS"),
    MASTERCARD("MC"),
    VISA("VS"),
    KP_MASTERCARD("KPMC"),
    FMP_MASTERCARD("FMPMC"),
    ACH("KA"),
    SNAP_EBT("EBT"),
    UNKNOWN("UNKNOWN"),
    ;

    companion object {
        /**
         * Compares without case, so "vs" gives VISA; null or unmatched strings give UNKNOWN.
         */
        fun fromTypeString(typeString: String?): PaymentCardType =
            values().firstOrNull { it.typeString.lowercase() == typeString?.lowercase() }
                ?: UNKNOWN
    }
}
