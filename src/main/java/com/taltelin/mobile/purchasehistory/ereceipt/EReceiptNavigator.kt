package com.taltelin.mobile.purchasehistory.ereceipt

import androidx.fragment.app.DialogFragment

/**
 * Interface for interacting with the e-receipt dialog.
 */
interface EReceiptNavigator {

    /**
     * Creates the e-receipt dialog.
     */
    fun createInvoiceDialog(): DialogFragment
}
