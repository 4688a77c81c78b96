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
    @JvmField val product: List<Any?>? = null
) : Scenario {
    @JvmField
    val version = AnalyticsKey.SchemaVersion("1.0.0")
}
