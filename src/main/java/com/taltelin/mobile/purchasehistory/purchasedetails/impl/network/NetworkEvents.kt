/*
 * Defines the three informational telemetry events the purchase details interactor records before
 * each fetch. The events cover a receipt fetch, an order fetch from MSL and an order fetch from
 * the A-Layer, and each one puts its key into the description.
 */
package com.taltelin.mobile.purchasehistory.purchasedetails.impl.network

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Significance

object NetworkEvents {
    /**
     * The key is private to the class, but it is interpolated into description, so it reaches the
     * Telemeter with each recorded event.
     */
    data class ReceiptFetchEvent(private val receiptKey: String) : Event {
        override val description: String = "Fetching for receipt $receiptKey"
        override val facets: List<Significance> = listOf(Significance.INFORMATIONAL)
    }

    /**
     * Telemetry event for fetching an order from MSL
     */
    data class OrderMslFetchEvent(private val orderID: String) : Event {
        override val description: String = "Fetching for order $orderID from MSL"
        override val facets: List<Significance> = listOf(Significance.INFORMATIONAL)
    }

    /**
     * Telemetry event for fetching an order from the A-Layer
     */
    data class OrderALayerFetchEvent(private val orderID: String) : Event {
        override val description: String = "Fetching for order $orderID from A-Layer"
        override val facets: List<Significance> = listOf(Significance.INFORMATIONAL)
    }
}
