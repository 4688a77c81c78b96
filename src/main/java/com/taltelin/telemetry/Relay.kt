package com.taltelin.telemetry

/**
 * Receives every event that [Telemeter] records and hands the facets it knows to its backend.
 */
interface Relay {
    suspend fun process(event: Event)
}
