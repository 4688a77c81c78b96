package com.taltelin.telemetry

import com.taltelin.telemetry.facet.Facet

/**
 * Something that happened in the app, recorded through [Telemeter]. Its facets say what kind of
 * record it is; each relay picks the facets it knows.
 */
interface Event {
    val description: String
        get() = javaClass.simpleName

    val facets: List<Facet>
}
