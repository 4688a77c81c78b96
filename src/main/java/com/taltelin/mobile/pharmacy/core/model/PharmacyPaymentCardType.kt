package com.taltelin.mobile.pharmacy.core.model

import androidx.annotation.DrawableRes
import com.taltelin.mobile.pharmacy.core.R

/**
 * Internal representation of a payment card
 *
 * @property paymentCardType type as a string
 *
 * @constructor Creates a Payment Card Type
 */
enum class PharmacyPaymentCardType(val paymentCardType: String?) {
    AMEX("AX"),
    DISCOVER("DS"),
    MASTERCARD("MC"),
    VISA("VS"),
    KP_MASTERCARD("KPMC"),
    FMP_MASTERCARD("FMPMC"),
    ACH("ACH"),
    ACH_LEGACY("KA"),
    UNKNOWN("UNKNOWN");

    /**
     * Icon resource based on payment card type.
     */
    @DrawableRes
    fun getIconResource(): Int {
        // This when has no else, so a new entry will not compile until it gets a branch here.
        return when (this) {
            AMEX -> {
                R.drawable.amex_credit_card
            }
            DISCOVER -> {
                R.drawable.discover_credit_card
            }
            MASTERCARD -> {
                R.drawable.mastercard_credit_card
            }
            VISA -> {
                R.drawable.visa_credit_card
            }
            KP_MASTERCARD -> {
                R.drawable.banner_credit_card
            }
            FMP_MASTERCARD -> {
                R.drawable.banner_credit_card
            }
            ACH -> {
                R.drawable.banner_debit_card
            }
            ACH_LEGACY -> {
                R.drawable.banner_debit_card
            }
            UNKNOWN -> {
                R.drawable.banner_credit_card
            }
        }
    }

    companion object {
        private const val CARD_TYPE_AMERICAN_EXPRESS = "American Express"
        private const val CARD_TYPE_AMERICAN_EXPRESS_ALT = "AMEX"
        private const val CARD_TYPE_DISCOVER = "Discover Card"
        private const val CARD_TYPE_DISCOVER_ALT = "Discover"
        private const val CARD_TYPE_MASTERCARD = "MasterCard"
        private const val CARD_TYPE_VISA = "Visa"

        /**
         * Convert the payment card type string to the [PharmacyPaymentCardType].
         * [type] the payment card type.
         *
         * returns the [PharmacyPaymentCardType].
         */
        fun getTypeByString(type: String?): PharmacyPaymentCardType {
            // Matching ignores case, and the first entry in declaration order wins, so the codes
            // must stay distinct. Every code is non-null, so a null type matches nothing and gives
            // UNKNOWN.
            values().forEach { cardType ->
                if (cardType.paymentCardType.equals(type, true)) {
                    return cardType
                }
            }
            return UNKNOWN
        }

        /**
         * Convert the payment card type string to the [PharmacyPaymentCardType].
         * [type] the payment card type represented as a longer string name.
         *
         * returns the [PharmacyPaymentCardType].
         */
        fun getTypeWithAlternatives(type: String): PharmacyPaymentCardType {
            // Short codes are tried first; the longer names are compared only when that gives
            // UNKNOWN. For example, "amex" matches no code but equals "AMEX", so it gives AMEX.
            var cardType = getTypeByString(type)
            // A type that matches no code or name stays UNKNOWN. The input "UNKNOWN" also reaches
            // UNKNOWN, through its code.
            if (cardType == UNKNOWN) {
                if (CARD_TYPE_VISA.equals(type, true)) {
                    cardType = VISA
                } else if (CARD_TYPE_DISCOVER.equals(type, true) || CARD_TYPE_DISCOVER_ALT.equals(type, true)) {
                    cardType = DISCOVER
                } else if (CARD_TYPE_MASTERCARD.equals(type, true)) {
                    cardType = MASTERCARD
                } else if (CARD_TYPE_AMERICAN_EXPRESS.equals(type, true) || CARD_TYPE_AMERICAN_EXPRESS_ALT.equals(type, true)) {
                    cardType = AMEX
                }
            }
            return cardType
        }
    }
}
