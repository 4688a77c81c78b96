package com.taltelin.mobile.wallet.domain

import android.os.Parcelable
import com.taltelin.mobile.walletservice.domain.WalletCardType
import kotlinx.parcelize.Parcelize

/**
 * What the select payment sheet offers: the card types it lists ([selectWalletCardTypes],
 * [supportedCardTypes] and [cardType] each narrow the list when given), the other options its
 * callers set, and the [footerText] under the list.
 */
@Parcelize
data class SelectPaymentSheetConfig(
    val selectWalletCardTypes: List<WalletCardType>? = null,
    val supportedCardTypes: List<WalletCardType>? = null,
    val cardType: List<WalletCardType>? = null,
    val hideRedCard: Boolean = false,
    val showGiftCardButton: Boolean = false,
    val showEbtAtPickup: Boolean = false,
    val supportsEbtEdit: Boolean = true,
    val showAddEbtButton: Boolean = false,
    val ebtSelectionHelperText: String? = null,
    val showUseForPickupPayments: Boolean = true,
    val showReceiptNotesAndTip: Boolean = true,
    val showSwipePaywave: Boolean = true,
    val showAddPayPal: Boolean = false,
    val appName: String? = null,
    val isPrimaryPaymentSelectionVisible: Boolean = true,
    val isActionAddCardVisible: Boolean = true,
    val showAddNewCardWithCardsAvailable: Boolean = true,
    val showEnrollInSnapEbt: Boolean = false,
    val footerText: String? = null,
) : Parcelable {
    /** Whether the sheet lists cards of [type]. */
    fun offers(type: WalletCardType?): Boolean =
        listOfNotNull(selectWalletCardTypes, supportedCardTypes, cardType).all { type in it }
}
