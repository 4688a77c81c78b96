/*
 * Enumerates survey names; each entry's string serves as both its analytics Value and its toString
 * output.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.analytics.Value

public enum class SurveyName(override val value: String) : Value {
    Ocado("ocado"),
    Ic("IC"),

    ;

    override fun toString(): String = value

    public companion object
}
