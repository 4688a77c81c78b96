/*
 * Checks two things about Telemeter.record. An UnresolvedFacet is replaced by what its registered
 * resolver returns. A relay that throws does not keep a later relay from getting the event.
 */
package com.taltelin.telemetry

import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.FacetResolver
import com.taltelin.telemetry.facet.Significance
import com.taltelin.telemetry.facet.UnresolvedFacet
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class TelemeterTest {
    /**
     * Registered with the resolver below by its class, which is also what getType returns.
     */
    private object Pending : UnresolvedFacet

    private class Recorded(override val facets: List<Facet>) : Event

    @Test
    fun unresolvedFacetsAreResolvedAndAFailingRelayStopsNoOther() {
        val received = mutableListOf<Event>()
        val resolver = object : FacetResolver {
            override fun getType(): Class<*> = Pending::class.java
            override fun resolve(unresolvedFacet: UnresolvedFacet): List<Facet> = listOf(Significance.DEBUG)
        }
        val failing = object : Relay {
            override suspend fun process(event: Event) = throw IllegalStateException("backend down")
        }
        val capturing = object : Relay {
            override suspend fun process(event: Event) {
                received += event
            }
        }
        // linkedSetOf keeps the failing relay ahead of the capturing one, so the failure happens
        // first. The test reads received right after record returns, with no waiting.
        val telemeter = Telemeter(
            linkedSetOf(failing, capturing),
            setOf(Pending::class.java to resolver),
            Dispatchers.Unconfined
        )

        telemeter.record(Recorded(listOf(Pending, Significance.ERROR)))

        // single() asserts that one event arrived. Pending became DEBUG in its own place, and
        // ERROR followed unchanged.
        assertEquals(listOf(Significance.DEBUG, Significance.ERROR), received.single().facets)
    }
}
