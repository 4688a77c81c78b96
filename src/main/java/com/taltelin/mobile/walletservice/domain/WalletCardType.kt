package com.taltelin.mobile.walletservice.domain

import androidx.annotation.DrawableRes
import com.taltelin.mobile.walletservice.R

/**
 * The brand of a wallet card, with its artwork. [typeString] is the vault's short code, [brand] the
 * name that the wallet sends.
 */
enum class WalletCardType(val typeString: String, val brand: String, @DrawableRes val iconResource: Int) {
    AMEX("AX", "AMEX", R.drawable.amex_credit_card),
    DISCOVER("DS", "DISCOVER", R.drawable.discover_credit_card),
    MASTERCARD("MC", "MASTERCARD", R.drawable.mastercard_credit_card),
    VISA("VS", "VISA", R.drawable.visa_credit_card),
    KP_MASTERCARD("KPMC", "KP_MASTERCARD", R.drawable.banner_credit_card),
    FMP_MASTERCARD("FMPMC", "FMP_MASTERCARD", R.drawable.banner_credit_card),
    ACH("KA", "ACH", R.drawable.banner_debit_card),
    ACH_LEGACY("KAL", "ACH_LEGACY", R.drawable.banner_debit_card),
    SNAP_EBT("EBT", "EBT", R.drawable.ebt_card),
    GIFT_CARD("GC", "GIFT_CARD", R.drawable.gift_card),
    UNKNOWN("UNKNOWN", "UNKNOWN", R.drawable.banner_credit_card),
    ;

    companion object {
        /** Matches a short code or a brand name, ignoring case; anything else is UNKNOWN. */
        fun getTypeByString(type: String?): WalletCardType =
            values().firstOrNull { it.typeString.equals(type, ignoreCase = true) || it.brand.equals(type, ignoreCase = true) }
                ?: UNKNOWN

        fun allExceptEBT(): List<WalletCardType> = values().filter { it != SNAP_EBT }

        fun ebtOnly(): List<WalletCardType> = listOf(SNAP_EBT)
    }
}
