package com.taltelin.telemetry.firebase

import com.taltelin.telemetry.facet.Facet

/**
 * A key and value that describe the state around a failure in the crash report.
 */
data class CrashlyticsKey(val key: String, val value: String) : Facet {
    companion object {
        fun build(key: String, value: String): CrashlyticsKey = CrashlyticsKey(key, value)
    }
}
