package com.taltelin.telemetry.facet

/**
 * One aspect of an [com.taltelin.telemetry.Event]; relays select events by their facets.
 */
interface Facet

/**
 * How much an event matters.
 */
enum class Significance : Facet {
    DEBUG,
    INFORMATIONAL,
    ERROR,
    INTERNAL_ERROR
}

/**
 * Marks an event as a failure, with its message and cause.
 */
open class Failure(
    val description: String? = null,
    val exception: Throwable? = null
) : Facet

/**
 * A metric for developers: its name and the values computed when a relay reads them.
 */
interface DeveloperMetricsFacet : Facet {
    val eventName: String

    val compute: () -> Map<String, Any>
        get() = { emptyMap() }
}

/**
 * A facet that a [FacetResolver] turns into concrete facets before the relays see the event.
 */
interface UnresolvedFacet : Facet

/**
 * Turns unresolved facets of its type into concrete ones.
 */
interface FacetResolver {
    fun getType(): Class<*>

    fun resolve(unresolvedFacet: UnresolvedFacet): List<Facet>
}
