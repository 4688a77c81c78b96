/*
 * A view model built by injection with a WalletServiceManager; it declares no state or methods.
 */
package com.taltelin.mobile.payments.impl.ui

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.walletservice.manager.WalletServiceManager
import javax.inject.Inject

class SelectPaymentBottomSheetViewModel @Inject constructor(
    private val walletServiceManager: WalletServiceManager
) : ViewModel() {
}
