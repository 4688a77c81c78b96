/*
 * Holds an old-vault card's fields and derives display values from them; most getters pass a field
 * through under another name.
 */
package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A card from the old vault, shaped for display.
 */
@Parcelize
data class NewPaymentCard(
    val cardId: String,
    val cardType: WalletCardType,
    val nameOnCard: String,
    val lastFour: String,
    val expirationDate: String,
    val isDefaultCard: Boolean,
    val isExpired: Boolean,
    val isProfileError: Boolean,
    val isValid: Boolean,
) : Parcelable {
    val iconResource: Int get() = cardType.iconResource
    val cardName: String get() = nameOnCard
    /**
     * takeLast keeps at most four characters: "123456" gives "3456", while "12" stays "12".
     */
    val last4Digits: String get() = lastFour.takeLast(4)
    val isDefault: Boolean get() = isDefaultCard
    val isBillingAddressMissing: Boolean get() = isProfileError
    /**
     * Both ACH types count as ACH.
     */
    val isACHCard: Boolean get() = cardType == WalletCardType.ACH || cardType == WalletCardType.ACH_LEGACY
}
