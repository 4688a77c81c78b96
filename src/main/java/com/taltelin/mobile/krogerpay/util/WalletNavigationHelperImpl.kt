/*
 * Implements the wallet navigation hook by handing intent construction to TaltelinPayActivity, so
 * callers that hold only the WalletNavigationHelper interface still get an Intent for that
 * activity. The empty injectable constructor lets the injector create it with no dependencies.
 */
package com.taltelin.mobile.krogerpay.util

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.wallet.util.WalletNavigationHelper
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class WalletNavigationHelperImpl @Inject constructor() : WalletNavigationHelper {
    /**
     * Passes parameterValues straight to TaltelinPayActivity.buildIntent, so the activity defines
     * which keys matter.
     */
    override fun intentForTaltelinPay(context: Context, parameterValues: Map<String, String>): Intent {
        return TaltelinPayActivity.buildIntent(context, parameterValues)
    }
}
