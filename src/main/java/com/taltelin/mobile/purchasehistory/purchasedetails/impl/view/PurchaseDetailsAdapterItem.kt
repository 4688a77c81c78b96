/*
 * Defines the row types of the purchase details list, each a PurchaseDetailsAdapterItem: data
 * classes for rows that carry state and objects for rows that carry none. HasProduct lets code
 * read a nullable product from any row that implements it, which here is only PurchasedItem.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.ShipmentPackage
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.canceled.CanceledPurchaseHeaderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed.CompletedPurchaseHeaderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.pending.PendingPurchaseHeaderState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordersummary.OrderSummaryViewData
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.ordertracker.model.TrackerStep
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.refunds.RefundRequestCardState
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.survey.SurveyType

internal interface PurchaseDetailsAdapterItem {
    data class ItemsHeader(val headerRes: Int) : PurchaseDetailsAdapterItem
    /**
     * Carries the whole ShipmentPackage, so two headers are equal exactly when their packages are
     * equal.
     */
    data class ShipmentHeader(val shipmentPackage: ShipmentPackage) : PurchaseDetailsAdapterItem

    interface HasProduct {
        val product: CartProduct?
    }

    /**
     * The item type is written with its full package path because this class shares the simple
     * name PurchasedItem.
     */
    data class PurchasedItem(
        val item: com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.items.PurchasedItem.Data,
        override val product: CartProduct?
    ) : PurchaseDetailsAdapterItem, HasProduct

    data class PurchaseRewards(
        val boostSavings: Double,
        val totalSavings: Double,
        val isHarrisTeeter: Boolean,
    ) : PurchaseDetailsAdapterItem

    /**
     * Carries the entire PurchaseDetails next to the tracker steps; reviewSubsByTime may be null.
     */
    data class Tracker(
        val details: PurchaseDetails,
        val steps: List<TrackerStep>,
        val showSubsReviewLink: Boolean,
        val reviewSubsByTime: String?,
    ) : PurchaseDetailsAdapterItem

    data class RefundSummaryItem(val subtotal: Double, val tax: Double) : PurchaseDetailsAdapterItem
    data class CostSummaryItem(val orderSummaryViewData: OrderSummaryViewData) : PurchaseDetailsAdapterItem
    /**
     * Rows without data are singleton objects, so every use of one refers to the same instance.
     */
    object Advertisement : PurchaseDetailsAdapterItem
    object EcommPromoWidget : PurchaseDetailsAdapterItem
    object CustomerSupport : PurchaseDetailsAdapterItem
    object VendorMessagesContainer : PurchaseDetailsAdapterItem
    data class CompletedPurchaseHeaderItem(val state: CompletedPurchaseHeaderState) : PurchaseDetailsAdapterItem
    data class CanceledPurchaseHeaderItem(val state: CanceledPurchaseHeaderState) : PurchaseDetailsAdapterItem
    data class PendingPurchaseHeaderItem(val state: PendingPurchaseHeaderState) : PurchaseDetailsAdapterItem
    object TargetedOnsiteAd : PurchaseDetailsAdapterItem
    data class RefundRequest(val state: RefundRequestCardState) : PurchaseDetailsAdapterItem
    data class SurveyLink(val surveyType: SurveyType) : PurchaseDetailsAdapterItem
}
