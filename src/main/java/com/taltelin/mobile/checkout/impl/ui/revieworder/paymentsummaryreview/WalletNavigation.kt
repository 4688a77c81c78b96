package com.taltelin.mobile.checkout.impl.ui.revieworder.paymentsummaryreview

import com.taltelin.mobile.checkout.CheckoutType

/**
 * Navigation information representing a navigation request for the wallet.
 */
sealed class WalletNavigation {
    /**
     * Wrapper for data needed by the wallet screen.
     */
    data class WalletDataWrapper(
        val checkoutType: CheckoutType,
        val showEbtAtPickup: Boolean,
        val cardId: String?,
        val useNewWallet: Boolean,
    ) : WalletNavigation()

    /**
     * Requests navigation to the add SNAP screen.
     */
    object AddSNAP : WalletNavigation()
}
