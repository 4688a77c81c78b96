/*
 * Meets EReceiptNavigator by delegating each call to EReceiptFragment.create(); the injectable
 * constructor takes no dependencies.
 */
package com.taltelin.mobile.purchasehistory.ereceipt

import androidx.fragment.app.DialogFragment
import javax.inject.Inject

/**
 * Navigator implementation for [EReceiptNavigator].
 */
class EReceiptNavigatorImpl @Inject constructor() : EReceiptNavigator {
    override fun createInvoiceDialog(): DialogFragment {
        return EReceiptFragment.create()
    }
}
