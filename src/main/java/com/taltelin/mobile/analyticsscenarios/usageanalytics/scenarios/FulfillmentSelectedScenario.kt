/*
 * Records the fulfillment choice made at checkout: component, page, basket id and the
 * FulfillmentMethodSelected case, all required. It also defines the delivery services that
 * FulfillmentMethodSelected.IsDelivery refers to.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "fulfillment selected".
 */
data class FulfillmentSelectedScenario(
    @JvmField val componentName: FulfillmentSelectedComponent,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val basketId: String,
    @JvmField val fulfillmentMethodSelected: FulfillmentMethodSelected
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")

    // This type is distinct from SelectDateScenario.DeliveryService even where labels match, so
    // Instacart here never equals Instacart there.
    sealed class DeliveryService(val value: String) {
        override fun toString(): String = value

        object Instacart : DeliveryService("instacart")

        object HomeDelivery : DeliveryService("home delivery")
    }
}
