/*
 * Names the component an add-a-script start came from; each object wraps a fixed ComponentName
 * that attributeOf reports through getValue.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The add a script start component values of legacy usage analytics.
 */
sealed class AddAScriptStartComponent(val value: ComponentName) {
    // Delegates to the wrapped ComponentName's own toString.
    override fun toString(): String = value.toString()

    object MyPrescriptions : AddAScriptStartComponent(ComponentName.MyPrescriptions)

    object PharmacyWidget : AddAScriptStartComponent(ComponentName.PharmacyWidget)
}
