package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The display alert message values of legacy usage analytics.
 */
sealed class DisplayAlertMessage(val value: String) {
    override fun toString(): String = value.toString()

    class Message(val message: String) : DisplayAlertMessage(message)
}
