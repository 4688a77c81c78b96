/*
 * Models the purchase details actions as a sealed set of event cases: errors, confirmation
 * prompts, navigation targets, and calendar and list-creation requests. Because the interface is
 * sealed, a `when` over an event can be checked for exhaustiveness, so adding a case forces every
 * such handler to cover it.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.model

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.addall.AddAllResultData
import com.taltelin.mobile.vendorinbox.model.Conversation

sealed interface PurchaseDetailsUserEvent {
    data class Error(val message: MyPurchasesErrorMessage) : PurchaseDetailsUserEvent

    object ConfirmCancelOrder : PurchaseDetailsUserEvent
    data class OrderCanceled(val state: CancelOrderState) : PurchaseDetailsUserEvent

    object ConfirmAddAll : PurchaseDetailsUserEvent
    data class AddedAllToCart(val result: AddAllResultData) : PurchaseDetailsUserEvent
    /**
     * `orderID` is nullable here, while vendor conversations and subscription review require one.
     */
    data class GoToPdp(val upc: String, val position: Int, val orderID: String?) : PurchaseDetailsUserEvent
    data class GoToVendorConversation(val conversation: Conversation, val orderID: String) : PurchaseDetailsUserEvent
    data class TrackShipment(val link: String) : PurchaseDetailsUserEvent
    object ShowSubstitutionInfo : PurchaseDetailsUserEvent

    data class AddToCalendar(
        val titleRes: Int,
        val descriptionRes: Int,
        val location: String,
        val beginTime: Long,
        val endTime: Long
    ) : PurchaseDetailsUserEvent

    /**
     * `onListCreated` is a lambda, so data class equality compares it by reference, and two
     * otherwise identical events are unequal.
     */
    data class CreateNewList(
        val product: CartProduct,
        val quantity: Int,
        val position: Int,
        val itemAction: ItemAction,
        val onListCreated: () -> Unit
    ) : PurchaseDetailsUserEvent

    data class GoToReturns(val details: PurchaseDetails) : PurchaseDetailsUserEvent
    data class OpenModalityPicker(val modalityType: ModalityType) : PurchaseDetailsUserEvent
    data class GoToInvoice(val state: InvoiceState, val showRefundReceipt: Boolean) : PurchaseDetailsUserEvent
    data class GoToSurvey(val surveyUrl: String) : PurchaseDetailsUserEvent

    /**
     * The three inputs are private, yet they still drive this data class's `equals`, `hashCode`
     * and `toString`; only `ratingUrl` is readable from outside.
     */
    data class GoToRating(
        private val ratingPath: String,
        private val bannerUrl: String,
        private val numberOfStars: Int
    ) : PurchaseDetailsUserEvent {
        val ratingUrl = "https://www.$bannerUrl$ratingPath$numberOfStars"
    }

    data class GoToModify(val details: PurchaseDetails) : PurchaseDetailsUserEvent
    data class GoToCheckIn(val details: PurchaseDetails) : PurchaseDetailsUserEvent
    data class GoToOnMyWay(val details: PurchaseDetails) : PurchaseDetailsUserEvent
    object GoToCustomerSupport : PurchaseDetailsUserEvent
    object GoToContactUs : PurchaseDetailsUserEvent
    data class GoToSubsReview(val orderID: String) : PurchaseDetailsUserEvent
}
