package com.taltelin.telemetry

import com.dynatrace.android.agent.Dynatrace
import javax.inject.Inject

/**
 * Reports each [DynatraceEvent.CustomEvent] facet as a Dynatrace action carrying its values.
 */
class DynatraceRelay @Inject constructor() : Relay {
    override suspend fun process(event: Event) {
        event.facets.filterIsInstance<DynatraceEvent.CustomEvent>().forEach { custom ->
            val action = Dynatrace.enterAction(custom.name)
            custom.values.forEach { (key, value) -> action.reportValue(key, value) }
            action.leaveAction()
        }
    }
}
