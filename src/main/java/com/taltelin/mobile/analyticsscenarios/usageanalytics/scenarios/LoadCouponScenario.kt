package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName

/**
 * Legacy usage analytics scenario "load coupon".
 */
data class LoadCouponScenario(
    @JvmField val pageName: Any? = null,
    @JvmField val component: ComponentName? = null,
    @JvmField val itemDetails: List<Any?>? = null,
    @JvmField val searchCriteria: LoadCouponSearch? = null,
    @JvmField val isFromRecipes: LoadCouponRecipe? = null,
    @JvmField val product: List<Any?>? = null,
    @JvmField val itemIndex: Int? = null,
    @JvmField val selectedCategory: String? = null
) : Scenario {
    /** A coupon of a list loaded at its one-based position ([category]), with the product the list was opened from. */
    constructor(
        loadCouponComponentName: ComponentName,
        pageName: Any?,
        productData: List<Any?>?,
        loadCouponData: List<Any?>,
        category: Int,
        loadCouponSearch: LoadCouponSearch,
        recipeLoadCouponCategory: LoadCouponRecipe
    ) : this(pageName, loadCouponComponentName, loadCouponData, loadCouponSearch, recipeLoadCouponCategory, productData, category)

    /** The coupons of a product's card loaded, with the product and the category it was picked in. */
    constructor(
        componentName: ComponentName,
        pageName: Any?,
        couponsList: List<Any?>,
        searchType: LoadCouponSearch,
        loadCouponRecipe: LoadCouponRecipe,
        analyticData: List<Any?>,
        productCategorySelectedBy: String?
    ) : this(pageName, componentName, couponsList, searchType, loadCouponRecipe, analyticData, null, productCategorySelectedBy)

    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
