/*
 * Maps each espot kind to its ComponentName, with one free-form case for names outside the fixed
 * set.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The espot component values of legacy usage analytics.
 */
sealed class EspotComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object Espot : EspotComponent(ComponentName.Espot)

    object EspotCarousel : EspotComponent(ComponentName.EspotCarousel)

    object DynamicEspot : EspotComponent(ComponentName.DynamicEspot)

    // The name comes from value, else from componentName's text, else from a default. For example,
    // CustomComponentName(componentName = 7) is named "7", and with both null it is "custom
    // component name".
    class CustomComponentName(value: String? = null, val componentName: Any? = null) : EspotComponent(ComponentName.Custom(value ?: componentName?.toString() ?: "custom component name"))
}
