/*
 * Two event families for reporting. A surviving exception carries a Failure facet with its
 * description and throwable plus ERROR significance; a plain log line carries only INFORMATIONAL
 * significance.
 */
package com.taltelin.telemetry

import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance

/**
 * Exceptions that the app survives but reports.
 */
sealed class ExceptionLoggingEvent : Event {
    class NonFatalExceptionEvent(
        override val description: String,
        val throwable: Throwable?
    ) : ExceptionLoggingEvent() {
        override val facets: List<Facet>
            get() = listOf(Failure(description, throwable), Significance.ERROR)
    }
}

/**
 * Plain lines for the crash report log.
 */
sealed class CrashlyticsLoggingEvents : Event {
    class InformationalEvent(override val description: String) : CrashlyticsLoggingEvents() {
        override val facets: List<Facet>
            get() = listOf(Significance.INFORMATIONAL)
    }
}
