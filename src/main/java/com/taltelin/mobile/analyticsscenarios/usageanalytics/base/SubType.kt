package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.*

/**
 * The sub type values of legacy usage analytics.
 */
sealed class SubType(val value: String) {
    override fun toString(): String = value.toString()

    class CustomSubType(val substitutionType: String) : SubType(substitutionType)
}
