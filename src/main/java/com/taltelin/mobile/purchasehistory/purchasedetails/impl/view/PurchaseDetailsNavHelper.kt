/*
 * Declares the navigation the purchase details screen needs, with most methods returning an Intent
 * or dialog for the caller to launch or show.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptNavigator
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.ReceiptImage
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall.AddAllResultData
import com.taltelin.mobile.returns.ReturnsEntryPoint
import com.taltelin.mobile.vendorinbox.model.Conversation

/**
 * Also extends ReturnsEntryPoint and EReceiptNavigator, so an implementation must provide their
 * members as well.
 */
interface PurchaseDetailsNavHelper : ReturnsEntryPoint, EReceiptNavigator {
    /**
     * Only upc and position are required. orderId, divNumber, storeNumber and modalityType default
     * to null.
     */
    fun intentForPdp(
        upc: String,
        position: Int,
        orderId: String? = null,
        divNumber: String? = null,
        storeNumber: String? = null,
        modalityType: ModalityType? = null
    ): Intent

    fun intentForSubsReview(context: Context, orderID: String): Intent

    fun createReceiptImageDialog(receiptImage: ReceiptImage): DialogFragment

    fun intentForVendorInbox(
        conversation: Conversation,
        orderID: String,
    ): Intent

    fun intentForShipmentTracking(link: String): Intent
    fun intentForCheckIn(context: Context, details: PurchaseDetails): Intent

    fun intentForAddAllResult(context: Context, result: AddAllResultData): Intent

    fun intentForOnMyWay(context: Context, details: PurchaseDetails): Intent
    fun intentForReturns(context: Context, details: PurchaseDetails): Intent
    fun intentForModify(context: Context, details: PurchaseDetails): Intent
    /**
     * Unlike the other members, this returns nothing, so the implementation must act on the link
     * itself rather than hand back an Intent.
     */
    fun goToEspotLink(context: Context, link: String)
}
