/*
 * Reports one add-all action that put some products into the cart for the first time and added
 * others again. It builds an AddAllToCart1Event for newProducts and an AddAllToCart2Event for
 * existingProducts, then joins their facets. Both inner events get the same quantity map and
 * ineligibleItemCount.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.analytics.events

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet

/**
 * This event ties both add to cart events to one event.
 */
public data class AddAllToCartMixedEvent(
    val orderStatus: OrderStatus,
    val basketID: String,
    val modalityType: ModalityType,
    val newProducts: List<EnrichedProduct>,
    val existingProducts: List<EnrichedProduct>,
    val addedQuantity: Map<String, Int>,
    val ineligibleItemCount: Int,
) : Event {
    /**
     * With 2 new and 3 existing products this reads "User added 2 new products and 3 existing
     * products to their cart".
     */
    override val description: String =
        "User added ${newProducts.size} new products and ${existingProducts.size} existing products " +
            "to their cart"

    /**
     * The first event's facets come before the second's, and the first event's final argument is
     * fixed to true.
     */
    override val facets: List<Facet> =
        AddAllToCart1Event(
            orderStatus,
            basketID,
            modalityType,
            newProducts,
            addedQuantity,
            ineligibleItemCount,
            true,
        ).facets + AddAllToCart2Event(
            orderStatus,
            basketID,
            modalityType,
            existingProducts,
            addedQuantity,
            ineligibleItemCount,
        ).facets
}
