/*
 * Turns each purchase-details list entry into the composable that draws it, and routes that
 * composable's user actions back to the details view model, mostly as method references.
 * getComposableView picks a renderer by the entry's subtype with a `when` expression, taking state
 * from the entry and callbacks from detailsViewModel. Refund totals come from an XML layout
 * inflated through AndroidViewBinding, not from a composable. Purchased items get a host object
 * from getDelegateHost that holds the product and list position, so item callbacks reach the view
 * model with both. Subtypes with no branch render nothing.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.espot.view.compose.EspotToaBanner
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.monetization.model.ToaAnalyticsScope
import com.taltelin.mobile.monetization.views.toa.ToaCardInScrollable
import com.taltelin.mobile.product.compose.inventory.ProductInventory
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.databinding.PurchaseDetailsRefundSummaryBinding
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget.EcommWidgetViewCompose
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.customersupport.CustomerSupportCard
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.PurchaseDetailsShipmentHeaderView
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.canceled.CanceledPurchaseHeaderCard
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed.CompletedPurchaseHeaderCard
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.pending.PendingPurchaseHeaderSection
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items.PurchasedItem
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.itemsheader.ItemsHeaderView
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary.OrderSummaryView
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.OrderTrackerCard
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds.RefundRequestCard
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds.RefundRequestCardState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.rewards.PurchaseRewardsCard
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey.OrderRatingView
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey.SurveyType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey.SurveyView
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.vendormessages.VendorMessagesView
import com.taltelin.telemetry.Telemeter
import kotlin.math.abs

/**
 * Renders each [PurchaseDetailsAdapterItem] of the purchase details screen as its composable view.
 */
