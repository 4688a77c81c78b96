package com.taltelin.mobile.pharmacy.impl.wallet.model

import java.util.Locale

/**
 * Model class to represent types of supported Pharmacy payment cards
 */
enum class PaymentCardType(val typeString: String) {

    AMEX("AX"),
    DISCOVER("DS"),
    MASTERCARD("MC"),
    VISA("VS"),
    KP_MASTERCARD("KPMC"),
    FMP_MASTERCARD("FMPMC"),
    ACH("KA"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Create a PaymentCardType from a typeString
         */
        fun fromTypeString(typeString: String?): PaymentCardType =
            values().firstOrNull {
                // Matching ignores case, so "vs" gives VISA. A null or unmatched string gives
                // UNKNOWN, so this never throws.
                it.typeString.lowercase(Locale.getDefault()) == typeString?.lowercase(Locale.getDefault())
            } ?: UNKNOWN
    }
}
