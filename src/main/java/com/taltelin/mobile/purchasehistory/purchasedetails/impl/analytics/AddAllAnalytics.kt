package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events.AddAllToCart1Event
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events.AddAllToCartMixedEvent
import com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events.NavigateToDetailsEvent
import com.taltelin.telemetry.Telemeter
import javax.inject.Inject

/**
 * Analytics class for the Add All operation in purchase history.
 *
 * Handles tracking analytics events for user navigation back to purchase details
 * and for batch cart additions (new items, existing items, or a mix of both).
 *
 * @property cartHelper Repository helper for cart operations
 * @property telemeter Analytics telemetry interface for tracking events
 * @property lafSelectors Selectors for determining the active modality type
 */
class AddAllAnalytics @Inject constructor(
    private val cartHelper: CartHelper,
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors
) {
    /**
     * Computed on each access, so every event carries the modality active at send time.
     */
    private val modalityType: ModalityType
        get() = lafSelectors.getActiveModalityType()

    /**
     * Always the fulfillable basket id, whatever the active modality, read fresh per event.
     */
    private val cartId: String
        get() = cartHelper.getBasketId(BasketType.FULFILLABLE)

    /**
     * Sends an analytics event when the user navigates back to purchase details.
     */
    fun sendReturnToPurchaseDetails() {
        telemeter.record(NavigateToDetailsEvent)
    }

    /**
     * Sends analytics events for Add All to Cart actions based on the outcome.
     * Uses different event types depending on whether new products were added,
     * existing products were updated, or a mix of both.
     *
     * @param newProducts List of products that were added to the cart for the first time
     * @param existingProducts List of products that already existed in cart and were updated
     * @param status Status of the order the products came from
     * @param addedQuantity Quantities added to the cart, keyed by product
     * @param ineligibleItemCount Number of items that couldn't be added due to unavailability
     */
    fun sendAddAllToCart(
        newProducts: List<EnrichedProduct>,
        existingProducts: List<EnrichedProduct>,
        status: OrderStatus,
        addedQuantity: Map<String, Int>,
        ineligibleItemCount: Int
    ) {
        // The mixed event is sent only when the add both created new cart lines and updated
        // existing ones.
        if (newProducts.isNotEmpty() && existingProducts.isNotEmpty()) {
            telemeter.record(AddAllToCartMixedEvent(
                status,
                cartId,
                modalityType,
                newProducts,
                existingProducts,
                addedQuantity,
                ineligibleItemCount
            ))
        } else {
            // Only one list can be non-empty here; the final flag tells the event which kind it
            // was. If both are empty the event is still recorded, with an empty list and the flag
            // false.
            val allProducts = newProducts + existingProducts
            telemeter.record(AddAllToCart1Event(
                status,
                cartId,
                modalityType,
                allProducts,
                addedQuantity,
                ineligibleItemCount,
                newProducts.isNotEmpty()
            ))
        }
    }
}
