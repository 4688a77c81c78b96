package com.taltelin.mobile.pharmacy.core.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * The base data for a payment card that can be used for Pharmacy transactions.
 *
 * @property cardId The unique identifier for this card.
 * @property cardType The type of payment card, see [PharmacyPaymentCardType].
 * @property cardName The name on the card.
 * @property last4Digits The last 4 digits of the card number.
 * @property expirationDate The expiration date in string format.
 * @property selected Whether or not the card is currently selected for a transaction.
 */
@Parcelize
data class PharmacyPaymentCard(
    val cardId: String,
    val cardType: PharmacyPaymentCardType,
    val cardName: String,
    val last4Digits: String,
    val expirationDate: String,
    val isDefault: Boolean,
    val isExpired: Boolean,
    val isBillingAddressMissing: Boolean,
    val isValid: Boolean,
    var selected: Boolean = false
) : Parcelable {

    /** The drawable resource for the card. */
    @get:DrawableRes
    val iconResource: Int
        get() = cardType.getIconResource()

    /**
     * Both the current and the legacy ACH types count as ACH, so checks on bank-account cards
     * cover both. Every other card type returns false.
     */
    val isACHCard: Boolean
        get() = cardType == PharmacyPaymentCardType.ACH || cardType == PharmacyPaymentCardType.ACH_LEGACY
}
