/*
 * Builds the display state for the pending purchase header from a PurchaseDetails, then turns that
 * state into a configured handoff location view. The companion's create reads the fulfillment
 * summary and formats the window date, the time window, the total, savings, order date and order
 * number into StringResult values. It also derives the visibility flags, and private helpers pick
 * resource ids by purchase type or by the shipment flag. The resulting data class does not change,
 * and createOrderHandoffLocationView only reads its store, purchaseType and displayLocation to
 * configure a new view for each Context it is given.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.pending

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.datetime.formatLong
import com.taltelin.mobile.datetime.formatTimeOptionalMinutesAMPMLowerCase
import com.taltelin.mobile.purchasehistory.model.fulfillmentSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.mobile.purchasehistory.view.OrderHandoffLocationView
import com.taltelin.mobile.store.model.StoreDetails
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Quantity
import com.taltelin.stringresult.Resource
import com.taltelin.stringresult.StringResult
import com.taltelin.telemetry.Telemeter

import java.time.LocalTime

/**
 * Data model containing state needed to render an [PendingPurchaseHeaderView].
 */
@StabilityInferred(parameters = 0)
data class PendingPurchaseHeaderState(
    val pendingSchedulingHeaderText: StringResult,
    val showPickupHeader: Boolean,
    val pendingDate: String?,
    val pendingTime: StringResult?,
    val purchaseType: PurchaseType,
    val displayLocation: String,
    val store: StoreDetails?,
    val pendingPriceLabel: StringResult,
    val pendingPriceValue: StringResult,
    val pendingSavingsValue: StringResult?,
    val pendingOrderDate: StringResult,
    val pendingOrderNumber: StringResult,
    val showAddAllButton: Boolean,
    val showSubstitutionsRow: Boolean,
    val allowAllSubstitutionsChecked: Boolean
) {
    /**
     * Factory to create an [OrderHandoffLocationView] with the provided [context] and [telemeter].
     */
    fun createOrderHandoffLocationView(
        context: Context,
        telemeter: Telemeter?
    ) =
        OrderHandoffLocationView(context)
            .apply {
                // With a store, the view is set up for pickup using that store, the optional
                // telemeter, and the pending order-details page and component names for analytics.
                store?.let {
                    setupForPickup(
                        it,
                        telemeter,
                        AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                        ComponentName.OrderDetails
                    )
                }
                // The purchase type matters only without a store, so at most one of the setup
                // calls runs on the view.
                if (store == null) {
                    // This switches on the summary's purchase type stored in the state, not on
                    // purchaseDetails.purchaseType.
                    when (purchaseType) {
                        // Delivery and Instacart share the delivery setup and both show
                        // displayLocation.
                        PurchaseType.Delivery,
                        PurchaseType.Instacart -> setupForDelivery(displayLocation)
                        // For example, a Ship purchase with no store shows its displayLocation
                        // through the ship setup, while any other type without a store leaves the
                        // view unconfigured.
                        PurchaseType.Ship -> setupForShip(displayLocation)
                        else -> { } // no-op (setupForPickup is called when we have a store).
                    }
                }
            }

    companion object {

        /**
         * Factory method for creating a [PendingPurchaseHeaderState] with an [PurchaseDetails] data
         * model.
         */
        fun create(
            purchaseDetails: PurchaseDetails
        ): PendingPurchaseHeaderState {
            // Most values below come from this summary, while store, the type checks, modifiable
            // and the substitution flag come from purchaseDetails.
            val fulfillmentSummary = purchaseDetails.fulfillmentSummary
            // A missing window date leaves pendingDate null, which in turn hides the pickup
            // header.
            val pendingDate = fulfillmentSummary.windowDate
                ?.formatLong()

            val pendingTime = getPendingTime(
                fulfillmentSummary.windowStartTime,
                fulfillmentSummary.windowEndTime
            )

            // The header shows only for non-ship purchases that have both a date and a full time
            // window; a delivery with a date but no end time gets false.
            val showPickupHeader = purchaseDetails.purchaseType != PurchaseType.Ship &&
                pendingDate != null &&
                pendingTime != null

            // The order total is the single argument to the shared price format string.
            val pendingPriceValue = Formatted(
                R.string.common_price_display_format,
                fulfillmentSummary.total
            )

            // Savings appear only when strictly positive, so zero or negative savings give null.
            val pendingSavingsValue = if (fulfillmentSummary.savings > 0)
                Formatted(
                    R.string.common_price_display_format,
                    fulfillmentSummary.savings
                )
            else null

            // The order-placed date is filled into its own template, separate from the window date
            // above.
            val pendingOrderDate = Formatted(
                R.string.my_purchases_order_date_template,
                fulfillmentSummary.date.formatLong()
            )

            val pendingOrderNumber = Formatted(
                R.string.fulfillment_summary_order_number_template,
                fulfillmentSummary.orderNumber
            )

            // showAddAllButton is true for shipments or for any order that is no longer
            // modifiable. The substitutions row appears only for delivery or pickup orders.
            return PendingPurchaseHeaderState(
                pendingSchedulingHeaderText = getPendingSchedulingHeaderText(purchaseDetails.purchaseType),
                showPickupHeader = showPickupHeader,
                pendingDate = pendingDate,
                pendingTime = pendingTime,
                purchaseType = fulfillmentSummary.purchaseType,
                displayLocation = fulfillmentSummary.displayLocation,
                store = purchaseDetails.store,
                pendingPriceLabel = getItemsCount(purchaseDetails.isShip, fulfillmentSummary.itemCount),
                pendingPriceValue = pendingPriceValue,
                pendingSavingsValue = pendingSavingsValue,
                pendingOrderDate = pendingOrderDate,
                pendingOrderNumber = pendingOrderNumber,
                showAddAllButton = purchaseDetails.isShip || !purchaseDetails.modifiable,
                showSubstitutionsRow = purchaseDetails.isDelivery || purchaseDetails.isPickup,
                allowAllSubstitutionsChecked = purchaseDetails.substitutionAllowedForAllItems
            )
        }

        /**
         * Render the header as [fulfillment_arriving] for delivery and Instacart purchases,
         * [fulfillment_thank_you] for shipments and [fulfillment_pickup_time] otherwise.
         */
        private fun getPendingSchedulingHeaderText(purchaseType: PurchaseType): StringResult =
            when (purchaseType) {
                // Delivery and Instacart share one header string, matching the grouping used by
                // the view setup.
                PurchaseType.Delivery, PurchaseType.Instacart -> Resource(com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.string.fulfillment_arriving)
                PurchaseType.Ship -> Resource(com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.string.fulfillment_thank_you)
                else -> Resource(com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.string.fulfillment_pickup_time)
            }

        /**
         * Return a [StringResult] for "# items" where "items" hints that this is a count of items
         * included in the pending order.
         *
         * Note: Shipments use their own plural template.
         */
        private fun getItemsCount(isShip: Boolean, count: Int): StringResult {
            // Shipments and other orders each use their own plural resource for the item count.
            val formatResId = if (isShip) {
                com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.plurals.fulfillment_pending_total_template_ship
            } else {
                com.taltelin.mobile.purchasehistory.purchasedetails.impl.R.plurals.fulfillment_pending_total_template
            }
            // The count is passed twice: once to select the plural form and once as the format
            // argument, so a count of 1 picks the singular form and fills in 1.
            return Quantity(
                formatResId,
                count,
                count
            )
        }

        /**
         * Return a [StringResult] for the pending pick-up/delivery time. If either the
         * [pendingStartTime] or [pendingEndTime] is missing, this method returns `null`.
         */
        private fun getPendingTime(
            pendingStartTime: LocalTime?,
            pendingEndTime: LocalTime?
        ): StringResult? {
            // Both ends are required, so a window with only a start or only an end yields null and
            // also sets showPickupHeader to false.
            return if (pendingStartTime != null && pendingEndTime != null) {
                // Both times use the same formatter and fill the start and end of the window
                // template.
                Formatted(
                    R.string.fulfillment_pending_time_window,
                    pendingStartTime.formatTimeOptionalMinutesAMPMLowerCase(),
                    pendingEndTime.formatTimeOptionalMinutesAMPMLowerCase()
                )
            } else null
        }
    }
}
