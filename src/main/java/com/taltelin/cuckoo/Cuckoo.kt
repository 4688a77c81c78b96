package com.taltelin.cuckoo

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * tryEmit never suspends, so this works outside coroutines. If the flow cannot take the event, it
 * is dropped, but it is still recorded when a telemeter is given.
 */
internal fun MutableSharedFlow<Cuckoo.Event>.emitAndRecord(telemeter: Telemeter? = null, event: Cuckoo.Event) =
    when (event) {
        is Cuckoo.Event.MockFound -> {
            this.tryEmit(event)
            telemeter?.record(object : Event {
                override val description: String = "Using Cuckoo mock for: ${event.forUrl}. Mock is: ${event.mock}"
                override val facets: List<Facet> = listOf(Significance.DEBUG)
            })
        }

        is Cuckoo.Event.Error -> {
            this.tryEmit(event)
            telemeter?.record(object : Event {
                override val description: String = event.message
                override val facets: List<Facet> = listOf(Significance.ERROR, Failure(event.message, event.throwable))
            })
        }
    }
