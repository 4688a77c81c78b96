/*
 * Records a submitted order as a Scenario with thirty constructor fields. Four of them are
 * required: value15, pageName, component and basketIdType. Every other field is typed Any? and
 * defaults to null, so the compiler checks nothing about them. Two nested sealed classes hold the
 * string values for delivery and pickup services. Java callers get no overloads and must pass all
 * thirty arguments.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "submit order".
 */
data class SubmitOrderScenario(
    @JvmField val value0: Any? = null,
    @JvmField val value1: Any? = null,
    @JvmField val value2: Any? = null,
    @JvmField val value3: Any? = null,
    @JvmField val value4: Any? = null,
    @JvmField val value5: Any? = null,
    @JvmField val value6: Any? = null,
    @JvmField val value7: Any? = null,
    @JvmField val value8: Any? = null,
    @JvmField val value9: Any? = null,
    @JvmField val value10: Any? = null,
    @JvmField val value11: Any? = null,
    @JvmField val value12: Any? = null,
    @JvmField val value13: Any? = null,
    @JvmField val value14: Any? = null,
    @JvmField val value15: List<Any?>,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val component: SubmitOrderComponent,
    @JvmField val products: Any? = null,
    @JvmField val basketIdType: BasketIDType,
    @JvmField val fulfillmentMethod: Any? = null,
    @JvmField val orderId: Any? = null,
    @JvmField val paymentMethods: Any? = null,
    @JvmField val paymentMethodsOnFile: Any? = null,
    @JvmField val isSplitShipment: Any? = null,
    @JvmField val salesTax: Any? = null,
    @JvmField val serviceFees: Any? = null,
    @JvmField val promoCodes: Any? = null,
    @JvmField val promoCodeSavings: Any? = null,
    @JvmField val totalCouponSavings: Any? = null
) : Scenario {
    // Not a constructor parameter, so copy() with any arguments keeps it at 1.0.0.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")

    // Referenced as SubmitOrderScenario.DeliveryService, and its toString returns the plain
    // string.
    sealed class DeliveryService(val value: String) {
        override fun toString(): String = value

        object Ocado : DeliveryService("ocado")

        object HomeDeliveryShipNuro : DeliveryService("home delivery ship nuro")

        object Instacart : DeliveryService("instacart")

        object HomeDelivery : DeliveryService("home delivery")
    }

    sealed class SubmitOrderPickupDeliveryService(val value: String) {
        override fun toString(): String = value

        /**
         * Shares the text "ocado" with DeliveryService.Ocado, but the two objects are of different
         * types and never compare equal.
         */
        object Ocado : SubmitOrderPickupDeliveryService("ocado")

        object Store : SubmitOrderPickupDeliveryService("store")
    }
}
