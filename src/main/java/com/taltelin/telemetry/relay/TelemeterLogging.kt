package com.taltelin.telemetry.relay

import com.taltelin.telemetry.Event
import com.taltelin.telemetry.Telemeter
import com.taltelin.telemetry.facet.Facet
import com.taltelin.telemetry.facet.Failure
import com.taltelin.telemetry.facet.Significance

/**
 * Records an error with its tag and message.
 */
fun Telemeter.e(tag: String, message: String, throwable: Throwable? = null) {
    record(LogEvent("$tag: $message", listOf(Failure(message, throwable), Significance.ERROR)))
}

/**
 * Records a status line of the named flow.
 */
fun Telemeter.log(
    name: String,
    status: String,
    significance: Significance = Significance.INFORMATIONAL
) {
    record(LogEvent("$name: $status", listOf(significance)))
}

/**
 * Records a failed status of the named flow with its cause.
 */
fun Telemeter.logError(name: String, status: String, exception: Throwable? = null) {
    record(LogEvent("$name: $status", listOf(Failure(status, exception), Significance.ERROR)))
}

private class LogEvent(
    override val description: String,
    override val facets: List<Facet>
) : Event
