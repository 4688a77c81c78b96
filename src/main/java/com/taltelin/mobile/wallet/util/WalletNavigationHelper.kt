package com.taltelin.mobile.wallet.util

import android.content.Context
import android.content.Intent

/**
 * Provides navigation for wallet
 */
interface WalletNavigationHelper {

    /**
     * Returns an intent launching a url screen from TaltelinPay
     */
    fun intentForTaltelinPay(
        context: Context,
        parameterValues: Map<String, String>
    ): Intent
}
