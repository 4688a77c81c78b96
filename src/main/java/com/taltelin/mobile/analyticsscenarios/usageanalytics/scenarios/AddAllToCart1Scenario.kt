/*
 * Records adding all items to a cart. Every field after componentName and pageName defaults to
 * null, yet Scenario.parameters still lists each one, so unset fields appear as null entries;
 * basket = BasketIDType.Cart("b1") is reported as "b1".
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "add all to cart 1".
 */
data class AddAllToCart1Scenario(
    @JvmField val componentName: AddAllToCartComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val basket: BasketIDType? = null,
    @JvmField val itemCount: Any? = null,
    @JvmField val ineligibleItemCount: Int? = null,
    @JvmField val products: Any? = null,
    @JvmField val coupons: Any? = null,
    @JvmField val basketID: BasketIDType? = null,
    @JvmField val numberOfItemsAdded: Any? = null,
    @JvmField val numberOfItemsNotAdded: Int? = null,
    @JvmField val listOfAddToCartProduct: Any? = null,
    @JvmField val listOfCoupon: Any? = null
) : Scenario {
    // As a body property with @JvmField, version is public, so parameters reports it, yet it stays
    // outside equals and copy.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
