/*
 * Builds the Intents and dialogs that the purchase details screen opens, behind
 * PurchaseDetailsNavHelper. Several methods first reshape PurchaseDetails with an injected mapper
 * and then pass the result to another feature's entry point or navigator. Others call a target
 * activity's or fragment's static builder directly. ReturnsEntryPoint and EReceiptNavigator are
 * implemented through Kotlin class delegation to the injected instances, so any of their members
 * not overridden here are forwarded unchanged. The class holds no state beyond its injected
 * collaborators, and its methods need no call order.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.wiring

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.taltelin.mobile.arrivals.navigation.ArrivalsNavigator
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.deeplink.DeepLinkLaunchHandler
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.pub.ModifyEntryPoint
import com.taltelin.mobile.modifyorder.pub.util.ModifiableOrderMapper
import com.taltelin.mobile.pdp.ProductDetailsPageConfiguration
import com.taltelin.mobile.pdp.impl.ui.main.ProductDetailsActivity
import com.taltelin.mobile.purchasehistory.ereceipt.EReceiptNavigator
import com.taltelin.mobile.purchasehistory.ereceipt.receiptimage.ReceiptImageFragment
import com.taltelin.mobile.purchasehistory.mappers.ArrivalsMapper
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.ReceiptImage
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall.AddAllResultData
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.PurchaseDetailsNavHelper
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ReturnableOrderMapper
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.addall.AddAllResultActivity
import com.taltelin.mobile.returns.ReturnsEntryPoint
import com.taltelin.mobile.returns.model.ReturnableOrder
import com.taltelin.mobile.substitutions.SubstitutionsActivity
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.ui.VendorInboxActivity
import javax.inject.Inject

/**
 * Delegating class to manage a bunch of outgoing intents, navigation, etc.
 */
internal class PurchaseDetailsNavHelperImpl @Inject constructor(

    private val navigator: EReceiptNavigator,
    private val returnsEntryPoint: ReturnsEntryPoint,
    private val cartHelper: CartHelper,
    private val deepLinkLaunchHandler: DeepLinkLaunchHandler,
    private val context: Context,
    private val arrivalsNavigator: ArrivalsNavigator,
    private val arrivalsMapper: ArrivalsMapper,
    private val modifyEntryPoint: ModifyEntryPoint,
    private val modifiableOrderMapper: ModifiableOrderMapper,
    private val returnableOrderMapper: ReturnableOrderMapper

) : PurchaseDetailsNavHelper,
    ReturnsEntryPoint by returnsEntryPoint,
    EReceiptNavigator by navigator {

    /**
     * The product's page. The legacy ProductDetailFragmentActivity that took the order's position,
     * store and modality exists nowhere; ProductDetailsActivity opens the product as the product
     * carousels open it.
     */
    @Suppress("UNUSED_PARAMETER")
    override fun intentForPdp(
        upc: String,
        position: Int,
        orderId: String?,
        divNumber: String?,
        storeNumber: String?,
        modalityType: ModalityType?
    ): Intent = ProductDetailsActivity.build(context, ProductDetailsPageConfiguration.Generic(upc, null))

    /**
     * The details are first reduced to the modifiable order form that the modify entry point
     * accepts, and the caller's context is used to build the Intent.
     */
    override fun intentForModify(
        context: Context,
        details: PurchaseDetails
    ) = modifyEntryPoint.getIntent(context, modifiableOrderMapper.mapDetailsToModifiableOrder(details))

    /**
     * Check-in and on-my-way follow the same two steps: the arrivals mapper derives the
     * arrival-specific details, then the arrivals navigator builds the Intent with the caller's
     * context.
     */
    override fun intentForCheckIn(context: Context, details: PurchaseDetails): Intent {
        val checkInDetails = arrivalsMapper.fromDetailsToCheckIn(details)
        return arrivalsNavigator.intentForCheckIn(context, checkInDetails)
    }

    override fun intentForOnMyWay(context: Context, details: PurchaseDetails): Intent {
        val onMyWayDetails = arrivalsMapper.fromDetailsToOnMyWay(details)
        return arrivalsNavigator.intentForOnMyWay(context, onMyWayDetails)
    }

    /**
     * Unlike most methods here, this one uses the injected context rather than one passed by the
     * caller.
     */
    override fun intentForVendorInbox(conversation: Conversation, orderID: String): Intent =
        VendorInboxActivity.buildIntent(context, conversation, orderID)

    /**
     * This overload takes PurchaseDetails and maps them to a ReturnableOrder. It then makes the
     * same entry point call as the ReturnableOrder overload at the end of the class.
     */
    override fun intentForReturns(context: Context, details: PurchaseDetails): Intent {
        return returnsEntryPoint.intentForReturns(
            context,
            returnableOrderMapper.fromPurchaseDetails(details)
        )
    }

    /**
     * The link string is passed unchanged to IntentUtil.
     */
    override fun intentForShipmentTracking(link: String): Intent =
        IntentUtil.buildIntentForOpeningWebpage(link)

    override fun intentForSubsReview(context: Context, orderID: String): Intent =
        SubstitutionsActivity.newInstance(context, orderID, null)

    override fun intentForAddAllResult(
        context: Context,
        result: AddAllResultData
    ): Intent = AddAllResultActivity.buildIntent(context, result)

    /**
     * This is the only method here that acts instead of returning something: the deep link handler
     * launches the link at once with the caller's context.
     */
    override fun goToEspotLink(context: Context, link: String) {
        deepLinkLaunchHandler.launch(context, link)
    }

    /**
     * Both dialog methods return the fragment without showing it. The receipt image dialog is
     * built here, while building the invoice dialog is left to the EReceiptNavigator.
     */
    override fun createReceiptImageDialog(receiptImage: ReceiptImage): DialogFragment =
        ReceiptImageFragment.create(receiptImage)

    override fun createInvoiceDialog(): DialogFragment =
        navigator.createInvoiceDialog()

    /**
     * This is an explicit override, yet it does the same as class delegation would: the given
     * order goes unchanged to the returns entry point.
     */
    override fun intentForReturns(context: Context, order: ReturnableOrder): Intent =
        returnsEntryPoint.intentForReturns(context, order)
}
