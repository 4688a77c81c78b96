package com.taltelin.mobile.walletservice.domain

/**
 * The kind of a payment in the wallet and in an order's payment split; the wallet sends the names.
 */
enum class PaymentType {
    BANK_CARD,
    EBT_CARD,
    GIFT_CARD,
    ACH_CARD,
    ;

    companion object {
        /** Matching ignores case; a null or unlisted name gives null. */
        fun fromString(name: String?): PaymentType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
