/*
 * Records an order modification. modificationType is the only required argument and the other ten
 * default to null, so a caller fills just the fields it knows. Several fields are typed Any?, so
 * values such as ModifyOrderFulfillmentMethod or ModifyOrderPayment can go in, but nothing here
 * checks what they hold.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "modify order".
 */
data class ModifyOrderScenario(
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val component: ComponentName? = null,
    @JvmField val products: Any? = null,
    @JvmField val modificationType: AnalyticsObject.OrderModificationType,
    @JvmField val fulfillmentMethod: Any? = null,
    @JvmField val orderId: Any? = null,
    @JvmField val paymentMethods: Any? = null,
    @JvmField val componentName: ComponentName? = null,
    @JvmField val intent: AnalyticsPageName? = null,
    @JvmField val modifyOrderFulfillmentMethod: Any? = null,
    @JvmField val addedProducts: List<Any?>? = null
) : Scenario {
    // Excluded from equals and hashCode, and each copy() sets it again to the same value.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
