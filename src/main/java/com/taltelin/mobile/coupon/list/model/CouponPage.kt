package com.taltelin.mobile.coupon.list.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName

/**
 * The screens that show a list of coupons.
 */
sealed class CouponPage : AnalyticsScopeWithCoupons {
    object AllCouponList : CouponPage()

    object CartCouponsPickupCardPage : CouponPage()

    object CartCouponsDeliveryCardPage : CouponPage()

    object SavingsCenterCoupons : CouponPage()

    object SavingsCenterCashBack : CouponPage()

    /** The coupons of start my cart's product cards. */
    object StartMyCartProductCardPage : CouponPage(), AnalyticsScopeWithViewCoupon {
        override val pageName = AnalyticsPageName.HomePages.StartMyCart
        override val componentName: ComponentName = ComponentName.StartMyCart
        override val loadCouponComponentName: ComponentName = ComponentName.StartMyCart
        override val viewCouponComponentName: ViewCouponComponentName = ViewCouponComponentName.StartMyCart
        override val appPageName = AppPageName.ProductsStartMyCart
    }

    /** The coupons of start my list's product cards (start my cart opened from the shopping list). */
    object StartMyListProductCardPage : CouponPage(), AnalyticsScopeWithViewCoupon {
        override val pageName = AnalyticsPageName.HomePages.StartMyList
        override val componentName: ComponentName = ComponentName.StartMyList
        override val loadCouponComponentName: ComponentName = ComponentName.StartMyList
        override val viewCouponComponentName: ViewCouponComponentName = ViewCouponComponentName.StartMyList
        override val appPageName = AppPageName.ProductsStartMyList
    }
}
