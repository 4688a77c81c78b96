/*
 * Survey names for sub-rating events, with the same values as the rating enum; toString returns
 * the raw value.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.analytics.Value

enum class SubmitSubRatingSurveyName(override val value: String) : Value {
    Ocado("ocado"),
    Ic("IC");

    override fun toString(): String = value

    companion object
}