internal class PurchaseDetailsAdapter(
    internal val detailsViewModel: PurchaseDetailsViewModel,
    private val eSpotToaViewModel: ESpotToaViewModel,
    private val telemeter: Telemeter,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val windowBounds: IntSize
) {

    /**
     * The update block runs once after inflation and again whenever recomposition passes a new
     * item, so every field is reset each time. All three amounts are shown as negatives whatever
     * sign they arrive with: subtotal 12.5 and tax 1.0 display as -12.5, -1.0 and -13.5.
     */
    @Composable
    private fun createRefundSummaryItem(item: PurchaseDetailsAdapterItem.RefundSummaryItem) {
        AndroidViewBinding(PurchaseDetailsRefundSummaryBinding::inflate) {
            // Only a positive subtotal shows the section. A zero or negative subtotal hides the
            // whole container, even when tax is nonzero, although the labels and prices are still
            // set.
            refundSummaryContainer.visibility = if (item.subtotal > 0.0) View.VISIBLE else View.GONE
            purchaseRefundSubtotal.apply {
                setLabel(R.string.purchase_history_refund_subtotal)
                // abs followed by negation shows a refund as money going back, whether the source
                // value is stored as positive or negative.
                setPrice(-abs(item.subtotal))
            }
            purchaseRefundTax.apply {
                setLabel(R.string.purchase_history_refund_tax)
                setPrice(-abs(item.tax))
            }
            purchaseRefundTotal.apply {
                setLabel(R.string.purchase_history_refund_total)
                // The total is the absolute value of the raw sum, not the sum of the two displayed
                // values. With mixed signs the rows can disagree: subtotal 10 and tax -1 show -10,
                // -1 and a total of -9.
                setPrice(-abs(item.subtotal + item.tax))
            }
        }
    }

    /**
     * Each branch either emits one composable or does nothing. The position argument is used only
     * for purchased items, where it is passed to both the row and its host.
     */
    @Composable
    fun getComposableView(item: PurchaseDetailsAdapterItem, position: Int) = when (item) {
        is PurchaseDetailsAdapterItem.ItemsHeader -> ItemsHeaderView(item.headerRes)
        is PurchaseDetailsAdapterItem.PurchasedItem -> PurchasedItem.View(
            item = item.item,
            host = getDelegateHost(detailsViewModel, item.product, position),
            position = position
        )
        is PurchaseDetailsAdapterItem.CostSummaryItem -> OrderSummaryView(
            item.orderSummaryViewData,
            detailsViewModel::onViewReceiptClicked
        )
        is PurchaseDetailsAdapterItem.VendorMessagesContainer -> VendorMessagesView(
            conversations = detailsViewModel.vendorMessages,
            onClick = detailsViewModel::onMessageClicked
        )
        is PurchaseDetailsAdapterItem.RefundSummaryItem -> createRefundSummaryItem(item)
        is PurchaseDetailsAdapterItem.SurveyLink -> when (item.surveyType) {
            // InStore shows a plain survey link. Rating and Instacart share the rating view, which
            // receives the type so it can tell them apart. Any other survey type shows nothing.
            SurveyType.InStore -> SurveyView(detailsViewModel::onSurveyLinkClicked)
            SurveyType.Rating, SurveyType.Instacart -> OrderRatingView(
                type = item.surveyType,
                onRatingClicked = detailsViewModel::onDeliveryRatingClicked
            )
            else -> {}
        }
        is PurchaseDetailsAdapterItem.TargetedOnsiteAd -> {
            // The ad comes from the view model at composition time rather than from the list
            // entry. When it returns null, the slot stays empty. The scroll-size lambda always
            // returns the windowBounds passed to the constructor.
            detailsViewModel.getTargetedOnsiteAd()?.let {
                ToaCardInScrollable(
                    viewModelFactory = viewModelFactory,
                    toa = it,
                    toaAnalyticsScope = ToaAnalyticsScope.PurchaseDetailsCompleted,
                    onToaFailed = detailsViewModel::onToaFailedToRender,
                    scrollableSize = { windowBounds },
                    modifier = Modifier.testTag("Purchase Details Espot")
                )
            }
        }
        is PurchaseDetailsAdapterItem.CompletedPurchaseHeaderItem -> CompletedPurchaseHeaderCard(
            state = item.state,
            onViewReceiptClicked = detailsViewModel::onViewReceiptClicked,
            onAddAllToCartClicked = detailsViewModel::onAddAllToCartClicked
        )
        is PurchaseDetailsAdapterItem.CanceledPurchaseHeaderItem -> CanceledPurchaseHeaderCard(
            state = item.state,
            onClick = detailsViewModel::onAddAllToCartClicked
        )
        is PurchaseDetailsAdapterItem.PendingPurchaseHeaderItem -> PendingPurchaseHeaderSection(
            state = item.state,
            telemeter = telemeter,
            onAddAllClicked = detailsViewModel::onAddAllClicked,
            onCalendarLinkClick = detailsViewModel::onCalendarLinkClick,
            handleSubsInfoClick = detailsViewModel::handleSubsInfoClick,
            modifier = Modifier.testTag("Purchase Details Fulfillment Summary")
        )
        is PurchaseDetailsAdapterItem.RefundRequest -> RefundRequestCard(
            state = item.state,
            onRefundClick = detailsViewModel::onRefundClicked,
            onTextClick = {
                when (item.state) {
                    // The `when` reads the state captured in this entry at click time. Both "with
                    // refund" states open the refund receipt.
                    RefundRequestCardState.EligibleWithRefund,
                    RefundRequestCardState.IneligibleWithRefund -> detailsViewModel.onRefundReceiptClicked()
                    // Both ineligible states send the user to contact support. Any other state
                    // makes the text click do nothing, while the refund button still calls
                    // onRefundClicked.
                    RefundRequestCardState.ShipIneligible,
                    RefundRequestCardState.Ineligible -> detailsViewModel.onContactUsClicked()
                    else -> {}
                }
            }
        )
        is PurchaseDetailsAdapterItem.Tracker -> OrderTrackerCard(
            steps = item.steps,
            purchaseType = item.details.purchaseType,
            orderWindow = item.details.orderWindow,
            locationDisplayText = item.details.locationDisplayText,
            showCancel = !item.details.isShip && item.details.isCancelable,
            showSubsReviewLink = item.showSubsReviewLink,
            reviewSubsByTime = item.reviewSubsByTime,
            handlePendingOrderAction = detailsViewModel::handlePendingOrderAction,
            onCancelClicked = detailsViewModel::onCancelClicked,
            onSubsReviewClicked = detailsViewModel::onSubsReviewLinkClicked
        )
        is PurchaseDetailsAdapterItem.EcommPromoWidget -> EcommWidgetViewCompose(
            detailsViewModel::onPickupClicked,
            detailsViewModel::onDeliveryClicked
        )
        is PurchaseDetailsAdapterItem.Advertisement -> EspotToaBanner(
            eSpotToaViewModel = eSpotToaViewModel,
            modifier = Modifier.testTag("Purchase Details Espot")
        )
        is PurchaseDetailsAdapterItem.CustomerSupport -> CustomerSupportCard(detailsViewModel::onCustomerSupportClicked)
        is PurchaseDetailsAdapterItem.ShipmentHeader -> PurchaseDetailsShipmentHeaderView(
            shipPackage = item.shipmentPackage,
            onTrackingLinkClicked = detailsViewModel::onTrackingLinkClicked
        )
        is PurchaseDetailsAdapterItem.PurchaseRewards -> PurchaseRewardsCard(item.boostSavings, item.totalSavings, item.isHarrisTeeter)
        else -> {}
    }
    /**
     * Adapts the view model to the row's host interface, adding the captured product and position
     * to each callback. When product is null, clicks, option taps and quantity changes are
     * silently dropped, but the max-quantity signal is still forwarded.
     */
    private fun getDelegateHost(
        host: PurchaseDetailsViewModel,
        product: CartProduct?,
        position: Int
    ): PurchasedItem.Host {
        // A new anonymous host is built on every call, so each composition of a purchased row gets
        // a new instance.
        return object : PurchasedItem.Host {
            override fun onItemClicked() {
                // Item details need a product, so a row built without one cannot navigate.
                product?.let {
                    host.goToItemDetails(
                        product = it,
                        position = position
                    )
                }
            }

            /**
             * This forwards the same captured position as onItemClicked, so both events point at
             * the same list index.
             */
            override fun onViewOptionsClicked() {
                product?.let {
                    host.onViewOptionsClicked(
                        product = it,
                        position = position
                    )
                }
            }

            /**
             * newQuantity is passed through unchanged. Only the action enum is translated before
             * forwarding.
             */
            override fun onItemAction(
                newQuantity: Int,
                action: ProductInventory.Action
            ) {
                // This is an exhaustive `when` expression with no else branch, so adding a
                // ProductInventory.Action value will not compile until it is mapped here. The
                // mapping runs even when product is null and its result is then unused.
                val itemAction = when (action) {
                    ProductInventory.Action.CartIncrement -> ItemAction.CART_INCREMENT
                    ProductInventory.Action.CartDecrement -> ItemAction.CART_DECREMENT
                    ProductInventory.Action.ListIncrement -> ItemAction.LIST_INCREMENT
                    ProductInventory.Action.ListDecrement -> ItemAction.LIST_DECREMENT
                }
                // The quantity change is reported only when a product exists, with the mapped
                // action and the row's position.
                product?.let {
                    host.onItemAction(
                        product = it,
                        position = position,
                        newQuantity = newQuantity,
                        itemAction = itemAction
                    )
                }
            }

            /**
             * This callback takes no product or position, so it reaches the view model even for
             * rows without a product.
             */
            override fun onMaxQuantityReached() {
                host.onMaxQuantityReached()
            }
        }
    }
}
