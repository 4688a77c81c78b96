/*
 * Turns one PurchaseDetails into the ordered list of rows for the purchase details adapter. map
 * adds an ad row for canceled or complete orders, then a header block chosen by order status, then
 * item rows, a cost summary and, when refunds exist, a refund summary. The private builders are
 * extension functions on the list being built, so each appends in place, and the row order is the
 * order of the add calls. Feature flags from ConfigurationManager, the current banner, LAF
 * destination capabilities, saved ecomm promo preferences and the current clock decide which
 * optional rows appear.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import com.taltelin.configuration_manager.manager.ConfigurationManager
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.banner.TaltelinBanner
import com.taltelin.mobile.datetime.formatLong
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.monetization.model.PurchaseDetailsToa
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.ShipmentPackage
import com.taltelin.mobile.purchasehistory.purchasedetails.EcommPromoWidget
import com.taltelin.mobile.purchasehistory.purchasedetails.PickupDeliveryRefunds
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.ecommwidget.EcommPromoPreferences
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.InvoiceState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.canceled.CanceledPurchaseHeaderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed.CompletedPurchaseHeaderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.pending.PendingPurchaseHeaderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items.PurchasedItemDataMapper
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary.OrderSummaryViewData
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.TrackerStepMapper
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds.RefundRequestCardState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey.SurveyType
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject

/**
 * Holds no mutable state of its own. Each result depends only on the injected collaborators, the
 * passed details and the clock at call time, so the same order can map differently as rate and
 * refund deadlines pass.
 */
