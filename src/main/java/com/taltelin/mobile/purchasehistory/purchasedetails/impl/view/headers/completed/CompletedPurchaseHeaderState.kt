/*
 * Builds the view state for the header of a completed purchase from a PurchaseDetails and an
 * InvoiceState. create copies the totals, date, refund flag and receipt-link flag, and works out
 * the location text and the add-all flag with two private helpers. The icon, title and progress
 * dots are then derived from purchaseType and purchaseDate when the object is built.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.completed

import com.taltelin.mobile.datetime.formatShortMonthDay
import com.taltelin.mobile.extensions.orElse
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.displayString
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.model.InvoiceState
import com.taltelin.mobile.purchasehistory.view.SegmentedProgressBar
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult
import java.time.LocalDate

data class CompletedPurchaseHeaderState(
    val purchaseType: PurchaseType,
    val orderTotal: Double,
    val savings: Double,
    val purchaseDate: LocalDate,
    val locationText: StringResult,
    val showAddAllButton: Boolean,
    val showReceiptButton: Boolean,
    val hasRefunds: Boolean
) {
    /**
     * These body properties are left out of equals, hashCode and componentN, but copy rebuilds
     * them from the new constructor values.
     */
    val iconRes = purchaseType.iconRes

    /**
     * The prefix resource for the purchase type is filled with the short month-day date as its
     * only argument.
     */
    val title = Formatted(
        purchaseType.completedPurchaseHeaderPrefix(),
        listOf(purchaseDate.formatShortMonthDay())
    )

    val progressBarDots = SegmentedProgressBar.Dot.dotsForPurchaseType(purchaseType)

    companion object {

        fun create(
            purchaseDetails: PurchaseDetails,
            invoiceState: InvoiceState
        ) = CompletedPurchaseHeaderState(
            purchaseType = purchaseDetails.purchaseType,
            orderTotal = purchaseDetails.costSummary.total,
            savings = purchaseDetails.costSummary.savings,
            purchaseDate = purchaseDetails.orderWindow.date,
            locationText = getAddress(purchaseDetails),
            showAddAllButton = showAddAllButton(purchaseDetails),
            showReceiptButton = invoiceState.showLink,
            hasRefunds = purchaseDetails.hasRefunds
        )

        // Shown when at least one item can still be fulfilled somehow.
        private fun showAddAllButton(purchaseDetails: PurchaseDetails): Boolean {
            // A null fulfillmentOptions counts as none, and an empty items list gives false.
            return purchaseDetails.items.any { item ->
                item.fulfillmentOptions?.isNotEmpty() == true
            }
        }

        // isShip is checked before isDelivery, so ship wins if both are set. A ship purchase with
        // no address yields null, which orElse turns into an empty Literal.
        private fun getAddress(purchaseDetails: PurchaseDetails): StringResult = when {
            purchaseDetails.isShip ->
                purchaseDetails.shippingInfo?.shippingAddress?.displayString()?.let(::Literal)
            // Never null: without a customer delivery address it falls back to "delivered from"
            // with the store address.
            purchaseDetails.isDelivery -> {
                purchaseDetails.deliveryAddress?.let {
                    Formatted(
                        R.string.completed_purchase_header_delivered_to,
                        *arrayOf(purchaseDetails.formatAddress(it).orEmpty())
                    )
                } ?: Formatted(
                    R.string.completed_purchase_header_delivered_from,
                    *arrayOf(purchaseDetails.formatAddress(purchaseDetails.storeAddress).orEmpty())
                )
            }
            else -> purchaseDetails.formatAddress(purchaseDetails.storeAddress).orEmpty().let(::Literal)
        }.orElse(Literal(""))
    }
}
