/*
 * Holds one add-to-list event in sixteen optional fields, all defaulting to null. componentName,
 * filter and weeklyAd take sealed value sets from this package, and coupon takes
 * CouponValueBuilder.AddToListCoupon entries. The remaining fields are untyped or primitive, and
 * the class checks no combination, so numberOfLists and legacyNumberOfLists may both be set.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.*

/**
 * Legacy usage analytics scenario "add to list".
 */
data class AddToListScenario(
    @JvmField val scenarioEvent: Any? = null,
    @JvmField val componentName: AddToListComponentName? = null,
    @JvmField val pageName: AnalyticsPageName? = null,
    @JvmField val addToListProducts: List<Any?>? = null,
    @JvmField val scenarioSearch: Any? = null,
    @JvmField val filter: AddToListFilter? = null,
    @JvmField val postOrder: Any? = null,
    @JvmField val weeklyAd: AddToListWeeklyAd? = null,
    @JvmField val coupon: List<CouponValueBuilder.AddToListCoupon>? = null,
    @JvmField val numberOfLists: Int? = null,
    @JvmField val value10: Any? = null,
    @JvmField val legacyNumberOfLists: Int? = null,
    @JvmField val specificLocation: Int? = null,
    @JvmField val departmentData: String? = null,
    @JvmField val products: Any? = null,
    @JvmField val itemIndex: Int? = null
) : Scenario {
    // Not a constructor field, so copy keeps 1.0.0 and equality ignores it.
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
