/*
 * Names each screen that shows a coupon list. Its analytics interfaces decide which event
 * AbstractCouponListViewModel's recordLoad and recordView send. A page implementing
 * AnalyticsScopeWithLoadCashBackDeal or AnalyticsScopeWithViewCashBackDeal records cash back
 * events. A page implementing AnalyticsScopeWithViewCoupon, which extends
 * AnalyticsScopeWithLoadCoupon, records coupon events. Objects that implement none of these match
 * no branch there, so loading or viewing a coupon on them records nothing.
 */
package com.taltelin.mobile.coupon.list.model

import com.taltelin.analytics.values.AppPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName

/**
 * The screens that show a list of coupons.
 */
sealed class CouponPage : AnalyticsScopeWithCoupons {
    /**
     * No analytics scope, so loads and views on this list send no event.
     */
    object AllCouponList : CouponPage()

    /**
     * Like AllCouponList, it has no analytics scope.
     */
    object CartCouponsPickupCardPage : CouponPage()

    /**
     * Like the pickup card page, it has no analytics scope.
     */
    object CartCouponsDeliveryCardPage : CouponPage()

    /** The savings center's coupons carousel (and the shoppable weekly ad's coupons). */
    object SavingsCenterCoupons : CouponPage(), AnalyticsScopeWithViewCoupon {
        /**
         * The same page name as SavingsCenterCashBack; the component names are what tell the two
         * carousels apart.
         */
        override val pageName = AnalyticsPageName.SavingsCenter.Savings
        /**
         * All three component names are Coupons, so view and load events name the same component.
         */
        override val componentName: ComponentName = ComponentName.Coupons
        override val loadCouponComponentName: ComponentName = ComponentName.Coupons
        override val viewCouponComponentName: ViewCouponComponentName = ViewCouponComponentName.Coupons
        override val appPageName = AppPageName.Savings
    }

    /** The savings center's cash back deals carousel. */
    object SavingsCenterCashBack : CouponPage(), AnalyticsScopeWithLoadCashBackDeal, AnalyticsScopeWithViewCashBackDeal {
        /**
         * Shares the savings page and appPageName with the coupons carousel.
         */
        override val pageName = AnalyticsPageName.SavingsCenter.Savings
        /**
         * This single custom name feeds all three cash back component fields, so changing it
         * renames load, legacy load and view events together.
         */
        override val componentName: ComponentName = ComponentName.Custom("cash back deals")
        /**
         * The newer load event takes the name as a plain string, which is the custom component's
         * value.
         */
        override val loadCashBackDealComponentName: String = componentName.value
        override val legacyLoadCashBackDealComponentName: ComponentName = componentName
        override val viewCashBackDealComponentName: ComponentName = componentName
        override val appPageName = AppPageName.Savings
    }

    /** The coupons of start my cart's product cards. */
    object StartMyCartProductCardPage : CouponPage(), AnalyticsScopeWithViewCoupon {
        /**
         * Product cards of start my cart record coupon views and loads under the StartMyCart
         * names.
         */
        override val pageName = AnalyticsPageName.HomePages.StartMyCart
        override val componentName: ComponentName = ComponentName.StartMyCart
        override val loadCouponComponentName: ComponentName = ComponentName.StartMyCart
        override val viewCouponComponentName: ViewCouponComponentName = ViewCouponComponentName.StartMyCart
        override val appPageName = AppPageName.ProductsStartMyCart
    }

    /** The coupons of start my list's product cards (start my cart opened from the shopping list). */
    object StartMyListProductCardPage : CouponPage(), AnalyticsScopeWithViewCoupon {
        /**
         * Differs from StartMyCartProductCardPage only in its names, so analytics can tell a
         * list-started cart from a plain one.
         */
        override val pageName = AnalyticsPageName.HomePages.StartMyList
        override val componentName: ComponentName = ComponentName.StartMyList
        override val loadCouponComponentName: ComponentName = ComponentName.StartMyList
        override val viewCouponComponentName: ViewCouponComponentName = ViewCouponComponentName.StartMyList
        override val appPageName = AppPageName.ProductsStartMyList
    }
}
