package com.taltelin.telemetry

import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.FacetResolver
import com.taltelin.telemetry.facet.UnresolvedFacet
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Records events: unresolved facets are first resolved by the resolver registered for their
 * class, then the event goes to every relay, each on its own coroutine so that one failing relay
 * does not stop the others.
 */
@Singleton
class Telemeter(
    private val relays: Set<Relay>,
    resolvers: Set<Pair<Class<*>, FacetResolver>>,
    dispatcher: CoroutineDispatcher
) {
    @Inject
    constructor(
        relays: Set<@JvmSuppressWildcards Relay>,
        resolvers: Set<@JvmSuppressWildcards Pair<Class<*>, FacetResolver>>
    ) : this(relays, resolvers, Dispatchers.IO)

    companion object {
        /** A telemeter with no relays: AMP's previews and fakes record into it. */
        fun build(): Telemeter = Telemeter(emptySet(), emptySet())
    }

    private val resolvers: Map<Class<*>, FacetResolver> = resolvers.toMap()

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    fun record(event: Event) {
        val resolved = resolve(event)
        relays.forEach { relay ->
            scope.launch {
                runCatching { relay.process(resolved) }
            }
        }
    }

    private fun resolve(event: Event): Event {
        if (event.facets.none { it is UnresolvedFacet }) return event
        val facets = event.facets.flatMap { facet ->
            if (facet is UnresolvedFacet) {
                val resolver = resolvers[facet.javaClass]
                    ?: resolvers.entries.firstOrNull { it.key.isInstance(facet) }?.value
                resolver?.let { runCatching { it.resolve(facet) }.getOrNull() } ?: emptyList()
            } else {
                listOf(facet)
            }
        }
        return ResolvedEvent(event.description, facets)
    }

    private class ResolvedEvent(
        override val description: String,
        override val facets: List<Facet>
    ) : Event
}
