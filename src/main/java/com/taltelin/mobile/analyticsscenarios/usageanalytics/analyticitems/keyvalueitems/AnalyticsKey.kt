/*
 * Wraps a typed number or version string for a scenario report, and toString prints the wrapped
 * value alone, so NumberOfSubs(3) shows as 3.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems

/**
 * Numbers and versions that scenarios report beside their value sets.
 */
sealed class AnalyticsKey<out T : Any>(val value: T) {
    override fun toString(): String = value.toString()

    class SchemaVersion(version: String) : AnalyticsKey<String>(version)

    class NumberOfSubs(count: Int) : AnalyticsKey<Int>(count)

    class NumberThumbsDown(count: Double) : AnalyticsKey<Double>(count)

    class NumberThumbsUp(count: Double) : AnalyticsKey<Double>(count)
}
