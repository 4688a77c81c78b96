package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "view coupon".
 */
data class ViewCouponScenario(
    @JvmField val component: ViewCouponComponentName? = null,
    @JvmField val page: AnalyticsPageName? = null,
    @JvmField val itemDetails: List<Any?>? = null,
    @JvmField val searchCriteria: ViewCouponSearch? = null,
    @JvmField val isFromRecipes: ViewCouponRecipe? = null,
    @JvmField val product: List<Any?>? = null,
    @JvmField val couponViewedCount: Int? = null,
    @JvmField val viewCouponComponentName: Any? = null,
    @JvmField val viewCouponPageName: Any? = null,
    @JvmField val viewCoupon: List<Any?>? = null,
    @JvmField val viewCouponSearch: Any? = null,
    @JvmField val viewCouponRecipe: ViewCouponRecipe? = null,
    @JvmField val viewCouponProduct: Any? = null,
    @JvmField val selectedBrowseCategoryWithHyphens: Any? = null,
    @JvmField val pdpPosition: Any? = null
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
