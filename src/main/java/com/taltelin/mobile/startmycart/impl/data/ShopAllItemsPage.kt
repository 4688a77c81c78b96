/*
 * Defines a closed set of two analytics page scopes. Each one pairs a ComponentName with an
 * AnalyticsPageName, and both also supply the same espot analytics values.
 */
package com.taltelin.mobile.startmycart.impl.data

import com.taltelin.mobile.analytics.model.AnalyticsPageScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.EspotUsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots

/**
 * Because the class is sealed, a when over it only has to handle StartMyCart and StartMyList. The
 * constructor properties satisfy AnalyticsPageScope.
 */
sealed class ShopAllItemsPage(
    override val componentName: ComponentName,
    override val pageName: AnalyticsPageName
) : AnalyticsPageScope {
    /**
     * This scope is also an AnalyticsScopeWithEspots. Its three espot overrides narrow the
     * declared types to the Espot and EspotClick cases.
     */
    object StartMyCart : ShopAllItemsPage(
        ComponentName.StartMyCart,
        AnalyticsPageName.HomePages.StartMyCart
    ), AnalyticsScopeWithEspots {
        override val espotComponent: EspotComponent.Espot = EspotComponent.Espot
        override val espotUsageContext: EspotUsageContext.EspotClick = EspotUsageContext.EspotClick
        override val makeAGoodImpressionComponent: MakeAGoodImpressionComponent.Espot =
            MakeAGoodImpressionComponent.Espot
    }

    /**
     * Matches StartMyCart in every espot value, and differs only in its component and page name.
     */
    object StartMyList : ShopAllItemsPage(
        ComponentName.StartMyList,
        AnalyticsPageName.HomePages.StartMyList
    ), AnalyticsScopeWithEspots {
        override val espotComponent: EspotComponent.Espot = EspotComponent.Espot
        override val espotUsageContext: EspotUsageContext.EspotClick = EspotUsageContext.EspotClick
        override val makeAGoodImpressionComponent: MakeAGoodImpressionComponent.Espot =
            MakeAGoodImpressionComponent.Espot
    }
}
