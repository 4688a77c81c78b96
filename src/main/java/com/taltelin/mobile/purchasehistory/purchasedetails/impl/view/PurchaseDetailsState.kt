/*
 * Models the purchase details screen as exactly one of three cases: still loading, a loaded
 * purchase with the list items to show, or a failure carrying an error message.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import androidx.compose.runtime.internal.StabilityInferred
import com.taltelin.mobile.monetization.model.TargetedOnsiteAd
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.InvoiceState

/**
 * Represents the state of the purchase details screen
 */
internal sealed class PurchaseDetailsState {

    @StabilityInferred(parameters = 0)
    object Loading : PurchaseDetailsState()

    /**
     * The invoice defaults to Unavailable and the ad to null, so a success can be built from the
     * details and list items alone.
     */
    @StabilityInferred(parameters = 0)
    data class Success(
        val details: PurchaseDetails,
        val adapterItems: List<PurchaseDetailsAdapterItem>,
        val invoiceState: InvoiceState = InvoiceState.Unavailable,
        val targetedOnsiteAd: TargetedOnsiteAd? = null
    ) : PurchaseDetailsState()

    /**
     * Without an explicit error, the failure falls back to the generic message.
     */
    @StabilityInferred(parameters = 0)
    data class Failed(val error: MyPurchasesErrorMessage = MyPurchasesErrorMessage.Generic) :
        PurchaseDetailsState()
}
