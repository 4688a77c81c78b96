/*
 * Telemetry Event with a default description and no facets unless a caller supplies a list.
 */
package com.taltelin.mobile.bootstrap.data

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.facet.Facet
import kotlin.collections.emptyList

class BootstrapEvents(
    override val description: String = "Bootstrap Event",
    override val facets: List<Facet> = emptyList()
) : Event
