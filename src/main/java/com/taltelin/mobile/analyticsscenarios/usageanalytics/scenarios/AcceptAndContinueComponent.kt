/*
 * Names the component an accept-and-continue event came from by wrapping a ComponentName.
 * attributeOf reports that ComponentName through getValue, so the subclass fields are not part of
 * the reported attributes.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * The accept and continue component values of legacy usage analytics.
 */
sealed class AcceptAndContinueComponent(val value: ComponentName) {
    override fun toString(): String = value.toString()

    object BoostConfirmEnrollment : AcceptAndContinueComponent(ComponentName.Custom("boost confirm enrollment"))

    // linkedAccount is read only by code that holds this type directly.
    class InstacartAccount(val linkedAccount: Boolean) : AcceptAndContinueComponent(ComponentName.Custom("instacart account"))

    class PriceChange(value: Any? = null) : AcceptAndContinueComponent(ComponentName.Custom("price change"))
}
