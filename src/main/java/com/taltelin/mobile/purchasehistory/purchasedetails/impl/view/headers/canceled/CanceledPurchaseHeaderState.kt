/*
 * Builds the immutable display state for a canceled purchase's header from a PurchaseDetails. The
 * create factory copies the purchase type and cost total, then derives the location text and
 * whether any item can be re-added. The location wording depends on the purchase type: delivery
 * kinds format an address, pickup joins the banner and store address, and every other type shows
 * the shipping address.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.view.headers.canceled

import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.displayString
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.R
import com.taltelin.stringresult.Formatted
import com.taltelin.stringresult.Literal
import com.taltelin.stringresult.StringResult

data class CanceledPurchaseHeaderState(
    val purchaseType: PurchaseType,
    val estimatedTotal: Double,
    val locationText: StringResult,
    val showAddAllButton: Boolean
) {
    companion object {
        fun create(purchaseDetails: PurchaseDetails): CanceledPurchaseHeaderState {
            return CanceledPurchaseHeaderState(
                purchaseType = purchaseDetails.purchaseType,
                estimatedTotal = purchaseDetails.costSummary.total,
                locationText = getLocationText(purchaseDetails),
                showAddAllButton = showAddAllButton(purchaseDetails)
            )
        }

        private fun showAddAllButton(purchaseDetails: PurchaseDetails): Boolean {
            // True as soon as one item has a non-empty fulfillmentOptions list. A null list counts
            // as empty, so items that are all null or empty give false.
            return purchaseDetails.items.any { purchaseItem ->
                purchaseItem.fulfillmentOptions?.isNotEmpty() ?: false
            }
        }

        private fun getLocationText(purchaseDetails: PurchaseDetails): StringResult {
            return when (purchaseDetails.purchaseType) {
                PurchaseType.Instacart, PurchaseType.Delivery -> {
                    // A null deliveryAddress switches to the "delivering from" wording and the
                    // store address. If formatAddress returns null, an empty string fills the
                    // format argument.
                    val stringResId = if (purchaseDetails.deliveryAddress != null) {
                        R.string.canceled_purchase_header_delivering_to_format
                    } else {
                        R.string.canceled_purchase_header_delivering_from_format
                    }

                    Formatted(
                        stringResId,
                        purchaseDetails.formatAddress(
                            purchaseDetails.deliveryAddress ?: purchaseDetails.storeAddress
                        ) ?: ""
                    )
                }
                PurchaseType.Pickup -> {
                    // Pickup uses a Literal rather than a string resource: the banner on the first
                    // line and the store address on the second.
                    val value =
                        "${Banners.fromKey(purchaseDetails.banner)}\n${purchaseDetails.formatAddress(purchaseDetails.storeAddress)}"
                    Literal(value)
                }
                else -> {
                    // Every other purchase type uses the ship wording. Missing shipping info or
                    // address gives an empty string argument.
                    Formatted(
                        R.string.canceled_purchase_header_ship_format,
                        purchaseDetails.shippingInfo?.shippingAddress?.displayString() ?: ""
                    )
                }
            }
        }
    }
}
