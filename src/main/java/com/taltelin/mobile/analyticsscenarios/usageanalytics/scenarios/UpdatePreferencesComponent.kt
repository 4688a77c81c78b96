/*
 * Names the component a preference update comes from. Each member is a singleton wrapping a
 * ComponentName.Custom built from fixed text.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The update preferences component values of legacy usage analytics.
 */
sealed class UpdatePreferencesComponent(val value: ComponentName) {
    // Output depends on how the wrapped ComponentName renders itself.
    override fun toString(): String = value.toString()

    object AccountCommunications : UpdatePreferencesComponent(ComponentName.Custom("account communications"))

    object PushNotificationModal : UpdatePreferencesComponent(ComponentName.Custom("push notification modal"))
}