class PurchaseDetailsAdapterItemMapper @Inject internal constructor(
    private val trackerStepMapper: TrackerStepMapper,
    private val ecommPromoPreferences: EcommPromoPreferences,
    private val lafSelectors: LAFSelectors,
    private val itemsByPackageMapper: ItemsByPackageMapper,
    private val purchasedItemDataMapper: PurchasedItemDataMapper,
    private val configurationManager: ConfigurationManager,
    private val banner: TaltelinBanner
) {

    /**
     * Example: a COMPLETE order with the PurchaseDetailsToa flag on and refundSubtotalAmount 2.5
     * yields TargetedOnsiteAd, the complete header block, the item rows, CostSummaryItem, then
     * RefundSummaryItem. invoiceState feeds both the completed header and the hasRefunds flag of
     * the cost summary.
     */
    internal fun map(
        details: PurchaseDetails,
        invoiceState: InvoiceState = InvoiceState.Unavailable
    ): List<PurchaseDetailsAdapterItem> = buildList {
        // IN_PROGRESS orders get no ad row. Canceled and complete orders get exactly one, either
        // the targeted ad or the plain advertisement.
        if (details.status in setOf(OrderStatus.CANCELED, OrderStatus.COMPLETE)) {
            when {
                configurationManager.getConfiguration(PurchaseDetailsToa).isEnabled -> add(
                    PurchaseDetailsAdapterItem.TargetedOnsiteAd
                )

                else -> add(PurchaseDetailsAdapterItem.Advertisement)
            }
        }

        // Adding an OrderStatus value also needs a branch in createItemDataForStatus, whose when
        // is an expression with no else and would stop compiling.
        when (details.status) {
            OrderStatus.CANCELED -> addCanceledHeaderData(details)
            OrderStatus.IN_PROGRESS -> addPendingHeaderData(details)
            OrderStatus.COMPLETE -> addCompleteHeaderData(details, invoiceState)
        }

        addAll(createItemDataForStatus(details))
        // order summary
        add(
            PurchaseDetailsAdapterItem.CostSummaryItem(
                createOrderSummarySection(details, invoiceState.hasRefunds)
            )
        )

        // Only the subtotal is tested, so a refund of tax alone with a zero subtotal adds no
        // refund summary.
        if (details.refundSubtotalAmount > 0.0) {
            // if total refunds is > 0.0 add refund summary item
            add(
                PurchaseDetailsAdapterItem.RefundSummaryItem(
                    details.refundSubtotalAmount,
                    details.refundTaxAmount
                )
            )
        }
    }

    /**
     * Tracker steps, the review link flag and the review deadline all come from one
     * TrackerStepMapper call. The pending header is added after CustomerSupport, so it sits below
     * the tracker and the support row.
     */
    private fun MutableList<PurchaseDetailsAdapterItem>.addPendingHeaderData(
        details: PurchaseDetails
    ) {
        val trackerViewState = trackerStepMapper.fromPurchaseDetails(details)
        add(
            PurchaseDetailsAdapterItem.Tracker(
                details = details,
                steps = trackerViewState.steps,
                showSubsReviewLink = trackerViewState.showSubsReviewLink,
                reviewSubsByTime = trackerViewState.reviewSubsByTime
            )
        )
        val pendingHeaderState = PendingPurchaseHeaderState.create(details)
        add(PurchaseDetailsAdapterItem.CustomerSupport)
        add(PurchaseDetailsAdapterItem.PendingPurchaseHeaderItem(pendingHeaderState))
    }

    /**
     * Rows are appended in this order: optional promo widget, completed header, optional rewards,
     * optional refund card, customer support, optional survey link.
     */
    private fun MutableList<PurchaseDetailsAdapterItem>.addCompleteHeaderData(
        details: PurchaseDetails,
        invoiceState: InvoiceState,
    ) {
        if (shouldShowEcommWidget(details)) {
            add(PurchaseDetailsAdapterItem.EcommPromoWidget)
        }
        val completedHeaderState = CompletedPurchaseHeaderState.create(details, invoiceState)
        add(PurchaseDetailsAdapterItem.CompletedPurchaseHeaderItem(completedHeaderState))
        // Rewards show only for positive total savings. A null boostSavings becomes 0.00, and the
        // last flag is true for one specific Banners value only.
        if (details.costSummary.savings > 0) {
            add(
                PurchaseDetailsAdapterItem.PurchaseRewards(
                    boostSavings = details.costSummary.boostSavings ?: 0.00,
                    totalSavings = details.costSummary.savings,
                    isHarrisTeeter = Banners.fromKey(details.banner) == Banners.HARRISTEETER
                )
            )
        }
        if (details.refundEnabled()) {
            add(PurchaseDetailsAdapterItem.RefundRequest(details.getRefundState()))
        }

        add(PurchaseDetailsAdapterItem.CustomerSupport)

        // A null rateUntilTime, or one at or before now, adds no survey link.
        if (details.rateUntilTime?.isAfter(ZonedDateTime.now()) == true) {
            // InStore and Pickup skip the banner excluded above. The Instacart type needs canTip
            // to be true, while Delivery needs it to be false. Ship and every other type get no
            // link.
            when (details.purchaseType) {
                PurchaseType.InStore -> {
                    if (Banners.fromKey(details.banner) != Banners.HARRISTEETER) {
                        add(PurchaseDetailsAdapterItem.SurveyLink(SurveyType.InStore))
                    }
                }

                PurchaseType.Instacart -> {
                    if (details.canTip) {
                        add(PurchaseDetailsAdapterItem.SurveyLink(SurveyType.Instacart))
                    }
                }

                PurchaseType.Pickup -> {
                    if (Banners.fromKey(details.banner) != Banners.HARRISTEETER) {
                        add(PurchaseDetailsAdapterItem.SurveyLink(SurveyType.Rating))
                    }
                }

                PurchaseType.Delivery -> {
                    if (!details.canTip) {
                        add(PurchaseDetailsAdapterItem.SurveyLink(SurveyType.Rating))
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Unlike the complete path, the items header is added here even when the order has no items.
     * createCanceledItemData adds no header of its own.
     */
    private fun MutableList<PurchaseDetailsAdapterItem>.addCanceledHeaderData(
        details: PurchaseDetails
    ) {
        val canceledHeaderState = CanceledPurchaseHeaderState.create(details)
        add(PurchaseDetailsAdapterItem.CanceledPurchaseHeaderItem(canceledHeaderState))
        add(PurchaseDetailsAdapterItem.CustomerSupport)
        add(PurchaseDetailsAdapterItem.ItemsHeader(R.string.fulfillment_summary_ordered_items))
    }

    /**
     * takeLast(4) turns a card string of nine characters into its last four. A shorter string is
     * kept whole, and a null card stays null.
     */
    private fun createOrderSummarySection(
        purchaseDetails: PurchaseDetails,
        hasRefunds: Boolean
    ): OrderSummaryViewData = OrderSummaryViewData(
        allPaymentDetails = purchaseDetails.allPaymentDetails,
        loyaltyCardLastFour = purchaseDetails.loyaltyCard?.takeLast(4),
        orderNumber = purchaseDetails.orderNo,
        costSummary = purchaseDetails.costSummary,
        status = purchaseDetails.status,
        purchaseType = purchaseDetails.purchaseType,
        orderDate = purchaseDetails.orderWindow.date.formatLong(),
        hasRefunds = hasRefunds
    )

    /**
     * All checks must pass. The flag and banner checks return early before the LAF capabilities
     * are read, and a capability missing from the map counts as false because of the == true
     * comparison.
     */
    private fun shouldShowEcommWidget(data: PurchaseDetails): Boolean {
        if (!configurationManager.getConfiguration(EcommPromoWidget).isEnabled) return false
        if (!banner.usesKrojis) return false

        val destinationCapabilities = lafSelectors.destinationCapabilities()
        return destinationCapabilities[ModalityType.PICKUP] == true &&
            destinationCapabilities[ModalityType.DELIVERY] == true &&
            data.isInStore &&
            !ecommPromoPreferences.hasEcommerceOrders
    }

    /**
     * Ship orders are grouped by package while pending or complete. Canceled orders ignore the
     * purchase type and are always a flat list.
     */
    private fun createItemDataForStatus(details: PurchaseDetails) =
        when (details.status) {
            OrderStatus.IN_PROGRESS -> {
                if (details.purchaseType == PurchaseType.Ship) {
                    createPendingShipItemData(details)
                } else {
                    createPendingItemData(details)
                }
            }

            OrderStatus.COMPLETE -> {
                if (details.purchaseType == PurchaseType.Ship) {
                    createCompletedItemAdapterData(details)
                } else {
                    createCompletedItemData(details)
                }
            }

            OrderStatus.CANCELED -> createCanceledItemData(details)
        }

    /**
     * One row per item. A UPC missing from products is passed on as a null product.
     */
    private fun createCanceledItemData(details: PurchaseDetails) = details.items.map { orderItem ->
        purchasedItemDataMapper.mapItemToCanceledItem(
            orderItem,
            details.products[orderItem.upc]
        )
    }

    /**
     * With no items, the purchased items header is also left out.
     */
    private fun createCompletedItemData(details: PurchaseDetails): List<PurchaseDetailsAdapterItem> {
        if (details.items.isEmpty()) {
            return emptyList()
        }
        return buildList {
            add(PurchaseDetailsAdapterItem.ItemsHeader(R.string.fulfillment_summary_purchased_items))
            addAll(
                details.items.map { orderItem ->
                    purchasedItemDataMapper.mapItemToCompletedItem(
                        orderItem,
                        details.products[orderItem.upc]
                    )
                }
            )
        }
    }

    private fun createCompletedItemAdapterData(details: PurchaseDetails): List<PurchaseDetailsAdapterItem> {
        return buildList {
            // getItemsByPackage returns a mixed list. Packages become shipment headers, order
            // items become rows and any other element is dropped by mapNotNull.
            val itemsByPackage = itemsByPackageMapper.getItemsByPackage(details)
            addAll(
                itemsByPackage.mapNotNull { packageItem ->
                    when (packageItem) {
                        is ShipmentPackage -> PurchaseDetailsAdapterItem.ShipmentHeader(packageItem)
                        is OrderItem -> {
                            purchasedItemDataMapper.mapItemToCompletedItem(
                                item = packageItem,
                                product = details.products[packageItem.upc]
                            )
                        }

                        else -> null
                    }
                }
            )
            // The vendor messages row is inserted at index 0 after the mapping, so it comes before
            // every package. If there are no packages it is the only row.
            add(0, PurchaseDetailsAdapterItem.VendorMessagesContainer)
        }
    }

    /**
     * Pending items that are not shipped get no items header of their own.
     */
    private fun createPendingItemData(details: PurchaseDetails) =
        details.items.map { orderItem ->
            purchasedItemDataMapper.mapItemToPendingItem(orderItem, details.products[orderItem.upc])
        }

    /**
     * Pending shipped items never show their substitution. Unlike completed shipments, they get no vendor
     * messages row.
     */
    private fun createPendingShipItemData(details: PurchaseDetails): List<PurchaseDetailsAdapterItem> {
        return buildList {
            // Uses the same package grouping as completed shipments, with any element that is
            // neither a package nor an item dropped.
            val itemsByPackage = itemsByPackageMapper.getItemsByPackage(details)
            addAll(
                itemsByPackage.mapNotNull { packageItem ->
                    when (packageItem) {
                        is ShipmentPackage -> PurchaseDetailsAdapterItem.ShipmentHeader(packageItem)
                        is OrderItem -> {
                            purchasedItemDataMapper.mapItemToPendingItem(
                                item = packageItem,
                                product = details.products[packageItem.upc],
                                showSubstitutionDisplay = false
                            )
                        }

                        else -> null
                    }
                }
            )
        }
    }

    /**
     * Ship is always refund-enabled, whatever the flags say. The three listed types need both the
     * PickupDeliveryRefunds flag and isRefundable, and InStore or any other type never shows the
     * refund card.
     */
    private fun PurchaseDetails.refundEnabled() = when (purchaseType) {
        PurchaseType.Ship -> true
        PurchaseType.Instacart,
        PurchaseType.Pickup,
        PurchaseType.Delivery -> {
            configurationManager.getConfiguration(PickupDeliveryRefunds).isEnabled &&
                isRefundable
        }
        else -> false
    }

    private fun PurchaseDetails.getRefundState(): RefundRequestCardState {
        // creationDate goes through LocalDate.parse, so it must be an ISO calendar date or parsing
        // throws. The day count uses the device's current local date.
        val daysSincePurchase = ChronoUnit.DAYS.between(LocalDate.parse(creationDate), LocalDate.now())

        // all() is true on an empty list, so an order with no items counts as marketplace and gets
        // the shorter window.
        val isMarketplaceOrder = items.all { it.marketplace != null }
        // The bound is inclusive. An order created 45 days ago is within the 60-day window for a
        // shipped order without marketplace items, and outside the 30-day window otherwise.
        val withinRefundPeriod = daysSincePurchase <= when {
                isShip && !isMarketplaceOrder -> SHIP_REFUND_WINDOW
                else -> PICKUP_DELIVERY_MARKETPLACE_REFUND_WINDOW
            }

        // any() is false on an empty list, so an order with no items is never eligible.
        val containsRefundableItems = items.any {
            it.isRefundable
        }
        val isEligibleForRefund = !hasPendingRefund && containsRefundableItems && withinRefundPeriod

        // The ship branches come first, so a shipped order never reaches the generic states.
        // Example: a non-ship order that is ineligible with hasRefunds true gives
        // IneligibleWithRefund, while an eligible ship order without refunds gives Ship.
        return when {
            purchaseType.isShip && isEligibleForRefund && hasRefunds -> RefundRequestCardState.ShipWithRefund
            purchaseType.isShip && isEligibleForRefund -> RefundRequestCardState.Ship
            purchaseType.isShip -> RefundRequestCardState.ShipIneligible
            isEligibleForRefund && !hasRefunds -> RefundRequestCardState.Eligible
            isEligibleForRefund -> RefundRequestCardState.EligibleWithRefund
            hasRefunds -> RefundRequestCardState.IneligibleWithRefund
            else -> RefundRequestCardState.Ineligible
        }
    }

    companion object {
        /**
         * Both windows are counted in whole days and compared inclusively in getRefundState.
         */
        private const val SHIP_REFUND_WINDOW = 60
        private const val PICKUP_DELIVERY_MARKETPLACE_REFUND_WINDOW = 30
    }
}
