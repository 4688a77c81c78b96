package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The start chat component values of legacy usage analytics.
 */
sealed class StartChatComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object ContactUs : StartChatComponent(ComponentName.ContactUs)
}
