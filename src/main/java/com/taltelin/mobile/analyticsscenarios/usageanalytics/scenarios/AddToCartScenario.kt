/*
 * Holds one add-to-cart event in fifteen optional constructor fields, all defaulting to null, so
 * callers set by name only the fields that apply. Some fields narrow the choices: searchCriteria
 * takes AddToCartSearch and postOrder takes AddToCartPostOrder. product, products and coupons are
 * nullable lists that may also hold null entries.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "add to cart".
 */
data class AddToCartScenario(
    @JvmField val value0: Any? = null,
    @JvmField val value1: Any? = null,
    @JvmField val product: List<Any?>? = null,
    @JvmField val value3: Any? = null,
    @JvmField val value4: Any? = null,
    @JvmField val value5: Any? = null,
    @JvmField val value6: Any? = null,
    @JvmField val componentName: ComponentName? = null,
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val fulfillmentBasketIDType: FulfillmentBasketIDType? = null,
    @JvmField val filter: Any? = null,
    @JvmField val products: List<Any?>? = null,
    @JvmField val searchCriteria: AddToCartSearch? = null,
    @JvmField val postOrder: AddToCartPostOrder? = null,
    @JvmField val coupons: List<Any?>? = null
) : Scenario {
    // Sits in the class body, so every event reports 1.0.0 and equality compares only the fifteen
    // constructor fields.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
