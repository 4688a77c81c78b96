package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network

import com.taltelin.mobile.purchasehistory.alayer.domain.PurchaseHistoryAtlas

/**
 * Returns true when no payment detail requires EMV data without having it.
 */
private fun List<PurchaseHistoryAtlas.PaymentDetails>.isCompliant(): Boolean {
    // An empty list is compliant, and a null emvRequired counts as not required.
    return none { it.emvRequired == true && it.emv == null }
}
