/*
 * Holds the fields of one add-all-to-cart-2 event as a data class implementing Scenario.
 * componentName, basket and ineligibleItemCount must be given, and every other field defaults to
 * null. @JvmField exposes each field as a plain public field for Java callers.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "add all to cart 2".
 */
data class AddAllToCart2Scenario(
    @JvmField val componentName: AddAllToCartComponentName,
    @JvmField val value1: Any? = null,
    @JvmField val basket: BasketIDType,
    @JvmField val value3: Any? = null,
    @JvmField val ineligibleItemCount: Int,
    @JvmField val value5: Any? = null,
    @JvmField val value6: Any? = null,
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val itemCount: Any? = null,
    @JvmField val products: Any? = null,
    @JvmField val coupons: Any? = null
) : Scenario {
    // Declared in the body, not the constructor, so equals, hashCode, copy and toString ignore it,
    // and every instance carries 1.0.0.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
