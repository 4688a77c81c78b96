/*
 * Maps each AuthComponentType to the two analytics records sent when sign-in starts from that
 * component: a SignInStart event and a SignInStartScenario. Both extension properties switch on
 * the receiver with exhaustive when blocks that have no else branch, so adding an enum constant
 * stops compilation until it gets a branch in each block. For every constant the two blocks name
 * the same component and the same page. The event takes the ComponentName's value and the
 * AppPageName itself, while the scenario takes the ComponentName itself and the page as returned
 * by getAnalyticsPageName(). The getters keep no state and build a new object on each read, so
 * callers may read them in any order.
 */
package com.taltelin.mobile.authentication.analytics

import com.taltelin.analytics.scenarios.SignInStart
import com.taltelin.analytics.values.AppPageName
import com.taltelin.analytics.values.getAnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartScenario

/**
 * Analytics data to be attached to the sign in start.
 */
public val AuthComponentType.analytics: SignInStart
    get() = when (this) {
        // All 21 branches of this block pass the same HighlyPrivateLinkedPersonalInformation
        // classification, so only the component and page arguments vary between constants. Branch
        // order here does not follow the enum's declaration order, which is harmless because each
        // constant matches exactly one branch.
        AuthComponentType.SALES_ITEMS -> SignInStart(
            ComponentName.SaleItems.value,
            AppPageName.ProductsMySaleItems,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.CART -> SignInStart(
            ComponentName.Cart.value,
            AppPageName.ShoppingCart,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.START_MY_CART -> SignInStart(
            ComponentName.StartMyCart.value,
            AppPageName.ProductsStartMyCart,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.COUPONS -> SignInStart(
            ComponentName.Coupons.value,
            AppPageName.CouponListBrowse,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.GIFT_CARD_BALANCE -> SignInStart(
            ComponentName.GiftCardBalance.value,
            AppPageName.GiftcardmallGiftCardBalance,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        // HOME and HOME_DASH (next branch) both report the AppPageName.Home page, so in these
        // events only the component value, Home versus HomeDash, separates them.
        AuthComponentType.HOME -> SignInStart(
            ComponentName.Home.value,
            AppPageName.Home,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.HOME_DASH -> SignInStart(
            ComponentName.HomeDash.value,
            AppPageName.Home,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.ACCOUNT -> SignInStart(
            ComponentName.MyAccount.value,
            AppPageName.Account,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.PRODUCT_DETAIL -> SignInStart(
            ComponentName.ProductDetails.value,
            AppPageName.ProductsDetail,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.CREATE_ACCOUNT -> SignInStart(
            ComponentName.CreateAccount.value,
            AppPageName.AccountCreate,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.WEEKLY_AD_DETAIL -> SignInStart(
            ComponentName.WeeklyAdDetails.value,
            AppPageName.WeeklyadsDetail,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.WELCOME_SCREEN -> SignInStart(
            ComponentName.WelcomeScreen.value,
            AppPageName.WelcomeScreen,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        // REWARDS is paired with the Signin page and with ComponentName.Rewards, which
        // REWARDS_TRANSACTIONS also reports, so the page, Signin versus RewardsTransactions, is
        // what tells these two sign-in starts apart.
        AuthComponentType.REWARDS -> SignInStart(
            ComponentName.Rewards.value,
            AppPageName.Signin,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        // TALTELIN_PAY reports ComponentName.Home, the same component as HOME. Only the
        // KrogerpayOverview page tells them apart.
        AuthComponentType.TALTELIN_PAY -> SignInStart(
            ComponentName.Home.value,
            AppPageName.KrogerpayOverview,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.MY_PURCHASE -> SignInStart(
            ComponentName.MyPurchases.value,
            AppPageName.MypurchasesPast,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.NUTRITION_INSIGHTS -> SignInStart(
            ComponentName.MyNutritionInsights.value,
            AppPageName.NutritionScorecard,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        // Second user of ComponentName.Rewards; only its RewardsTransactions page distinguishes it
        // from the REWARDS branch.
        AuthComponentType.REWARDS_TRANSACTIONS -> SignInStart(
            ComponentName.Rewards.value,
            AppPageName.RewardsTransactions,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.INTERNAL_SEARCH -> SignInStart(
            ComponentName.InternalSearch.value,
            AppPageName.SearchScan,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        AuthComponentType.LIST_DETAIL -> SignInStart(
            ComponentName.ListDetails.value,
            AppPageName.ShoppingList,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        // WEEKLY_AD_LIST and WEEKLY_AD_PRINT_VIEW both report ComponentName.WeeklyAd, while
        // WEEKLY_AD_DETAIL uses WeeklyAdDetails; for the list and the print view the page,
        // Weeklyads versus WeeklyadsWeeklyadPrintview, is the only difference.
        AuthComponentType.WEEKLY_AD_LIST -> SignInStart(
            ComponentName.WeeklyAd.value,
            AppPageName.Weeklyads,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
        // Last branch of the event block; a new constant needs a branch here and a matching branch
        // in scenario below that uses the same component and page.
        AuthComponentType.WEEKLY_AD_PRINT_VIEW -> SignInStart(
            ComponentName.WeeklyAd.value,
            AppPageName.WeeklyadsWeeklyadPrintview,
            SignInStart.DataClassification.HighlyPrivateLinkedPersonalInformation
        )
    }

/**
 * Analytics scenario to be attached to the sign in start.
 */
public val AuthComponentType.scenario: SignInStartScenario
    get() = when (this) {
        // Mirrors the event block: each branch here names the same AppPageName and ComponentName
        // as its counterpart in analytics, so the event and scenario for one sign-in start agree.
        // Here the page goes through getAnalyticsPageName() and the ComponentName is passed whole,
        // not as its value.
        AuthComponentType.SALES_ITEMS -> SignInStartScenario(
            AppPageName.ProductsMySaleItems.getAnalyticsPageName(),
            ComponentName.SaleItems
        )
        AuthComponentType.CART -> SignInStartScenario(
            AppPageName.ShoppingCart.getAnalyticsPageName(),
            ComponentName.Cart
        )
        AuthComponentType.START_MY_CART -> SignInStartScenario(
            AppPageName.ProductsStartMyCart.getAnalyticsPageName(),
            ComponentName.StartMyCart
        )
        AuthComponentType.COUPONS -> SignInStartScenario(
            AppPageName.CouponListBrowse.getAnalyticsPageName(),
            ComponentName.Coupons
        )
        AuthComponentType.GIFT_CARD_BALANCE -> SignInStartScenario(
            AppPageName.GiftcardmallGiftCardBalance.getAnalyticsPageName(),
            ComponentName.GiftCardBalance
        )
        AuthComponentType.HOME -> SignInStartScenario(
            AppPageName.Home.getAnalyticsPageName(),
            ComponentName.Home
        )
        // Same pairing as in the event block, the shared AppPageName.Home page with HomeDash, so
        // the HOME and HOME_DASH scenarios differ only by component.
        AuthComponentType.HOME_DASH -> SignInStartScenario(
            AppPageName.Home.getAnalyticsPageName(),
            ComponentName.HomeDash
        )
        AuthComponentType.ACCOUNT -> SignInStartScenario(
            AppPageName.Account.getAnalyticsPageName(),
            ComponentName.MyAccount
        )
        AuthComponentType.PRODUCT_DETAIL -> SignInStartScenario(
            AppPageName.ProductsDetail.getAnalyticsPageName(),
            ComponentName.ProductDetails
        )
        AuthComponentType.CREATE_ACCOUNT -> SignInStartScenario(
            AppPageName.AccountCreate.getAnalyticsPageName(),
            ComponentName.CreateAccount
        )
        AuthComponentType.WEEKLY_AD_DETAIL -> SignInStartScenario(
            AppPageName.WeeklyadsDetail.getAnalyticsPageName(),
            ComponentName.WeeklyAdDetails
        )
        AuthComponentType.WELCOME_SCREEN -> SignInStartScenario(
            AppPageName.WelcomeScreen.getAnalyticsPageName(),
            ComponentName.WelcomeScreen
        )
        // Keeps the Signin page for REWARDS, matching the event block.
        AuthComponentType.REWARDS -> SignInStartScenario(
            AppPageName.Signin.getAnalyticsPageName(),
            ComponentName.Rewards
        )
        // As in analytics, TALTELIN_PAY reuses ComponentName.Home, so its scenario differs from
        // HOME's only in the page name returned by getAnalyticsPageName().
        AuthComponentType.TALTELIN_PAY -> SignInStartScenario(
            AppPageName.KrogerpayOverview.getAnalyticsPageName(),
            ComponentName.Home
        )
        AuthComponentType.MY_PURCHASE -> SignInStartScenario(
            AppPageName.MypurchasesPast.getAnalyticsPageName(),
            ComponentName.MyPurchases
        )
        AuthComponentType.NUTRITION_INSIGHTS -> SignInStartScenario(
            AppPageName.NutritionScorecard.getAnalyticsPageName(),
            ComponentName.MyNutritionInsights
        )
        // Reuses ComponentName.Rewards as REWARDS does; the page name is the only difference
        // between the two scenarios.
        AuthComponentType.REWARDS_TRANSACTIONS -> SignInStartScenario(
            AppPageName.RewardsTransactions.getAnalyticsPageName(),
            ComponentName.Rewards
        )
        AuthComponentType.INTERNAL_SEARCH -> SignInStartScenario(
            AppPageName.SearchScan.getAnalyticsPageName(),
            ComponentName.InternalSearch
        )
        AuthComponentType.LIST_DETAIL -> SignInStartScenario(
            AppPageName.ShoppingList.getAnalyticsPageName(),
            ComponentName.ListDetails
        )
        // Shares the WeeklyAd component with the print view branch below; their page names
        // distinguish them.
        AuthComponentType.WEEKLY_AD_LIST -> SignInStartScenario(
            AppPageName.Weeklyads.getAnalyticsPageName(),
            ComponentName.WeeklyAd
        )
        // Last scenario branch; since this when has no else, it and every other branch must stay
        // in step with the enum and with the event block above.
        AuthComponentType.WEEKLY_AD_PRINT_VIEW -> SignInStartScenario(
            AppPageName.WeeklyadsWeeklyadPrintview.getAnalyticsPageName(),
            ComponentName.WeeklyAd
        )
    }
