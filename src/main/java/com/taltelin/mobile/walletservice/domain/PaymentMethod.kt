package com.taltelin.mobile.walletservice.domain

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A way to pay: a card in the wallet, EBT paid at pickup, a card already on a placed order, or a
 * gift card.
 */
sealed class PaymentMethod : Parcelable {
    /**
     * The PIN entered for this SNAP card, as the eProtect token that stands for it: the card's lvt
     * for the balance check and the order; it is held only until the call that uses it ends.
     */
    @IgnoredOnParcel
    var snapPIN: String? = null

    /** The SNAP token and balance of this payment, if it is a SNAP card. */
    open val snapDataForCard: SnapData? get() = null

    /** The SNAP balance last read for this payment. */
    @IgnoredOnParcel
    open var snapBalance: String? = null

    fun clearSnapPIN() {
        snapPIN = null
    }

    /** The kind of card, where this payment is a wallet card. */
    open val walletCardType: WalletCardType? get() = null

    /** Whether this pays the order's balance, rather than a SNAP or gift card part beside it. */
    open val isPrimaryFormOfPayment: Boolean
        get() = walletCardType != WalletCardType.SNAP_EBT && walletCardType != WalletCardType.GIFT_CARD

    /**
     * A card in the customer's wallet.
     */
    @Parcelize
    data class WalletCard(
        val paymentData: PaymentData,
        val isDefault: Boolean,
        val membershipDefault: Boolean = false,
        val imageType: String? = null,
        val isExpired: Boolean,
        val isNotAllowedForFuelPay: Boolean = false,
        var snapData: SnapData? = null,
    ) : PaymentMethod() {
        val paymentV2Data: PaymentData get() = paymentData

        override val walletCardType: WalletCardType?
            get() = when (paymentData.paymentType) {
                PaymentType.EBT_CARD -> WalletCardType.SNAP_EBT
                PaymentType.ACH_CARD -> WalletCardType.ACH
                PaymentType.GIFT_CARD -> WalletCardType.GIFT_CARD
                PaymentType.BANK_CARD -> paymentData.brand?.let { WalletCardType.getTypeByString(it) }
            }

        val cardName: String get() = paymentData.description ?: paymentData.brand.orEmpty()

        val isEbt: Boolean get() = paymentData.paymentType == PaymentType.EBT_CARD

        val isACH: Boolean get() = paymentData.paymentType == PaymentType.ACH_CARD

        /** A bank card needs a billing address to pay with. */
        val isBillingAddressMissing: Boolean
            get() = paymentData.paymentType == PaymentType.BANK_CARD && paymentData.billingAddress == null

        val isValid: Boolean get() = !isExpired && !isBillingAddressMissing

        override val snapDataForCard: SnapData? get() = snapPIN?.let { (snapData ?: SnapData()).copy(lvt = it) } ?: snapData

        override var snapBalance: String?
            get() = snapData?.balance
            set(value) {
                snapData = (snapData ?: SnapData()).copy(balance = value)
            }

        fun lastFourDigits(): String? = paymentData.lastFourPan

        /** MM/YY, or empty when the card has no expiry (an EBT card). */
        fun expirationDate(): String {
            val month = paymentData.expirationMonth ?: return ""
            val year = paymentData.expirationYear ?: return ""
            return "${month.padStart(2, '0')}/${year.takeLast(2)}"
        }
    }

    /**
     * EBT paid with the card at pickup; [showCheckoutWarning] asks checkout to tell the customer.
     */
    @Parcelize
    data class EbtAtPickup(var showCheckoutWarning: Boolean = false) : PaymentMethod()

    /**
     * A card already charged on a placed order, as the order names it.
     */
    @Parcelize
    data class PlacedOrderCard(
        val bin: String?,
        val description: String?,
        val type: String?,
        val lastFourPan: String?,
        val amountAuthorized: String?,
        val snapData: SnapData? = null,
    ) : PaymentMethod() {
        val authorizedAmount: String? get() = amountAuthorized

        override val snapDataForCard: SnapData? get() = snapData
    }

    /**
     * A gift card on the order, with its balance and the amount it pays.
     */
    @Parcelize
    data class GiftCard(
        val number: String,
        val remainingBalance: String?,
        val amountAuthorized: String?,
    ) : PaymentMethod() {
        override val walletCardType: WalletCardType get() = WalletCardType.GIFT_CARD
    }
}
