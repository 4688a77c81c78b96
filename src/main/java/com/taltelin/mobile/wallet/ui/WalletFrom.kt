/*
 * Names the flow a wallet screen was opened from, passed under the EXTRA_FROM key.
 */
package com.taltelin.mobile.wallet.ui

enum class WalletFrom {
    MEMBERSHIP,
    CHECKOUT,
    FUELPAY,
    ACCCOUNTWALLET;

    companion object {
        const val EXTRA_FROM = "EXTRA_FROM"
    }
}
