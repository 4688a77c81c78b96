/*
 * Telemetry event that records the start of a checkout or an order modification at informational
 * significance.
 */
package com.taltelin.mobile.checkout.impl

import com.taltelin.mobile.checkout.CheckoutType
import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Significance

class CheckoutStartupEvent {

    data class CheckoutTypeEvent(private val checkoutType: CheckoutType, private val isModify : Boolean) : Event {
        /**
         * Uses the enum's name, not displayName: DELIVERY with isModify true gives "Starting
         * DELIVERY modify".
         */
        override val description: String = "Starting $checkoutType ${if (isModify) "modify" else "checkout"}"
        override val facets: List<Significance> = listOf(Significance.INFORMATIONAL)
    }
}
