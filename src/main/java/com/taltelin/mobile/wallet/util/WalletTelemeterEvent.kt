/*
 * Defines wallet telemetry events: one wraps a caught exception and its message in a Failure
 * facet, the other carries a plain text description marked informational.
 */
package com.taltelin.mobile.wallet.util

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance

/**
 * Wallet telemetry events - non-fatal exceptions and informational events
 */
sealed class WalletTelemeterEvent : Event {

    /**
     * This event sets no description of its own; the message is carried only inside the Failure
     * facet.
     */
    data class NonFatalException(private val message: String, private val exception: kotlin.Exception) : WalletTelemeterEvent() {
        override val facets: List<Failure> = listOf(
            Failure(
                description = message,
                exception = exception
            )
        )
    }

    data class InformationalEvent(private val information: String) : WalletTelemeterEvent() {
        override val description: String = information
        override val facets: List<Significance> = listOf(
            Significance.INFORMATIONAL
        )
    }
}
