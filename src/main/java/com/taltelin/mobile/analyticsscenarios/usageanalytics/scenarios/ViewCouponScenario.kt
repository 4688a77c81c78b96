/*
 * Describes one coupon view as a Scenario: the component, page and coupons shown are required,
 * while search and recipe default to their not-from values and the product, index, category and
 * count context stays null unless given. The secondary constructor maps its arguments in order
 * onto the primary one. It turns the Int pdpPosition into the Long itemIndex (3 becomes 3L) and
 * passes the browse category as selectedCategory, leaving couponViewedCount null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Coupons are shown on a component of a page, possibly for a search, a recipe or products.
 */
data class ViewCouponScenario(
    @JvmField val component: ViewCouponComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val coupons: List<CouponValueBuilder.ViewCouponCoupon>,
    @JvmField val search: ViewCouponSearch = ViewCouponSearch.IsNotFromSearch,
    @JvmField val recipe: ViewCouponRecipe = ViewCouponRecipe.IsNotFromRecipe,
    @JvmField val products: List<ProductValueBuilder.ViewCouponProduct>? = null,
    @JvmField val itemIndex: Long? = null,
    @JvmField val selectedCategory: String? = null,
    @JvmField val couponViewedCount: Int? = null
) : Scenario {
    /** Coupons of a list viewed at the one-based [pdpPosition], in the coupon category browsed. */
    constructor(
        viewCouponComponentName: ViewCouponComponentName,
        viewCouponPageName: AnalyticsPageName,
        viewCoupon: List<CouponValueBuilder.ViewCouponCoupon>,
        viewCouponSearch: ViewCouponSearch,
        viewCouponRecipe: ViewCouponRecipe,
        viewCouponProduct: List<ProductValueBuilder.ViewCouponProduct>?,
        selectedBrowseCategoryWithHyphens: String?,
        pdpPosition: Int
    ) : this(
        viewCouponComponentName, viewCouponPageName, viewCoupon, viewCouponSearch, viewCouponRecipe, viewCouponProduct,
        pdpPosition.toLong(), selectedBrowseCategoryWithHyphens
    )

    /**
     * Every instance carries schema version 1.0.0; declared in the body, it is left out of the
     * data class equals, hashCode, copy and toString.
     */
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
